package app.settings;

import app.data.ActionCallback;

public final class ControllerCallback implements ActionCallback {

    public final SettingsFragment fragment;

    public ControllerCallback(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override
    public void run2() {
        // Closes the add-playlist dialog the settings screen opened.
        this.fragment.helper.dismiss();
    }
}
