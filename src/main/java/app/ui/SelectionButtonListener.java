/*
 * Click handler for SelectionDialog buttons: kind 0 reports selectedPos to the dialog's listener
 * and closes the dialog, and any other kind only closes it.
 */
package app.ui;

import android.view.View;

public final class SelectionButtonListener implements View.OnClickListener {
    public final SelectionDialog owner;
    public final int kind;

    public SelectionButtonListener(SelectionDialog dialog, int buttonKind) {
        kind = buttonKind;
        owner = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                SelectionDialog dialog = owner;
                // The listener is read before dismiss, since onDismiss sets it to null.
                dialog.listener.onOptionSelected(dialog.selectedPos);
                dialog.dismiss();
                break;
            default:
                owner.dismiss();
        }
    }
}
