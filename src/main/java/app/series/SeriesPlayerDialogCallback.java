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
        SeriesPlayerActivity seriesPlayerActivity;
        switch (this.mode) {
            case 0:
                seriesPlayerActivity = this.activity;
                seriesPlayerActivity.binding.controlsLayout.setVisibility(View.VISIBLE);
                // The seek bar is made unfocusable so the play/pause button receives the initial
                // focus.
                seriesPlayerActivity.binding.seekBar.setFocusable(false);
                seriesPlayerActivity.binding.playPauseButton.requestFocus();
                seriesPlayerActivity.startPlayback(seriesPlayerActivity.resumePosition, seriesPlayerActivity.streamUrl);
                seriesPlayerActivity.handler.removeCallbacks(seriesPlayerActivity.hideControlsRunnable);
                seriesPlayerActivity.scheduleHideControls();
                seriesPlayerActivity.resumeDialog.dismiss();
                return;
            case 1:
                seriesPlayerActivity = this.activity;
                seriesPlayerActivity.releasePlayer();
                seriesPlayerActivity.finish();
                // Here the exit dialog is dismissed after finish, the reverse of the mobile
                // player's order.
                seriesPlayerActivity.exitDialog.dismiss();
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
                SeriesPlayerActivity seriesPlayerActivity = this.activity;
                seriesPlayerActivity.binding.controlsLayout.setVisibility(View.VISIBLE);
                // Declining resume restarts the episode from position 0.
                seriesPlayerActivity.startPlayback(0, seriesPlayerActivity.streamUrl);
                seriesPlayerActivity.handler.removeCallbacks(seriesPlayerActivity.hideControlsRunnable);
                seriesPlayerActivity.scheduleHideControls();
                seriesPlayerActivity.binding.seekBar.setFocusable(false);
                seriesPlayerActivity.binding.playPauseButton.requestFocus();
                return;
            case 1:
                SeriesPlayerActivity seriesPlayerActivity2 = this.activity;
                seriesPlayerActivity2.handler.removeCallbacks(seriesPlayerActivity2.hideControlsRunnable);
                seriesPlayerActivity2.binding.controlsLayout.setVisibility(View.VISIBLE);
                seriesPlayerActivity2.scheduleHideControls();
                seriesPlayerActivity2.binding.playPauseButton.requestFocus();
                return;
            default:
                SeriesPlayerActivity seriesPlayerActivity3 = this.activity;
                // Advances only when a next episode exists; on the last one the dialog closes and
                // nothing else happens.
                if (seriesPlayerActivity3.episodeIndex < seriesPlayerActivity3.episodes.size() - 1) {
                    seriesPlayerActivity3.episodeIndex++;
                    seriesPlayerActivity3.releasePlayer();
                    seriesPlayerActivity3.playEpisode(seriesPlayerActivity3.episodeIndex);
                    return;
                }
                return;
        }
    }
}
