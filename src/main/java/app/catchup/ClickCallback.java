/*
 * Runs after a favourite or lock toggle on a channel finishes, and brings the fragment's channel
 * list, the session copy and a category row up to date. The position given at construction is the
 * channel row that was toggled.
 */
package app.catchup;

import iptv.smartplayer.onlinetv.models.CategoryModel;

import app.data.ActionCallback;

import app.repository.DataRepository;

public final class ClickCallback implements ActionCallback {

    public final int type;
    public final CatchUpFragment fragment;
    public final int position;

    public ClickCallback(CatchUpFragment fragment, int position, int type) {
        this.type = type;
        this.fragment = fragment;
        this.position = position;
    }

    // type 0 updates favourites, otherwise locked channels.
    @Override
    public final void onDone() {
        switch (this.type) {
            case 0: {
                // Outside the favourites category only the toggled row is redrawn; inside it the
                // set of channels itself changed, so the channels are reloaded and the list is
                // reset.
                if (!((CategoryModel) fragment.categories.get(fragment.categoryPos)).getId().equalsIgnoreCase("fav_id")) {
                    fragment.channelAdapter.refreshItem(this.position);
                } else {
                    fragment.loadChannels();
                    fragment.channelAdapter.setChannels(0, fragment.channels);
                }
                // The session copy is replaced from the repository, then the category at fixed
                // index 3 is redrawn.
                fragment.session.setFavoriteChannels(DataRepository.getInstance().getFavoriteChannels());
                fragment.categoryAdapter.refreshItem(3);
                return;
            }
            default: {
                // Same steps for locks, keyed on the lock category, with category index 4 redrawn.
                if (!((CategoryModel) fragment.categories.get(fragment.categoryPos)).getId().equalsIgnoreCase("lock_id")) {
                    fragment.channelAdapter.refreshItem(this.position);
                } else {
                    fragment.loadChannels();
                    fragment.channelAdapter.setChannels(0, fragment.channels);
                }
                fragment.session.setLockedChannels(DataRepository.getInstance().getLockedChannels());
                fragment.categoryAdapter.refreshItem(4);
                return;
            }
        }
    }
}
