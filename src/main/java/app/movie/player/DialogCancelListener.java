/*
 * Dialog button listener that cancels the dialog it belongs to; all three branches of the kind
 * switch, including the default, call cancel, so kind never changes the behaviour.
 */
package app.movie.player;

import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DialogCancelListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                dialog.cancel();
                return;
            case 1:
                dialog.cancel();
                return;
            default:
                dialog.cancel();
                return;
        }
    }
}
