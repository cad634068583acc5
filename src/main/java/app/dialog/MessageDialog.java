/*
 * Builds a new non-cancelable alert from the stored fields on each show call, so back presses and
 * outside taps leave it open and only its button closes it.
 */
package app.dialog;

import android.app.AlertDialog;
import android.content.Context;

import app.action.DialogAction;

/**
 * A message with one button; the button runs the action and closes the dialog.
 */
public final class MessageDialog {
    public final Context context;
    public final String message;
    public final String buttonText;
    public final DialogAction action;

    public MessageDialog(Context context, String message, String buttonText, DialogAction action) {
        this.context = context;
        this.message = message;
        this.buttonText = buttonText;
        this.action = action;
    }

    public final void show() {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(buttonText, (dialog, which) -> {
                    // Dismissing first means an action that opens another dialog or screen starts
                    // with this one already closed.
                    dialog.dismiss();
                    // A null action is allowed, and then the button only closes the dialog.
                    if (action != null) {
                        action.run();
                    }
                })
                .show();
    }
}
