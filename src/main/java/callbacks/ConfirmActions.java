package callbacks;

import app.ui.ConfirmCallback;

import iptv.smartplayer.onlinetv.pages.MainActivity;

/**
 * Answers of a confirm dialog for the screen that opened it; kind picks the screen. Kind 16 is
 * MainActivity's exit dialog: Yes closes every activity of the app and ends the process, No only
 * closes the dialog.
 */
public final class ConfirmActions implements ConfirmCallback {
    public final int kind;
    public final Object owner;

    public ConfirmActions(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Yes answer; only kind 16 does anything with it.
     */
    @Override
    public void onPlayNext() {
        switch (kind) {
            case 16:
                // System.exit ends the whole process, not only this task's activities.
                ((MainActivity) owner).finishAffinity();
                System.exit(0);
                return;
            default:
        }
    }

    /**
     * Does nothing for any kind.
     */
    @Override
    public void onExit() {
    }
}
