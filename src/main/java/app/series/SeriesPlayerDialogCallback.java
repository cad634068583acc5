/*
 * One callback class answers three dialogs of SeriesPlayerActivity, choosing behaviour by mode and
 * acting only through the activity's public fields and methods. onPlayNext and onExit are the two
 * responses each dialog can produce. The resume branches start playback, show the controls with a
 * fresh hide countdown and make the seek bar unfocusable before focusing play/pause. The exit
 * branches either close the activity or return to the controls, and the error branch finishes or
 * advances to the next episode.
 */
package app.series;

import android.view.View;

import iptv.smartplayer.onlinetv.pages.series.SeriesPlayerActivity;

import app.ui.ConfirmCallback;
import app.ui.ExitDialogListener;

// Mode 0: resume dialog, mode 1: exit dialog, other: playback error dialog.
public final class SeriesPlayerDialogCallback implements ConfirmCallback, ExitDialogListener {
    public final SeriesPlayerActivity activity;
    public final int mode;

    public SeriesPlayerDialogCallback(SeriesPlayerActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onPlayNext() {
        switch (this.mode) {
            case 0:
                activity.binding.controlsLayout.setVisibility(View.VISIBLE);
                // The seek bar leaves focus navigation so the play/pause request right after it
                // lands as intended.
                activity.binding.seekBar.setFocusable(false);
                activity.binding.playPauseButton.requestFocus();
                // Resume accepted: playback starts at resumePosition; the dialog is dismissed only
                // after the controls and timer are set up.
                activity.startPlayback(activity.resumePosition, activity.streamUrl);
                activity.handler.removeCallbacks(activity.hideControlsRunnable);
                activity.scheduleHideControls();
                activity.resumeDialog.dismiss();
                return;
            case 1:
                // The player is released before finish() so playback stops with the activity.
                activity.releasePlayer();
                activity.finish();
                activity.exitDialog.dismiss();
                return;
            default:
                this.activity.finish();
                return;
        }
    }

    @Override
    public final void onExit() {
        switch (this.mode) {
            case 0:
                activity.binding.controlsLayout.setVisibility(View.VISIBLE);
                // Resume declined: the same episode restarts from position 0.
                activity.startPlayback(0, activity.streamUrl);
                activity.handler.removeCallbacks(activity.hideControlsRunnable);
                activity.scheduleHideControls();
                activity.binding.seekBar.setFocusable(false);
                activity.binding.playPauseButton.requestFocus();
                return;
            case 1:
                // Exit declined: any pending hide is removed, the controls reappear with a new
                // countdown and focus returns to play/pause.
                activity.handler.removeCallbacks(activity.hideControlsRunnable);
                activity.binding.controlsLayout.setVisibility(View.VISIBLE);
                activity.scheduleHideControls();
                activity.binding.playPauseButton.requestFocus();
                return;
            default:
                // Example: with 10 episodes, index 8 advances to 9, but at index 9 nothing
                // happens.
                if (activity.episodeIndex < activity.episodes.size() - 1) {
                    activity.episodeIndex++;
                    activity.releasePlayer();
                    activity.playEpisode(activity.episodeIndex);
                    return;
                }
                return;
        }
    }
}
