/*
 * Click handler for ConfirmDialog buttons: kind 0 reports exit and closes the dialog, and any
 * other kind reports play next and leaves it open.
 */
package app.ui;

import android.view.View;

public final class ConfirmButtonListener implements View.OnClickListener {
    public final ConfirmDialog owner;
    public final int kind;

    public ConfirmButtonListener(ConfirmDialog dialog, int buttonKind) {
        kind = buttonKind;
        owner = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                ConfirmDialog dialog = owner;
                // The callback is used before dismiss, since onDismiss sets it to null.
                dialog.callback.onExit();
                dialog.dismiss();
                break;
            }
            default:
                owner.callback.onPlayNext();
        }
    }
}
