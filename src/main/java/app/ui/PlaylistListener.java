package app.ui;

/**
 * Told by AddPlaylistDialog that the playlists changed, so the list is read again.
 */
public interface PlaylistListener {
    /**
     * Takes no arguments, so the implementer reloads the full list itself.
     */
    void loadPlaylists();
}
