/*
 * Binds the TV live-channel screen: the layout's views are handed to the inherited fields of
 * BaseLiveTvFragment, and remote-control keys become grid moves, channel changes, favourite and
 * lock toggles, and banner changes. handleKeyEvent first gives keys to an active KeyEventFragment
 * in dialog_container, then switches on the key code, reading fullScreenMode and focusArea to
 * choose between grid navigation and full-screen banner control. In full screen, DPAD_UP and
 * DPAD_DOWN step focusArea (set here to 2 or 3), and onFullScreenChanged swaps the banner's
 * expanded and collapsed rows. Banner buttons share onClick and onFocusChange; the latter restarts
 * the banner's hide countdown. The handlers read the fields that initializeViews sets.
 */
package app.tv;

import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;


import app.sync.AdultIds;
import app.sync.KeyEventFragment;

import iptv.smartplayer.onlinetv.R;
import iptv.smartplayer.onlinetv.app.MyApp;
import iptv.smartplayer.onlinetv.models.EPGChannel;

import app.ui.binding.FragmentLiveInfoTvBinding;
import app.ui.binding.FragmentLiveBinding;

/**
 * TV variant of BaseLiveTvFragment over FragmentLiveBinding. It is also the focus listener for the
 * banner buttons, so moving focus among them restarts the hide countdown.
 */
public final class LiveTvFragment extends BaseLiveTvFragment<FragmentLiveBinding> implements View.OnFocusChangeListener {

    /**
     * Binding of the included banner layout. It is set in initializeViews and nulled in
     * onDestroyView, and the key and click handlers read it.
     */
    public FragmentLiveInfoTvBinding bannerBinding;

    /**
     * Only ACTION_DOWN is handled; every other action returns false and leaves the key to the
     * caller. A true result means the key was consumed here.
     */
    @Override
    public final boolean handleKeyEvent(KeyEvent keyEvent) {
        if (keyEvent.getAction() != KeyEvent.ACTION_DOWN) return false;

        // An active KeyEventFragment in dialog_container takes every key first. BACK pops the
        // parent back stack to close it, and any other key goes to its own handleKeyEvent, whose
        // result is returned as it is. An absent or inactive one leaves keys to this screen.
        if ((KeyEventFragment) getParentFragmentManager().findFragmentById(R.id.dialog_container) != null) {
            if (((KeyEventFragment) getParentFragmentManager().findFragmentById(R.id.dialog_container)).isActive()) {
                if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                    getParentFragmentManager().popBackStack();
                    return true;
                } else {
                    return ((KeyEventFragment) getParentFragmentManager().findFragmentById(R.id.dialog_container)).handleKeyEvent(keyEvent);
                }
            }
        }

        int code = keyEvent.getKeyCode();

        switch (code) {
            case KeyEvent.KEYCODE_0: case KeyEvent.KEYCODE_1: case KeyEvent.KEYCODE_2:
            case KeyEvent.KEYCODE_3: case KeyEvent.KEYCODE_4: case KeyEvent.KEYCODE_5:
            case KeyEvent.KEYCODE_6: case KeyEvent.KEYCODE_7: case KeyEvent.KEYCODE_8:
            case KeyEvent.KEYCODE_9: {
                // Digit keys build up a channel number. Each digit is appended to typedNumberText,
                // so 4 then 2 gives "42" and typedNumber 42, and scheduleNumberLookup is called
                // after every accepted digit. The label is made visible on the first digit.
                if (typedNumberLabel.getVisibility() == View.GONE) typedNumberLabel.setVisibility(View.VISIBLE);
                // a leading zero is not added to the typed number
                if (code != KeyEvent.KEYCODE_0 || !typedNumberText.isEmpty()) {
                    typedNumberText = typedNumberText + (code - KeyEvent.KEYCODE_0);
                    typedNumber = Integer.parseInt(typedNumberText);
                    scheduleNumberLookup();
                }
                return true;
            }

            // Rewind moves the focused grid ten items back, but only when the position is above
            // 10. For example, 15 goes to 5, and 10 or less stays put. In full screen the key is
            // not consumed.
            case KeyEvent.KEYCODE_MEDIA_REWIND: {
                if (fullScreenMode) return false;
                if (categoryGrid.hasFocus()) {
                    if (categoryGridPosition > 10) {
                        categoryGridPosition = categoryGridPosition - 10;
                        categoryGrid.setSelectedPosition(categoryGridPosition);
                    }
                } else if (channelGrid.hasFocus()) {
                    if (channelGridPosition > 10) {
                        channelGridPosition = channelGridPosition - 10;
                        channelGrid.setSelectedPosition(channelGridPosition);
                    }
                }
                return true;
            }

            // Fast forward moves ten items ahead only while the position is below size - 11, so
            // the target stays within the last index. With 30 items, 18 goes to 28, while 19 stays
            // put.
            case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD: {
                if (fullScreenMode) return false;
                if (categoryGrid.hasFocus()) {
                    if (categoryGridPosition < categoryList.size() - 11) {
                        categoryGridPosition += 10;
                        categoryGrid.setSelectedPosition(categoryGridPosition);
                    }
                } else if (channelGrid.hasFocus() && channelGridPosition < channelList.size() - 11) {
                    channelGridPosition += 10;
                    channelGrid.setSelectedPosition(channelGridPosition);
                }
                return true;
            }

            // In full screen, focusArea 2 switches to the previous channel; otherwise the key is
            // consumed only while leftEdgeButton has focus. Outside full screen, LEFT moves focus
            // from the channel grid to the category grid, or from epgButton back to the current
            // channel's row.
            case KeyEvent.KEYCODE_DPAD_LEFT: {
                if (fullScreenMode) {
                    if (focusArea == 2) {
                        selectPreviousChannel();
                        return true;
                    }
                    return bannerBinding.leftEdgeButton.hasFocus();
                } else {
                    if (channelGrid.hasFocus()) {
                        categoryGrid.requestFocus();
                        return true;
                    } else if (epgButton.hasFocus()) {
                        // epgButton and favoriteButton become unfocusable on the way back. They
                        // can then be reached again only through DPAD_RIGHT from the channel grid,
                        // which makes them focusable again.
                        epgButton.setFocusable(false);
                        favoriteButton.setFocusable(false);
                        channelGrid.requestFocus();
                        channelGrid.setSelectedPosition(currentChannelIndex);
                        return true;
                    }
                }
                return false;
            }

            // Mirror of DPAD_LEFT. In full screen, focusArea 2 goes to the next channel, and the
            // key is kept while rightEdgeButton has focus. Outside full screen, focus moves from
            // the category grid to the current channel's row, then from the channel grid to
            // epgButton.
            case KeyEvent.KEYCODE_DPAD_RIGHT: {
                if (fullScreenMode) {
                    if (focusArea == 2) {
                        selectNextChannel();
                        return true;
                    }
                    return bannerBinding.rightEdgeButton.hasFocus();
                } else {
                    if (categoryGrid.hasFocus()) {
                        channelGrid.requestFocus();
                        channelGrid.setSelectedPosition(currentChannelIndex);
                        return true;
                    } else if (channelGrid.hasFocus()) {
                        epgButton.setFocusable(true);
                        favoriteButton.setFocusable(true);
                        // requestFocus returns false on a view that is not focusable, so the flags
                        // must be set before this call. Its result becomes the key result.
                        return epgButton.requestFocus();
                    }
                }
                return false;
            }

            // Outside full screen, UP is swallowed while either button has focus. From the first
            // item of a grid (gridFocusIndices 0 for categories, 1 for channels) it moves to that
            // grid's search input. Any other case returns false.
            case KeyEvent.KEYCODE_DPAD_UP: {
                if (!fullScreenMode) {
                    if (epgButton.hasFocus() || favoriteButton.hasFocus()) return true;
                    if (categoryGrid.hasFocus() && this.gridFocusIndices[0] == 0) {
                        // The search inputs are made focusable first so that requestFocus on them
                        // can succeed.
                        enableFocusables();
                        return categorySearchInput.requestFocus();
                    }
                    if (channelGrid.hasFocus() && this.gridFocusIndices[1] == 0) {
                        enableFocusables();
                        return channelSearchInput.requestFocus();
                    }
                    return false;
                }

                // In full screen, the key is mapped through focusArea - 1. Results
                // 0 and 1 hide the controls, 2 resets focusArea to 2 and collapses the banner, and
                // any other result is not consumed.
                int step = focusArea - 1;
                if (step != 0 && step != 1) {
                    if (step == 2) {
                        focusArea = 2;
                        onFullScreenChanged(false);
                        return true;
                    }
                    return false;
                }
                controlsView.setVisibility(View.GONE);
                return true;
            }

            // Outside full screen, DOWN takes focus from a search input to its grid at the saved
            // position, and it is swallowed while either button has focus.
            case KeyEvent.KEYCODE_DPAD_DOWN: {
                if (!fullScreenMode) {
                    if (epgButton.hasFocus() || favoriteButton.hasFocus()) return true;
                    if (categorySearchInput.hasFocus()) {
                        categoryGrid.requestFocus();
                        categoryGrid.setSelectedPosition(categoryGridPosition);
                        return true;
                    }
                    if (channelSearchInput.hasFocus()) {
                        channelGrid.requestFocus();
                        channelGrid.setSelectedPosition(channelGridPosition);
                        return true;
                    }
                    return false;
                }

                // In full screen, a hidden banner is shown first and its hide countdown is
                // restarted. This consumes the key without changing focusArea.
                if (controlsView.getVisibility() == View.GONE) {
                    controlsView.setVisibility(View.VISIBLE);
                    handler.removeCallbacks(hideBannerTask);
                    startHideCountdown();
                    return true;
                }

                // With the banner shown, focusArea steps down. 1 becomes 2; 2 becomes 3 and
                // expands the banner; 3 is consumed with no change; any other value is not
                // consumed.
                int step = focusArea - 1;
                if (step == 0) {
                    focusArea = 2;
                    return true;
                }
                if (step == 1) {
                    focusArea = 3;
                    onFullScreenChanged(true);
                    return true;
                }
                return step == 2;
            }

            // Channel up and channel down change the channel only in full screen; elsewhere they
            // are not consumed.
            case KeyEvent.KEYCODE_CHANNEL_UP:
                if (fullScreenMode) {
                    selectNextChannel();
                    return true;
                }
                return false;

            case KeyEvent.KEYCODE_CHANNEL_DOWN:
                if (fullScreenMode) {
                    selectPreviousChannel();
                    return true;
                }
                return false;

            // The green and red keys open the audio track and subtitle dialogs in either mode.
            case KeyEvent.KEYCODE_PROG_GREEN:
                showAudioTrackDialog();
                return true;

            case KeyEvent.KEYCODE_PROG_RED:
                showSubtitleDialog();
                return true;

            // BACK unwinds one layer at a time. A visible banner is hidden and collapsed, and
            // focusArea is reset to 2. Only with the banner hidden does BACK leave full screen.
            // Outside full screen it is not consumed.
            case KeyEvent.KEYCODE_BACK:
                if (controlsView.getVisibility() == View.VISIBLE) {
                    controlsView.setVisibility(View.GONE);
                    onFullScreenChanged(false);
                    focusArea = 2;
                    return true;
                }
                if (fullScreenMode) {
                    setFullScreen(false);
                    return true;
                }
                return false;

            // OK leaves full screen only while the banner is hidden; in every other case it is not
            // consumed.
            case KeyEvent.KEYCODE_DPAD_CENTER:
                if (fullScreenMode && controlsView.getVisibility() == View.GONE) {
                    setFullScreen(false);
                    return true;
                }
                return false;

            case KeyEvent.KEYCODE_F5:
            case KeyEvent.KEYCODE_PROG_YELLOW: {
                // The favourite keys always return true, even when there is no channel to toggle.
                EPGChannel channel;
                if (fullScreenMode) {
                    channel = currentChannel;
                    if (channel == null) return true;
                } else {
                    if (channelList.isEmpty()) return true;
                    channel = channelList.get(channelGridPosition);
                    if (channel == null) return true;
                }
                // The row refreshed is the toggled channel's: the playing one in full screen, else
                // the selected channelGridPosition.
                toggleFavorite(channel, fullScreenMode ? currentChannelIndex : channelGridPosition);
                updateFavoriteButton(!channel.is_favorite());
                // The toast reads is_favorite() before the write lands, so it names the state
                // the channel turns to, as btnFavorite does.
                if (!channel.is_favorite()) {
                    Toast.makeText(getContext(), MyApp.strings.getChannel_added_to_fav(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getContext(), MyApp.strings.getChannel_removed_from_fav(), Toast.LENGTH_SHORT).show();
                }
                return true;
            }

            // F6 and the blue key open the search dialog in either mode.
            case KeyEvent.KEYCODE_F6:
            case KeyEvent.KEYCODE_PROG_BLUE:
                showSearchDialog();
                return true;
        }
        return false;
    }


    @Override
    public final FragmentLiveBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentLiveBinding.inflate(inflater, container, false);
    }

    /**
     * Copies this layout's views into the inherited fields that the base class works on. It then
     * labels the banner from MyApp.strings and wires six banner views to this fragment's click and
     * focus handlers.
     */
    @Override
    public final void initializeViews() {
        // The binding's own favoriteButton is the first browse button (EPG, see epgButton); the
        // favourite button is the second slot, refreshButton.
        this.categoryGrid = binding.categoryGrid;
        this.channelGrid = binding.channelGrid;
        this.epgListView = binding.epgRecycler;
        this.epgButton = binding.epgButton;
        this.favoriteButton = binding.refreshButton;
        this.lockButton = binding.lockButton;
        this.playerView = binding.playerView;
        this.categorySearchInput = binding.categorySearchInput;
        this.channelSearchInput = binding.channelSearchInput;
        this.channelTitleText = binding.channelNameLabel;
        this.bannerLogo = binding.channelIconView;
        this.loadingView = binding.loadingView;
        this.rootLayout = binding.rootLayout;
        // The digit keys make this view visible when typing starts.
        this.typedNumberLabel = binding.epgHeaderText;
        this.favoriteIcon = binding.favoriteIcon;
        this.transitionRoot = binding.transitionRoot;

        binding.titleText.setText(MyApp.strings.getLive_tv());
        // controlsView is looked up by id on the root. The DPAD, BACK and click handlers treat its
        // visibility as whether the banner is shown.
        controlsView = this.binding.getRoot().findViewById(R.id.controls_overlay);

        // The banner's program, channel, logo and lock views come from the included banner
        // binding.
        FragmentLiveInfoTvBinding fragmentLiveIncludeBinding = this.binding.banner;
        this.bannerBinding = fragmentLiveIncludeBinding;
        this.lockIcon = fragmentLiveIncludeBinding.lockIcon;
        this.favoriteIconButton = fragmentLiveIncludeBinding.favoriteIconButton;
        this.progressBar = fragmentLiveIncludeBinding.progressBar;
        this.currentProgramTime = fragmentLiveIncludeBinding.currentProgramTime;
        this.currentProgramTitle = fragmentLiveIncludeBinding.currentProgramTitle;
        this.nextProgramTime = fragmentLiveIncludeBinding.nextProgramTime;
        this.nextProgramTitle = fragmentLiveIncludeBinding.nextProgramTitle;
        this.categoryText = fragmentLiveIncludeBinding.categoryText;
        this.channelNumberText = fragmentLiveIncludeBinding.channelNumberText;
        this.resolutionText = fragmentLiveIncludeBinding.clockText;
        this.channelLogo = fragmentLiveIncludeBinding.channelLogo;

        this.bannerBinding.previousChannelLabel.setText(MyApp.strings.getPrevious_channel());
        this.bannerBinding.moreLabel.setText(MyApp.strings.getMore());
        this.bannerBinding.nextChannelLabel.setText(MyApp.strings.getNext_channel());
        this.bannerBinding.audioTrackLabel.setText(MyApp.strings.getAudio_track());
        this.bannerBinding.epgLabel.setText(MyApp.strings.getEpg());
        this.bannerBinding.searchLabel.setText(MyApp.strings.getSearch());
        this.bannerBinding.favoriteLabel.setText(MyApp.strings.getFavorite());
        this.bannerBinding.subtitleLabel.setText(MyApp.strings.getSubtitle());
        this.bannerBinding.lockLabel.setText(MyApp.strings.getLock());

        // Each banner view gets both listeners: gaining focus restarts the hide countdown through
        // onFocusChange, and a click goes to onClick.
        this.bannerBinding.leftEdgeButton.setOnFocusChangeListener(this);
        this.bannerBinding.leftEdgeButton.setOnClickListener(this);
        this.bannerBinding.favoriteIconButton.setOnFocusChangeListener(this);
        this.bannerBinding.favoriteIconButton.setOnClickListener(this);
        this.bannerBinding.rightEdgeButton.setOnFocusChangeListener(this);
        this.bannerBinding.rightEdgeButton.setOnClickListener(this);
        this.bannerBinding.optionButton.setOnFocusChangeListener(this);
        this.bannerBinding.optionButton.setOnClickListener(this);
        this.bannerBinding.actionButton.setOnFocusChangeListener(this);
        this.bannerBinding.actionButton.setOnClickListener(this);
        this.bannerBinding.lockIcon.setOnFocusChangeListener(this);
        this.bannerBinding.lockIcon.setOnClickListener(this);
    }

    /**
     * true shows the expanded controls row and moves focus to leftEdgeButton; false shows the
     * collapsed row and leaves focus alone. DPAD_DOWN from focusArea 2 expands the banner, while
     * UP from 3, BACK and btnFullScreen collapse it.
     */
    @Override
    public final void onFullScreenChanged(boolean isFullScreen) {
        if (isFullScreen) {
            this.bannerBinding.expandedControls.setVisibility(View.VISIBLE);
            this.bannerBinding.collapsedControls.setVisibility(View.GONE);
            this.bannerBinding.leftEdgeButton.requestFocus();
            return;
        }
        this.bannerBinding.expandedControls.setVisibility(View.GONE);
        this.bannerBinding.collapsedControls.setVisibility(View.VISIBLE);
    }

    /**
     * Dispatches by view id; ids not listed here do nothing.
     */
    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.btnEpg || v.getId() == R.id.btnEpgBanner) {
            openEpgFragment();
        } else if (v.getId() == R.id.btnFullScreen) {
            // btnFullScreen hides and collapses the banner and resets focusArea to 2, as BACK
            // does, then opens the search dialog.
            this.controlsView.setVisibility(View.GONE);
            this.focusArea = 2;
            onFullScreenChanged(false);
            showSearchDialog();
        } else if (v.getId() == R.id.btnFullscreenFavorite) {
            // With an empty channel list the click does nothing.
            if (!this.channelList.isEmpty()) {
                // Acts on the channel grid's selection. The toasts read is_favorite() before the
                // write lands, so they name the state the channel turns to, as the key handler's
                // do.
                EPGChannel channel = this.channelList.get(this.channelGridPosition);
                if (channel != null) {
                    toggleFavorite(channel, this.channelGridPosition);
                    updateFavoriteButton(!channel.is_favorite());
                    if (channel.is_favorite()) {
                        Toast.makeText(getContext(), MyApp.strings.getChannel_removed_from_fav(), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getContext(), MyApp.strings.getChannel_added_to_fav(), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        } else if (v.getId() == R.id.btnFavorite) {
            // btnFavorite acts on the playing channel and its index, not on the grid selection.
            // Nothing happens when no channel is playing.
            if (this.currentChannel != null) {
                toggleFavorite(this.currentChannel, this.currentChannelIndex);
                updateFavoriteButton(!this.currentChannel.is_favorite());
                if (this.currentChannel.is_favorite()) {
                    Toast.makeText(getContext(), MyApp.strings.getChannel_removed_from_fav(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getContext(), MyApp.strings.getChannel_added_to_fav(), Toast.LENGTH_SHORT).show();
                }
            }
        } else if (v.getId() == R.id.btnSubtitle) {
            showSubtitleDialog();
        } else if (v.getId() == R.id.btnAudioTrack) {
            showAudioTrackDialog();
        } else if (v.getId() == R.id.btnLock || v.getId() == R.id.btnFullscreenLock) {
            // For a channel in an adult category, as AdultIds decides from prefs, the lock is not
            // toggled and only a toast is shown. A locked channel goes through
            // promptChannelUnlock, and an unlocked one is toggled directly. The toast is then
            // chosen from is_locked() read after toggleLock.
            if (this.currentChannel != null) {
                if (AdultIds.isAdultCategory(this.prefs, this.currentChannel.getCategory_id(), this.currentChannel.getCategory_name())) {
                    Toast.makeText(getContext(), MyApp.strings.getChannel_locked_default(), Toast.LENGTH_SHORT).show();
                } else if (this.currentChannel.is_locked()) {
                    promptChannelUnlock(this.currentChannel, this.currentChannelIndex, 4);
                } else {
                    toggleLock(this.currentChannel, this.currentChannelIndex);
                    updateLockButton(!this.currentChannel.is_locked());
                    if (this.currentChannel.is_locked()) {
                        Toast.makeText(getContext(), MyApp.strings.getChannel_unlocked(), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getContext(), MyApp.strings.getChannel_locked(), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }

    /**
     * Any wired banner view that gains focus cancels the pending hideBannerTask and starts a fresh
     * countdown, so the hide is pushed back while the user moves among the buttons. Losing focus
     * does nothing.
     */
    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            this.handler.removeCallbacks(hideBannerTask);
            startHideCountdown();
        }
    }

    // Drops the banner binding together with the view
    @Override
    public final void onDestroyView() {
        bannerBinding = null;
        super.onDestroyView();
    }

    /**
     * Makes both search inputs focusable, focusable in touch mode and clickable. DPAD_UP calls
     * this before requesting focus on an input.
     */
    public final void enableFocusables() {
        this.categorySearchInput.setFocusable(true);
        this.categorySearchInput.setFocusableInTouchMode(true);
        this.categorySearchInput.setClickable(true);
        this.channelSearchInput.setFocusable(true);
        this.channelSearchInput.setFocusableInTouchMode(true);
        this.channelSearchInput.setClickable(true);
    }
}
