/*
 * The two outcomes a ConfirmDialog reports: play next, or exit.
 */
package app.ui;

public interface ConfirmCallback {
    void onPlayNext();
    void onExit();
}
