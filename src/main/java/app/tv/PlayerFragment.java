/*
 * Binds the touch-screen live-TV layout to the inherited fields of BaseLiveTvFragment and drives
 * playback from a control bar rather than from keys. initializeViews wires the bar's buttons to
 * onClick, its volume and brightness seek bars to onProgressChanged, and the video surface to
 * onVideoSurfaceClick, which enters full screen or toggles the banner. handleKeyEvent consumes no
 * key and onFullScreenChanged does nothing, so control comes from taps. Volume is shown and set as
 * a percent of the music stream's maximum. Brightness is a 0–255 value applied to this window
 * only.
 */
package app.tv;

import android.content.Context;
import android.media.AudioManager;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.media3.common.Player;
import androidx.media3.ui.AspectRatioFrameLayout;

import iptv.smartplayer.onlinetv.R;
import iptv.smartplayer.onlinetv.app.MyApp;

import app.sync.AdultIds;

import app.ui.binding.FragmentLiveInfoMobileBinding;
import app.ui.binding.FragmentLiveMobileBinding;

/**
 * Touch variant of BaseLiveTvFragment over FragmentLiveMobileBinding; it listens to its own volume
 * and brightness seek bars.
 */
public final class PlayerFragment extends BaseLiveTvFragment<FragmentLiveMobileBinding> implements SeekBar.OnSeekBarChangeListener {
    /**
     * Control bar binding, set in initializeViews and nulled in onDestroyView.
     */
    public FragmentLiveInfoMobileBinding controlBarBinding;
    public AudioManager audioManager;
    /**
     * Music stream volume, read once in initializeViews; onProgressChanged does not update it.
     */
    public int currentVolume;
    /**
     * That volume as 0–100 of the maximum, used as the volume seek bar's starting progress.
     */
    public int volumePercent;

    /**
     * Returns false for every key and leaves all key handling to the caller.
     */
    @Override
    public final boolean handleKeyEvent(KeyEvent keyEvent) {
        return false;
    }


    @Override
    public final FragmentLiveMobileBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentLiveMobileBinding.inflate(inflater, container, false);
    }

    /**
     * Fills the same inherited view fields as the TV screen from the mobile layout; the control
     * bar supplies the program, channel, lock and favourite views.
     */
    @Override
    public final void initializeViews() {
        this.categoryGrid = binding.categoryGrid;
        this.channelGrid = binding.channelGrid;
        this.epgListView = binding.epgRecycler;
        this.epgButton = binding.epgButton;
        this.favoriteButton = binding.favoriteButton;
        this.lockButton = binding.lockButton;
        this.playerView = binding.playerView;
        this.categorySearchInput = binding.categorySearchInput;
        this.channelSearchInput = binding.channelSearchInput;
        this.channelTitleText = binding.channelNameLabel;
        this.bannerLogo = binding.channelIconView;
        this.loadingView = binding.loadingView;
        this.rootLayout = binding.rootLayout;
        this.typedNumberLabel = binding.epgHeaderText;
        this.favoriteIcon = binding.favoriteIcon;
        this.transitionRoot = binding.transitionRoot;

        binding.titleText.setText(MyApp.strings.getLive_tv());

        this.controlsView = this.binding.getRoot().findViewById(R.id.controls_overlay);

        FragmentLiveInfoMobileBinding controlBarBinding = this.binding.controlBar;
        this.controlBarBinding = controlBarBinding;
        this.currentProgramTime = controlBarBinding.currentProgramTime;
        this.currentProgramTitle = controlBarBinding.currentProgramTitle;
        this.nextProgramTime = controlBarBinding.nextProgramTime;
        this.nextProgramTitle = controlBarBinding.nextProgramTitle;
        this.categoryText = controlBarBinding.categoryText;
        this.channelNumberText = controlBarBinding.channelNumberText;
        this.resolutionText = controlBarBinding.clockText;
        this.channelLogo = controlBarBinding.channelLogo;
        this.lockIcon = controlBarBinding.lockIcon;

        this.progressBar = controlBarBinding.progressBar;
        this.progressBar.setMax(100);
        this.favoriteIconButton = this.controlBarBinding.favoriteIconButton;

        this.audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
        // The music stream's volume is shown as a percent of its maximum; for example, 7 of 15
        // gives (7/15)*100 = 46.
        this.currentVolume = this.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        int maxVolume = this.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        this.volumePercent = (int) ((this.currentVolume / ((float) maxVolume)) * 100.0f);

        // The listener is attached before setProgress, so that call reaches onProgressChanged with
        // fromUser false and does not change the volume.
        this.controlBarBinding.volumeSeekBar.setOnSeekBarChangeListener(this);
        this.controlBarBinding.volumeSeekBar.setMax(100);
        this.controlBarBinding.volumeSeekBar.setProgress(this.volumePercent);

        this.controlBarBinding.brightnessSeekBar.setOnSeekBarChangeListener(this);
        // Brightness uses a 0–255 scale. The starting value is read from the SCREEN_BRIGHTNESS
        // system setting, or 0 when the setting is missing.
        this.controlBarBinding.brightnessSeekBar.setMax(255);

        int brightness = Settings.System.getInt(getActivity().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 0);
        this.controlBarBinding.brightnessSeekBar.setProgress(brightness);

        // Every control bar button goes to onClick, which tells them apart by id.
        this.controlBarBinding.lockIcon.setOnClickListener(this);
        this.controlBarBinding.optionButton.setOnClickListener(this);
        this.controlBarBinding.toolButton.setOnClickListener(this);
        this.favoriteIconButton.setOnClickListener(this);
        this.controlBarBinding.menuButton.setOnClickListener(this);
        this.controlBarBinding.actionButton.setOnClickListener(this);
        this.controlBarBinding.modeButton.setOnClickListener(this);
        this.controlBarBinding.playPauseButton.setOnClickListener(this);
        this.controlBarBinding.extraButton.setOnClickListener(this);
        this.controlBarBinding.shortcutButton.setOnClickListener(this);

        // A tap on the video surface goes to onVideoSurfaceClick.
        this.playerView.getVideoSurfaceView().setOnClickListener(view -> onVideoSurfaceClick());
    }

    /**
     * Nothing changes on this layout when the banner expands or collapses.
     */
    @Override
    public final void onFullScreenChanged(boolean isFullScreen) {
    }


    /**
     * Dispatches by id in a fixed order: close banner, EPG, favourite, aspect ratio, search, then
     * the other buttons, and the lock ids last. Ids that match none of these do nothing.
     */
    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.btnCloseBanner) {
            // btnCloseBanner leaves full screen.
            setFullScreen(false);
        } else {
            if (v.getId() != R.id.btnEpgControl && v.getId() != R.id.btnFullscreenEpg) {

                if (v.getId() != R.id.btnFullscreenFavorite && v.getId() != R.id.btnFavoriteControl) {
                    if (v.getId() == R.id.btnAspectRatio) {
                        if (player != null && player.getPlayWhenReady()) {
                            // Only while playing, the resize mode toggles between fill and fit; any
                            // other mode goes to fill. When paused, a tap does nothing.
                            if (this.playerView.getResizeMode() == AspectRatioFrameLayout.RESIZE_MODE_FILL) {
                                this.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
                            } else {
                                this.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
                            }
                        }
                    } else if (v.getId() == R.id.btnSearchControl) {
                        // Search hides the banner before opening the dialog.
                        this.controlsView.setVisibility(View.GONE);
                        showSearchDialog();
                    } else if (v.getId() != R.id.btnLock && v.getId() != R.id.btnFullscreenLock) {
                        if (v.getId() == R.id.btnNext) {
                            selectNextChannel();
                        } else if (v.getId() == R.id.btnPrev) {
                            selectPreviousChannel();
                        } else if (v.getId() == R.id.btnPlayPause) {
                            // Play/pause flips playWhenReady and shows the icon of the next
                            // action: ic_play while paused, ic_pause while playing. Without a
                            // player nothing happens.
                            if (this.player != null) {
                                if (this.player.getPlayWhenReady()) {
                                    this.player.setPlayWhenReady(false);
                                    this.controlBarBinding.playPauseButton.setImageResource(R.drawable.ic_play);
                                } else {
                                    this.player.setPlayWhenReady(true);
                                    this.controlBarBinding.playPauseButton.setImageResource(R.drawable.ic_pause);
                                }
                            }
                        } else if (v.getId() == R.id.epgIcon) {
                            // epgIcon only hides a banner that is shown, cancelling its pending
                            // hide task first.
                            if (this.controlsView.getVisibility() == View.VISIBLE) {
                                this.handler.removeCallbacks(this.hideBannerTask);
                                this.controlsView.setVisibility(View.GONE);
                            }
                        } else if (v.getId() == R.id.inputSearch) {
                            // The input is made focusable before requestFocus, which fails on a
                            // view that is not focusable.
                            enableFocusables();
                            this.categorySearchInput.requestFocus();
                        } else if (v.getId() == R.id.inputSearchChannel) {
                            enableFocusables();
                            this.channelSearchInput.requestFocus();
                        }
                    } else if (this.currentChannel != null) {
                        // Lock acts on the playing channel. An adult category only gets a toast, a
                        // locked channel goes to promptChannelUnlock, and otherwise toggleLock
                        // runs and the toast follows is_locked() read afterwards.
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
                } else if (this.currentChannel != null) {
                    // Both favourite ids act on the playing channel and its index, and do nothing
                    // when no channel is playing.
                    toggleFavorite(this.currentChannel, this.currentChannelIndex);
                    updateFavoriteButton(!this.currentChannel.is_favorite());
                    if (this.currentChannel.is_favorite()) {
                        Toast.makeText(getContext(), MyApp.strings.getChannel_removed_from_fav(), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getContext(), MyApp.strings.getChannel_added_to_fav(), Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                openEpgFragment();
            }
        }
    }

    /**
     * Only changes made by the user act; progress set from code arrives with fromUser false and is
     * ignored.
     */
    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            if (seekBar.getId() == R.id.volumeSeekBar) {
                // The percent maps back to a volume index with integer division: a maximum of 15
                // and progress 50 give 750 / 100 = 7. Flags 0 means the system volume panel is not
                // shown.
                this.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, (this.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * progress) / 100, 0);
            } else if (seekBar.getId() == R.id.brightnessSeekBar) {
                Window window = getActivity().getWindow();
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                // screenBrightness affects this window only, and the system setting is not
                // written. For example, progress 128 gives about 0.50.
                layoutParams.screenBrightness = progress / 255.0f;
                window.setAttributes(layoutParams);
            }
        }
    }


    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }


    /**
     * A tap on the video: in full screen it shows the banner (and restarts its hide countdown)
     * or hides it when shown; outside full screen it goes to full screen.
     */
    public final void onVideoSurfaceClick() {
        if (!this.fullScreenMode) {
            setFullScreen(true);
        } else if (this.controlsView.getVisibility() == View.VISIBLE) {
            // The pending hide is cancelled so that it does not run after the banner is already
            // hidden.
            this.handler.removeCallbacks(this.hideBannerTask);
            this.controlsView.setVisibility(View.GONE);
        } else {
            this.controlsView.setVisibility(View.VISIBLE);
            this.handler.removeCallbacks(this.hideBannerTask);
            startHideCountdown();
        }
    }

    /**
     * As on the TV screen, makes both search inputs focusable and clickable so that requestFocus
     * on them can succeed.
     */
    public final void enableFocusables() {
        this.categorySearchInput.setFocusable(true);
        this.categorySearchInput.setFocusableInTouchMode(true);
        this.categorySearchInput.setClickable(true);
        this.channelSearchInput.setFocusable(true);
        this.channelSearchInput.setFocusableInTouchMode(true);
        this.channelSearchInput.setClickable(true);
    }

    // Drops the control bar binding together with the view
    @Override
    public final void onDestroyView() {
        this.controlBarBinding = null;
        super.onDestroyView();
    }
}
