package callbacks;

import app.ui.AddPlaylistDialog;

/**
 * A callback holder for several screens; kind selects the case. 23: the
 * add-playlist dialog's "no connection" retry sends the playlist again. 24 (subtitle settings) and
 * 26 (the movie list's account reply) need nothing done.
 */
public class CallbackWrapper {
    public final int kind;
    public final Object owner;

    public CallbackWrapper(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    /** A dialog's action, or a JSON reply (null on failure). */
    public void callback(Object value) {
        // Only kind 23 acts, and it ignores value; every other kind does nothing.
        switch (kind) {
            case 23:
                ((AddPlaylistDialog) owner).savePlaylist();
                break;
            default:
                break;
        }
    }
}
