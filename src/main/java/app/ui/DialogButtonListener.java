/*
 * Click handler for the item picker's buttons. Kind 0 hands owner.selectedIndex to the listener,
 * when one is set, and then dismisses; any other kind only dismisses. The report must come first
 * because onDismiss clears listener.
 */
package app.ui;

import android.view.View;

import app.settings.SelectionCallback;

public final class DialogButtonListener implements View.OnClickListener {
    public final int kind;
    public final ItemPickerDialogFragment owner;

    public DialogButtonListener(ItemPickerDialogFragment dialog, int kind) {
        this.kind = kind;
        this.owner = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                SelectionCallback callback = owner.listener;
                if (callback != null) {
                    callback.onOptionSelected(owner.selectedIndex);
                }
                owner.dismiss();
                return;
            default:
                owner.dismiss();
                return;
        }
    }
}
