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
                // Visibility 0 is VISIBLE and 8 is GONE; the pending hide is cancelled so it
                // cannot fire after the overlay is already hidden.
                if (this.activity.binding.controlsLayout.getVisibility() == 0) {
                    this.activity.handler.removeCallbacks(this.activity.hideControlsRunnable);
                    this.activity.binding.controlsLayout.setVisibility(8);
                    return;
                }
                return;
            default:
                if (this.activity.binding.controlsLayout.getVisibility() == 8) {
                    this.activity.binding.controlsLayout.setVisibility(0);
                    // Showing the overlay starts a fresh hide timer.
                    this.activity.scheduleHideControls();
                    return;
                }
                return;
        }
    }
}
