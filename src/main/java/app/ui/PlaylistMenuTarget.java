package app.ui;

import iptv.smartplayer.onlinetv.models.AppInfoModel;
import iptv.smartplayer.onlinetv.pages.playlist.PlaylistActivity;

/**
 * The playlist an ActionMenuDialog acts on: the picker activity, the playlist's index and the
 * playlist itself.
 */
public final class PlaylistMenuTarget {
    public final PlaylistActivity activity;
    public final int index;
    public final AppInfoModel.UrlModel playlist;

    /**
     * Stores the three values as given; none is checked for null or range.
     */
    public PlaylistMenuTarget(PlaylistActivity activity, int index, AppInfoModel.UrlModel playlist) {
        this.activity = activity;
        this.index = index;
        this.playlist = playlist;
    }
}
