/*
 * Callbacks that a dialog reports back: confirm, cancel or reset.
 */
package app.ui;

public interface DialogActions {
    public void onConfirm();

    public void onCancel();

    public void onReset();
}
