package app.action;

import app.ui.AddPlaylistDialog;

/**
 * Action run by MessageDialog's button; kind picks the owner's type.
 */
public final class DialogAction {
    public final int kind;
    public final Object owner;

    public DialogAction(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * The switch has only a default branch, so every kind runs it. owner must be an
     * AddPlaylistDialog or the cast throws ClassCastException.
     */
    public final void run() {
        switch (kind) {
            default: {
                // 14: the playlist was uploaded; the owner's list reloads and the add dialog
                // closes, through the settings screen's callback when one is set.
                AddPlaylistDialog dialog = (AddPlaylistDialog) owner;
                if (dialog.listener != null) {
                    dialog.listener.loadPlaylists();
                }
                if (dialog.callback != null) {
                    dialog.callback.onDone();
                } else {
                    dialog.dismiss();
                }
            }
        }
    }
}
