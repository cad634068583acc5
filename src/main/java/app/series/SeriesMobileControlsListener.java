/*
 * Click handler for SeriesMobilePlayerActivity that toggles its controlsLayout between GONE and
 * VISIBLE according to mode. Showing calls scheduleHideControls to start the activity's hide
 * timer; hiding removes the pending hideControlsRunnable from the activity's handler.
 */
package app.series;

import android.view.View;

import iptv.smartplayer.onlinetv.pages.series.SeriesMobilePlayerActivity;

// Mode 0 hides the controls overlay, any other mode shows it.
public final class SeriesMobileControlsListener implements View.OnClickListener {
    public final SeriesMobilePlayerActivity activity;
    public final int mode;

    public SeriesMobileControlsListener(SeriesMobilePlayerActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                // The pending hide is cancelled so it
                // cannot fire after the overlay is already hidden.
                if (this.activity.binding.controlsLayout.getVisibility() == View.VISIBLE) {
                    this.activity.handler.removeCallbacks(this.activity.hideControlsRunnable);
                    this.activity.binding.controlsLayout.setVisibility(View.GONE);
                    return;
                }
                return;
            default:
                // Only a GONE overlay is shown; an INVISIBLE or already visible one is left as is.
                if (this.activity.binding.controlsLayout.getVisibility() == View.GONE) {
                    this.activity.binding.controlsLayout.setVisibility(View.VISIBLE);
                    this.activity.scheduleHideControls();
                    return;
                }
                return;
        }
    }
}
