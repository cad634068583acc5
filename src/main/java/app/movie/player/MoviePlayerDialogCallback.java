/*
 * Same roles as the mobile callback, for the other movie player activity. Kind 0 handles the exit
 * dialog: onPlayNext dismisses it, releases the player and finishes, while onExit reshows the
 * controls with focus on the caption button. Kind 1, used by the playback error dialog, only
 * finishes the activity.
 */
package app.movie.player;

import android.view.View;

import iptv.smartplayer.onlinetv.pages.movie.MoviePlayerActivity;

import app.ui.ConfirmCallback;
import app.ui.ExitDialogListener;

public final class MoviePlayerDialogCallback implements ConfirmCallback, ExitDialogListener {
    public final int kind;
    public final MoviePlayerActivity player;

    public MoviePlayerDialogCallback(MoviePlayerActivity activity, int kind) {
        this.kind = kind;
        player = activity;
    }

    @Override
    public final void onPlayNext() {
        switch (kind) {
            case 0:
                MoviePlayerActivity activity = player;
                activity.exitDialog.dismiss();
                activity.releasePlayer();
                activity.finish();
                break;
            default:
                player.finish();
                break;
        }
    }

    @Override
    public final void onExit() {
        switch (kind) {
            case 0:
                MoviePlayerActivity activity = player;
                // The pending hide task is removed before rescheduling so that only one countdown
                // runs.
                activity.handler.removeCallbacks(activity.hideControlsTask);
                activity.binding.controlsLayout.setVisibility(View.VISIBLE);
                activity.binding.captionButton.requestFocus();
                activity.scheduleHideControls();
                break;
            default:
                break;
        }
    }
}
