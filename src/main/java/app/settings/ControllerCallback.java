/*
 * Reacts to an ActionCallback completion by forwarding onDone to onAction, which acts on a dialog
 * held by the given SettingsFragment.
 */
package app.settings;

import app.data.ActionCallback;

public final class ControllerCallback implements ActionCallback {

    public final SettingsFragment fragment;

    public ControllerCallback(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override
    public void onDone() {
        onAction();
    }

    /**
     * The fragment's addPlaylistDialog must be set before this runs, or the call throws
     * NullPointerException.
     */
    public void onAction() {
        // Closes the add-playlist dialog.
        this.fragment.addPlaylistDialog.dismiss();
    }
}
