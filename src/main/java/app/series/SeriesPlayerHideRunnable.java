/*
 * Countdown tick for SeriesPlayerActivity's hide timers: each run decrements the activity's
 * counter and reposts itself on the activity handler one second later, hiding the view once the
 * counter is below 1. Both modes share the same handler, so the activity cancels a chain by
 * removing the matching runnable field.
 */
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
                int remaining = activity.controlsCountdown;
                // Example: controlsCountdown 3 reposts at 3, 2 and 1, and the fourth run, at 0,
                // hides the overlay about three seconds after the first.
                if (remaining < 1) {
                    // updateControls(false) is called before the overlay disappears.
                    activity.updateControls(false);
                    activity.binding.controlsLayout.setVisibility(View.GONE);
                    return;
                } else {
                    activity.controlsCountdown = remaining - 1;
                    // Reposts the activity's field rather than this, so removeCallbacks on that
                    // field stops the chain.
                    activity.handler.postAtTime(activity.hideControlsRunnable, SystemClock.uptimeMillis() + 1000);
                    return;
                }
            default:
                int remainingInfo = activity.infoCountdown;
                if (remainingInfo < 1) {
                    activity.binding.infoLayout.setVisibility(View.GONE);
                    return;
                } else {
                    activity.infoCountdown = remainingInfo - 1;
                    activity.handler.postAtTime(activity.hideInfoRunnable, SystemClock.uptimeMillis() + 1000);
                    return;
                }
        }
    }
}
