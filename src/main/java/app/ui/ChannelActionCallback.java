/*
 * Routes one adapter event on a channel to the fragment that owns the list, picking the fragment
 * type by kind: 0 is the channel search dialog, 1 the catch-up screen, and any other value the
 * live TV screen. Each event carries select and favorite flags. Select plays or picks the channel,
 * favorite toggles its favorite flag, and neither flag means the item just gained focus. Before a
 * pick, lock and adult rules decide whether the channel goes straight through or a PIN prompt
 * comes first.
 */
package app.ui;

import android.os.Handler;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.adapter.FragmentHelper;
import app.catchup.CatchUpFragment;
import app.catchup.ClickCallback;
import app.data.AppConfig;
import app.data.ChannelFlagTransaction;
import app.listener.ItemActionListener;
import app.lock.UnlockActions;
import app.repository.DataRepository;
import app.sync.AdultIds;
import app.sync.HostActivity;
import app.tv.BaseLiveTvFragment;
import io.realm.Realm;
import iptv.smartplayer.onlinetv.models.CategoryModel;
import iptv.smartplayer.onlinetv.models.EPGChannel;
import iptv.smartplayer.onlinetv.pages.MainActivity;

public final class ChannelActionCallback implements ItemActionListener {
    /**
     * Chooses the branch in onItemAction, and with it the type that owner is cast to; an owner of
     * any other type makes that cast throw ClassCastException.
     */
    public final int kind;
    public final Fragment owner;

    public ChannelActionCallback(int kind, Fragment owner) {
        this.kind = kind;
        this.owner = owner;
    }

    // kind selects which fragment type owns this callback
    public final void onItemAction(Object item, Integer position, Boolean select, Boolean favorite) {
        // Item is cast to EPGChannel without a check, and position, select and favorite are
        // unboxed where they are used, so they must not be null on those paths.
        EPGChannel channel = (EPGChannel) item;
        switch (kind) {
            case 0: {
                ChannelSearchFragment fragment = (ChannelSearchFragment) this.owner;
                // Stored before any check, so the search dialog keeps the index even when a PIN
                // prompt follows or the event is not a selection.
                fragment.selectedIndex = position;
                if (select) {
                    // Mode 4 skips the lock check entirely. An unlocked channel is picked at once
                    // unless mode is 2, which adds the adult test below. A locked channel outside
                    // mode 4, and an adult one in mode 2, fall through to the PIN dialog.
                    if (fragment.mode == 4 || !channel.is_locked()) {
                        if (fragment.mode != 2) {
                            fragment.channelListener.selectChannel(channel);
                            fragment.dismiss();
                            return;
                        }
                        String category_id = channel.getCategory_id();
                        String category_name = channel.getCategory_name();
                        // M3U playlists have no category ids, so adult content is detected by
                        // substrings of the category name. Otherwise the live adult id list is
                        // used. The name is lower-cased first, so "Adult" matches too.
                        if (fragment.settings.isM3u() ? !category_name.toLowerCase().contains("adult") && !category_name.toLowerCase().contains("xxx") && !category_name.toLowerCase().contains("porn") : !AdultIds.liveAdultCategoryIds.contains(category_id)) {
                            fragment.channelListener.selectChannel(channel);
                            fragment.dismiss();
                            return;
                        }
                    }
                    FragmentManager fragmentManager = fragment.getParentFragmentManager();
                    FragmentTransaction trans = fragmentManager.beginTransaction();
                    // The tag keeps prompts from stacking: if a lock dialog already exists, it
                    // goes to FragmentHelper.removeExisting and no new dialog is shown.
                    Fragment existing = fragmentManager.findFragmentByTag("fragment_channel_lock");
                    if (existing != null) {
                        FragmentHelper.removeExisting(trans, existing, null, false);
                    } else {
                        PinDialogFragment lockDialog = PinDialogFragment.newInstance(fragment.settings.getPin());
                        // PinDialogFragment calls onConfirm on this callback only after the typed
                        // text equals settings.getPin().
                        lockDialog.callback = new UnlockActions(fragment, channel, 2);
                        lockDialog.show(fragmentManager, "fragment_channel_lock");
                    }
                }
                return;
            }
            case 1: {
                CatchUpFragment fragment = (CatchUpFragment) this.owner;
                if (select) {
                    // In the all_id category an adult channel always asks for the PIN, whatever
                    // its own lock flag says.
                    if (((CategoryModel) fragment.categories.get(fragment.categoryPos)).getId().equalsIgnoreCase("all_id")
                            && AdultIds.isAdultCategory(fragment.session, channel.getCategory_id(), channel.getCategory_name())) {
                        fragment.showChannelLock(channel, position, 0);
                        return;
                    }
                    // Outside all_id, these play at once: an adult channel, any channel while
                    // lock_id is open, and any unlocked channel. Only a locked, non-adult channel
                    // outside lock_id asks for the PIN.
                    if (AdultIds.isAdultCategory(fragment.session, channel.getCategory_id(), channel.getCategory_name()) || ((CategoryModel) fragment.categories.get(fragment.categoryPos)).getId().equalsIgnoreCase("lock_id") || !channel.is_locked()) {
                        fragment.channelPos = position;
                        fragment.playChannel();
                        return;
                    } else {
                        fragment.showChannelLock(channel, position, 0);
                        return;
                    }
                }
                ClickCallback callback;
                if (favorite) {
                    int pos = position;
                    // Favorite toggling is ignored while the open category is one of the adult
                    // live ids.
                    if (AdultIds.liveAdultCategoryIds.contains(((CategoryModel) fragment.categories.get(fragment.categoryPos)).getId())) {
                        return;
                    }
                    // Example: a channel already marked favorite gives add false, so the
                    // transaction clears the flag.
                    boolean add = !channel.is_favorite();
                    DataRepository db = DataRepository.getInstance();
                    callback = new ClickCallback(fragment, pos, 0);
                    ChannelFlagTransaction request = new ChannelFlagTransaction(channel.getName(), add, 0);
                    Realm realm = (Realm) db.realm;
                    // The flag is written in an asynchronous Realm transaction built from the
                    // channel name; ClickCallback, holding the fragment and position, is passed as
                    // its completion callback.
                    realm.executeTransactionAsync(request, callback);
                    return;
                }
                // Neither flag set means focus moved: focusPositions[1] records the channel row
                // and the host's submenu flag is cleared.
                fragment.focusPositions[1] = position;
                fragment.focusColumn = 1;
                HostActivity host = fragment.hostActivity;
                if (host != null) {
                    ((MainActivity) host).hasSubmenu = false;
                }
                return;
            }
            default: {
                BaseLiveTvFragment fragment = (BaseLiveTvFragment) this.owner;
                // Every event updates channelGridPosition first, even though it holds the channel
                // position.
                fragment.channelGridPosition = position;
                Handler handler = fragment.handler;
                if (select) {
                    // In full-screen mode a select does nothing beyond storing
                    // channelGridPosition.
                    if (!fragment.fullScreenMode) {
                        EPGChannel current = fragment.currentChannel;
                        // Selecting the channel already playing, matched by stream id with case
                        // ignored, only switches to full screen; in the resume_id category the
                        // index is reset to 0 first.
                        if (current != null && current.getStream_id().equalsIgnoreCase(channel.getStream_id())) {
                            if (((CategoryModel) fragment.categoryList.get(fragment.currentCategoryIndex)).getId().equalsIgnoreCase("resume_id")) {
                                fragment.currentChannelIndex = 0;
                            }
                            fragment.setFullScreen(true);
                            return;
                        }
                        // Same lock rules as the catch-up branch, with prefs used for the adult
                        // test.
                        if (((CategoryModel) fragment.categoryList.get(fragment.currentCategoryIndex)).getId().equalsIgnoreCase("all_id")
                                && AdultIds.isAdultCategory(fragment.prefs, channel.getCategory_id(), channel.getCategory_name())) {
                            fragment.promptChannelUnlock(channel, position, 0);
                            return;
                        }
                        if (AdultIds.isAdultCategory(fragment.prefs, channel.getCategory_id(), channel.getCategory_name()) || ((CategoryModel) fragment.categoryList.get(fragment.currentCategoryIndex)).getId().equalsIgnoreCase("lock_id") || !channel.is_locked()) {
                            fragment.currentChannelIndex = position;
                            fragment.prepareChannel(channel);
                            // On a TV the focus step has loaded the EPG and info panels
                            // already; a phone (isTv false) loads them here.
                            if (!AppConfig.isTv()) {
                                if (!fragment.prefs.isM3u()) {
                                    // Any epgFetchTask still queued on the handler is removed
                                    // before this direct fetch, so a queued run of it does not
                                    // follow.
                                    handler.removeCallbacks(fragment.epgFetchTask);
                                    fragment.fetchStreamEpg(channel.getStream_id());
                                } else {
                                    // For M3U playlists no EPG is fetched; the EPG adapter gets
                                    // null instead.
                                    fragment.updateEpgAdapter(null);
                                }
                                fragment.updateChannelTitle(channel);
                                fragment.updateFavoriteButton(channel.is_favorite());
                                fragment.updateChannelInfo(fragment.channelGridPosition);
                                return;
                            }
                        } else {
                            fragment.promptChannelUnlock(channel, position, 0);
                            return;
                        }
                    }
                } else {
                    if (favorite) {
                        // The fragment toggles the favorite itself, then the button is redrawn
                        // from the channel's current flag.
                        fragment.toggleFavorite(channel, position);
                        fragment.updateFavoriteButton(channel.is_favorite());
                        return;
                    }
                    // Focus records grid column 1 and refreshes the EPG and info panels on every
                    // device; a select does this only when not on TV.
                    fragment.gridFocusIndices[1] = position;
                    fragment.focusedGrid = 1;
                    HostActivity host = fragment.hostActivity;
                    if (host != null) {
                        ((MainActivity) host).hasSubmenu = false;
                    }
                    if (!fragment.prefs.isM3u()) {
                        handler.removeCallbacks(fragment.epgFetchTask);
                        fragment.fetchStreamEpg(channel.getStream_id());
                    } else {
                        fragment.updateEpgAdapter(null);
                    }
                    fragment.updateChannelTitle(channel);
                    fragment.updateFavoriteButton(channel.is_favorite());
                    fragment.updateChannelInfo(fragment.channelGridPosition);
                    return;
                }
                return;
            }
        }
    }

    // Names the adapters call this callback by.
    public final void onChannelAction(Object item, Integer position, Boolean select, Boolean favorite) { onItemAction(item, position, select, favorite); }

    public final void onChannelSelected(Object item, Integer position, Boolean select, Boolean favorite) { onItemAction(item, position, select, favorite); }
}
