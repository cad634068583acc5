package app.series;

import android.view.View;

import app.sync.HostActivity;

import iptv.smartplayer.onlinetv.pages.MainActivity;

/**
 * Sets the host's hasSubmenu flag when a view gains focus. Kinds 0 and default set it true, and
 * kinds 1 and 2 set it false.
 */
public final class SeriesDetailsFocusListener implements View.OnFocusChangeListener {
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
                SeriesDetailsFragment seriesDetailsFragment = this.owner;
                // Losing focus never changes the flag. Only the view that gains focus decides its
                // value.
                if (hasFocus) {
                    HostActivity hostActivity = seriesDetailsFragment.listener;
                    // The listener may be null while the fragment is detached. The cast assumes
                    // the host is always a MainActivity.
                    if (hostActivity != null) {
                        ((MainActivity) hostActivity).hasSubmenu = true;
                        return;
                    }
                    return;
                }
                return;
            case 1:
                SeriesDetailsFragment seriesDetailsFragment2 = this.owner;
                if (hasFocus) {
                    HostActivity hostActivity2 = seriesDetailsFragment2.listener;
                    if (hostActivity2 != null) {
                        ((MainActivity) hostActivity2).hasSubmenu = false;
                        return;
                    }
                    return;
                }
                return;
            case 2:
                SeriesDetailsFragment seriesDetailsFragment3 = this.owner;
                if (hasFocus) {
                    HostActivity hostActivity3 = seriesDetailsFragment3.listener;
                    if (hostActivity3 != null) {
                        ((MainActivity) hostActivity3).hasSubmenu = false;
                        return;
                    }
                    return;
                }
                return;
            default:
                SeriesDetailsFragment seriesDetailsFragment4 = this.owner;
                if (hasFocus) {
                    HostActivity hostActivity4 = seriesDetailsFragment4.listener;
                    if (hostActivity4 != null) {
                        ((MainActivity) hostActivity4).hasSubmenu = true;
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
