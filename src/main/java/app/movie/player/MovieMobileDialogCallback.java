/*
 * Dialog callback for the mobile movie player. With kind 0, onPlayNext dismisses the exit dialog,
 * releases the player and finishes; onExit shows the controls, focuses the fullscreen button and
 * restarts their hide countdown. Kind 1, which the playback error dialog uses, only finishes the
 * activity, since the listener released the player before opening that dialog.
 */
package app.movie.player;

import android.view.View;

import iptv.smartplayer.onlinetv.pages.movie.MovieMobilePlayerActivity;

import app.ui.ConfirmCallback;
import app.ui.ExitDialogListener;

public final class MovieMobileDialogCallback implements ConfirmCallback, ExitDialogListener {
    public final int kind;
    public final MovieMobilePlayerActivity player;

    public MovieMobileDialogCallback(MovieMobilePlayerActivity activity, int kind) {
        this.kind = kind;
        player = activity;
    }

    @Override
    public final void onPlayNext() {
        switch (kind) {
            case 0:
                MovieMobilePlayerActivity activity = player;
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
                MovieMobilePlayerActivity activity = player;
                // The pending task is removed first so that only one hide countdown runs.
                activity.handler.removeCallbacks(activity.hideControlsTask);
                activity.binding.controlsLayout.setVisibility(View.VISIBLE);
                activity.binding.fullscreenButton.requestFocus();
                activity.scheduleHideControls();
                break;
            default:
                break;
        }
    }
}
