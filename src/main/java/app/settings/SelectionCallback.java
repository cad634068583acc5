/*
 * Writes the row chosen in a settings dialog back to the session, with kind selecting the
 * preference. Kinds 1 to 5 store it in SharedPreferences through apply(), which updates memory at
 * once and writes to disk in the background; every other kind falls to the default branch, which
 * sets the session's app type.
 */
package app.settings;

import android.content.SharedPreferences;

import app.data.Session;
import util.ChannelCatalog;

public final class SelectionCallback {
    // kind picks the setting that the chosen option is written to
    public final int kind;
    /**
     * The fragment whose session holds the preferences and app type.
     */
    public final SettingsFragment owner;

    public SelectionCallback(SettingsFragment fragment, int kind) {
        this.kind = kind;
        this.owner = fragment;
    }

    /**
     * option is the chosen row's index. Kinds 2 to 5 store it unchanged: for example, row 2 (MX)
     * in the external player picker stores 2.
     */
    public void onOptionSelected(int option) {
        switch (kind) {
            case 1:
                Session session = this.owner.session;
                // Row 0 maps to "ts" and every other row to "m3u8", the reverse of how the picker
                // preselects its row.
                String format = option == 0 ? "ts" : "m3u8";
                SharedPreferences formatPrefs = session.prefs;
                // When the preferences are null, the choice is dropped without any error.
                if (formatPrefs != null) {
                    formatPrefs.edit().putString("live_stream_format", format).apply();
                    return;
                }
                return;
            case 2:
                SharedPreferences playerPrefs = this.owner.session.prefs;
                if (playerPrefs != null) {
                    SharedPreferences.Editor playerEditor = playerPrefs.edit();
                    playerEditor.putInt("external_player", option);
                    playerEditor.apply();
                    return;
                }
                return;
            case 3:
                SharedPreferences timePrefs = this.owner.session.prefs;
                if (timePrefs != null) {
                    timePrefs.edit().putInt("time_format", option).apply();
                    return;
                }
                return;
            case 4:
                SharedPreferences updatePrefs = this.owner.session.prefs;
                if (updatePrefs != null) {
                    SharedPreferences.Editor updateEditor = updatePrefs.edit();
                    updateEditor.putInt("update_period", option);
                    updateEditor.apply();
                    return;
                }
                return;
            case 5:
                SharedPreferences orderPrefs = this.owner.session.prefs;
                if (orderPrefs != null) {
                    orderPrefs.edit().putInt("live_order", option).apply();
                    return;
                }
                return;
            default:
                // Device type: option 0 is TV (or Amazon on Amazon devices), anything else is mobile
                if (option == 0) {
                    if (ChannelCatalog.isAmazonDevice()) {
                        owner.session.setAppType("amazon");
                        return;
                    } else {
                        owner.session.setAppType("tv");
                        return;
                    }
                } else {
                    owner.session.setAppType("mobile");
                    return;
                }
        }
    }
}
