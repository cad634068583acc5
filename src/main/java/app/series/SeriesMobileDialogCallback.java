/*
 * One callback class answers three dialogs of SeriesMobilePlayerActivity, choosing behaviour by
 * mode, and works entirely through the activity's public fields and methods. onPlayNext and onExit
 * are the two responses each dialog can produce. The resume branches restart the controls' hide
 * timer after starting playback, the exit branches either close the activity or return to the
 * controls, and the error branch either finishes or advances to the next episode.
 */
package app.series;

import android.view.View;

import iptv.smartplayer.onlinetv.pages.series.SeriesMobilePlayerActivity;

import app.ui.ConfirmCallback;
import app.ui.ExitDialogListener;

// Mode 0: resume dialog, mode 1: exit dialog, other: playback error dialog.
public final class SeriesMobileDialogCallback implements ConfirmCallback, ExitDialogListener {
    public final SeriesMobilePlayerActivity activity;
    public final int mode;

    public SeriesMobileDialogCallback(SeriesMobilePlayerActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onPlayNext() {
        switch (this.mode) {
            case 0:
                // Resume accepted: playback starts at resumePosition, and any pending hide is
                // removed before a new countdown is scheduled.
                activity.resumeDialog.dismiss();
                activity.binding.controlsLayout.setVisibility(View.VISIBLE);
                activity.binding.playPauseButton.requestFocus();
                activity.startPlayback(activity.resumePosition, activity.streamUrl);
                activity.handler.removeCallbacks(activity.hideControlsRunnable);
                activity.scheduleHideControls();
                return;
            case 1:
                activity.exitDialog.dismiss();
                // The player is released before finish() so playback stops with the activity.
                activity.releasePlayer();
                activity.finish();
                return;
            default:
                this.activity.finish();
                return;
        }
    }

    @Override
    public void onExit() {
        switch (this.mode) {
            case 0:
                activity.binding.controlsLayout.setVisibility(View.VISIBLE);
                // Resume declined: the same episode restarts from position 0.
                activity.startPlayback(0, activity.streamUrl);
                activity.handler.removeCallbacks(activity.hideControlsRunnable);
                activity.scheduleHideControls();
                activity.binding.playPauseButton.requestFocus();
                return;
            case 1:
                // Exit declined: controls reappear with a fresh hide countdown and focus on
                // play/pause.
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
