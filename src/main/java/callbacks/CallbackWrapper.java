package callbacks;

import app.ui.AddPlaylistDialog;

import org.json.JSONObject;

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

    /** A dialog's action. */
    public void callback(Object value) {
        switch (kind) {
            case 23:
                ((AddPlaylistDialog) owner).savePlaylist();
                break;
            default:
                break;
        }
    }

    /** A JSON reply, or null on failure. */
    public void handle(JSONObject response) {
        callback(response);
    }

    public void onResult(JSONObject response) { handle(response); }
}
