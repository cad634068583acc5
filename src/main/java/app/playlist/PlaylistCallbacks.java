/*
 * Callbacks bound to one PlaylistActivity. onPlayNext finishes every activity in the task and then
 * ends the process. loadPlaylists reloads the playlists from the settings' app info, puts the list
 * on both the activity and its adapter, refreshes the adapter and closes the editor dialog.
 */
package app.playlist;

import app.adapter.PlaylistAdapter;

import iptv.smartplayer.onlinetv.pages.playlist.PlaylistActivity;

import java.util.List;

import app.ui.PlaylistListener;
import app.ui.ConfirmCallback;

public final class PlaylistCallbacks implements PlaylistListener, ConfirmCallback {
    public final PlaylistActivity activity;

    public PlaylistCallbacks(PlaylistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPlayNext() {
        activity.finishAffinity();
        // Exiting after finishAffinity ends the process instead of leaving it running with no
        // activities.
        System.exit(0);
    }

    @Override
    public void loadPlaylists() {
        List playlists = (activity.playlistData = activity.settings.getAppInfo()).getResult();
        activity.playlists = playlists;
        PlaylistAdapter adapter = activity.playlistAdapter;
        // The activity and the adapter share one list reference, so a change through either one is
        // seen by both.
        adapter.items = playlists;
        adapter.notifyDataSetChanged();
        activity.editorDialog.dismiss();
    }

    @Override
    public void onExit() {
    }
}
