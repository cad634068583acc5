/*
 * Callbacks for the exit dialog's two outcomes, called from ExitClickListener.
 */
package app.ui;

public interface ExitDialogListener {
    void onPlayNext();
    void onExit();
}
