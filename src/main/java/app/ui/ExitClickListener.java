/*
 * Routes the exit dialog's clicks to its ExitDialogListener: action 0 calls onExit and dismisses
 * the dialog, while any other action calls onPlayNext and leaves it open. Both paths expect
 * listener to still be set.
 */
package app.ui;

import android.view.View;

public final class ExitClickListener implements View.OnClickListener {
    public final int action;
    public final ExitDialogFragment owner;

    public ExitClickListener(ExitDialogFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                owner.listener.onExit();
                owner.dismiss();
                break;
            default:
                owner.listener.onPlayNext();
                break;
        }
    }
}
