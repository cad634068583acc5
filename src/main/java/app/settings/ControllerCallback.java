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

    public void onAction() {
        // Closes through the fragment's helper with both flags false.
        this.fragment.helper.dismiss();
    }
}
