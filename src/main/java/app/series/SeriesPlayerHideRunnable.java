package app.series;

import android.os.SystemClock;
import android.view.View;

import iptv.smartplayer.onlinetv.pages.series.SeriesPlayerActivity;

// Ticks once a second; mode 0 counts down the controls overlay, any other mode the info layout.
public final class SeriesPlayerHideRunnable implements Runnable {
    public final SeriesPlayerActivity activity;
    public final int mode;

    public SeriesPlayerHideRunnable(SeriesPlayerActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                SeriesPlayerActivity seriesPlayerActivity = this.activity;
                // The countdown is in seconds; a value of 3 hides the overlay after about four
                // ticks.
                int remaining = seriesPlayerActivity.controlsCountdown;
                if (remaining < 1) {
                    // updateControls(false) runs before the overlay is hidden.
                    seriesPlayerActivity.updateControls(false);
                    seriesPlayerActivity.binding.controlsLayout.setVisibility(View.GONE);
                    return;
                } else {
                    seriesPlayerActivity.controlsCountdown = remaining - 1;
                    // The task reposts itself one second ahead until the countdown drops below 1.
                    seriesPlayerActivity.handler.postAtTime(seriesPlayerActivity.hideControlsRunnable, SystemClock.uptimeMillis() + 1000);
                    return;
                }
            default:
                SeriesPlayerActivity seriesPlayerActivity2 = this.activity;
                int remainingInfo = seriesPlayerActivity2.infoCountdown;
                if (remainingInfo < 1) {
                    seriesPlayerActivity2.binding.infoLayout.setVisibility(View.GONE);
                    return;
                } else {
                    seriesPlayerActivity2.infoCountdown = remainingInfo - 1;
                    // Same one-second cadence as the controls countdown, but this branch only
                    // hides the info layout.
                    seriesPlayerActivity2.handler.postAtTime(seriesPlayerActivity2.hideInfoRunnable, SystemClock.uptimeMillis() + 1000);
                    return;
                }
        }
    }
}
