/*
 * Counts down once a second on the player activity's handler and hides a view when the count runs
 * out. Kind 0 drives controlsCountdown and the controls layout; any other kind drives
 * labelCountdown and the title label. Each run reposts whatever Runnable the activity field holds,
 * not necessarily this instance, so that field must hold the live task for removeCallbacks to
 * cancel it.
 */
package app.movie.player;

import android.os.SystemClock;
import android.view.View;

import app.ui.binding.ActivityMoviePlayerBinding;

import iptv.smartplayer.onlinetv.pages.movie.MoviePlayerActivity;

public final class HideControlsTask implements Runnable {
    public final int kind;
    public final MoviePlayerActivity player;

    public HideControlsTask(MoviePlayerActivity activity, int kind) {
        this.kind = kind;
        player = activity;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                int remaining = player.controlsCountdown;
                if (remaining < 1) {
                    ActivityMoviePlayerBinding controls = player.binding;
                    if (controls != null) {
                        controls.controlsLayout.setVisibility(View.GONE);
                        return;
                    }
                }
                player.controlsCountdown = remaining - 1;
                // postAtTime works on the uptime clock, so the next tick comes one second after
                // now.
                long next = SystemClock.uptimeMillis() + 1000L;
                player.handler.postAtTime(player.hideControlsTask, next);
                break;
            default:
                int labelRemaining = player.labelCountdown;
                if (labelRemaining < 1) {
                    player.binding.titleView.setVisibility(View.GONE);
                } else {
                    player.labelCountdown = labelRemaining - 1;
                    long nextLabelTick = SystemClock.uptimeMillis() + 1000L;
                    player.handler.postAtTime(player.hideLabelTask, nextLabelTick);
                }
                break;
        }
    }
}
