/*
 * Refreshes the live TV screen after a channel's lock flag (kind 0) or favorite flag (any other
 * kind) changes. If the open category is the matching lock or favorite list, the channel list is
 * reloaded and handed to the adapter from position 0, since the changed channel may have joined or
 * left it. Otherwise only the row at index is redrawn. Either way, the current set from
 * DataRepository is written to prefs and one category row is refreshed: row 3 for locks, row 2 for
 * favorites.
 */
package app.tv;

import iptv.smartplayer.onlinetv.models.CategoryModel;

import app.data.ActionCallback;

import app.repository.DataRepository;

public final class ChannelFlagCallback implements ActionCallback {
    public final int index;
    public final BaseLiveTvFragment owner;
    public final int kind;

    public ChannelFlagCallback(BaseLiveTvFragment owner, int index, int kind){
        this.kind=kind;
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final void onDone() {
        switch(kind) {
            case 0:
                BaseLiveTvFragment lockFragment = this.owner;
                if (!((CategoryModel)lockFragment.categoryList.get(lockFragment.currentCategoryIndex)).getId().equalsIgnoreCase("lock_id")) {
                    lockFragment.channelAdapter.refreshItem(index);
                } else {
                    lockFragment.loadChannels();
                    lockFragment.channelAdapter.setChannels(0, lockFragment.channelList);
                }

                // Prefs are overwritten with the repository's list, so the repository is the
                // source of the saved set.
                lockFragment.prefs.setLockedChannels(DataRepository.getInstance().getLockedChannels());
                lockFragment.categoryAdapter.refreshItem(3);
                return;
            default:

                BaseLiveTvFragment favoriteFragment = this.owner;
                if (!((CategoryModel)favoriteFragment.categoryList.get(favoriteFragment.currentCategoryIndex)).getId().equalsIgnoreCase("fav_id")) {
                    favoriteFragment.channelAdapter.refreshItem(index);
                } else {
                    favoriteFragment.loadChannels();
                    favoriteFragment.channelAdapter.setChannels(0, favoriteFragment.channelList);
                }

                favoriteFragment.prefs.setFavoriteChannels(DataRepository.getInstance().getFavoriteChannels());
                favoriteFragment.categoryAdapter.refreshItem(2);
                return;
        }
    }
}
