/*
 * Updates the host MainActivity's hasSubmenu flag as views on the series details screen gain
 * focus. The kind chosen at construction decides the value: kinds 1 and 2 clear the flag, while
 * kind 0 and any other value set it. Losing focus changes nothing, and nothing happens while the
 * fragment has no listener.
 */
package app.series;

import android.view.View;

import app.sync.HostActivity;

import iptv.smartplayer.onlinetv.pages.MainActivity;

public final class SeriesDetailsFocusListener implements View.OnFocusChangeListener {
    /**
     * For example, kind 2 gaining focus sets hasSubmenu to false, and kind 3 sets it to true.
     */
    public final int kind;
    public final SeriesDetailsFragment owner;

    public SeriesDetailsFocusListener(SeriesDetailsFragment fragment, int kind) {
        this.kind = kind;
        this.owner = fragment;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.kind) {
            case 0:
                if (hasFocus) {
                    HostActivity hostActivity = owner.listener;
                    if (hostActivity != null) {
                        ((MainActivity) hostActivity).hasSubmenu = true;
                        return;
                    }
                    return;
                }
                return;
            case 1:
                if (hasFocus) {
                    HostActivity hostActivity = owner.listener;
                    if (hostActivity != null) {
                        ((MainActivity) hostActivity).hasSubmenu = false;
                        return;
                    }
                    return;
                }
                return;
            case 2:
                if (hasFocus) {
                    HostActivity hostActivity = owner.listener;
                    if (hostActivity != null) {
                        ((MainActivity) hostActivity).hasSubmenu = false;
                        return;
                    }
                    return;
                }
                return;
            default:
                if (hasFocus) {
                    HostActivity hostActivity = owner.listener;
                    if (hostActivity != null) {
                        ((MainActivity) hostActivity).hasSubmenu = true;
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
