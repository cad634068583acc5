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
                SeriesMobilePlayerActivity seriesMobilePlayerActivity = this.activity;
                // Resume continues from resumePosition; the dialog is dismissed before playback
                // starts.
                seriesMobilePlayerActivity.resumeDialog.dismiss();
                seriesMobilePlayerActivity.binding.controlsLayout.setVisibility(View.VISIBLE);
                seriesMobilePlayerActivity.binding.playPauseButton.requestFocus();
                seriesMobilePlayerActivity.startPlayback(seriesMobilePlayerActivity.resumePosition, seriesMobilePlayerActivity.streamUrl);
                seriesMobilePlayerActivity.handler.removeCallbacks(seriesMobilePlayerActivity.hideControlsRunnable);
                seriesMobilePlayerActivity.scheduleHideControls();
                return;
            case 1:
                SeriesMobilePlayerActivity seriesMobilePlayerActivity2 = this.activity;
                seriesMobilePlayerActivity2.exitDialog.dismiss();
                // The player is released before finish so playback stops immediately.
                seriesMobilePlayerActivity2.releasePlayer();
                seriesMobilePlayerActivity2.finish();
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
                SeriesMobilePlayerActivity seriesMobilePlayerActivity = this.activity;
                seriesMobilePlayerActivity.binding.controlsLayout.setVisibility(View.VISIBLE);
                // Declining resume restarts the episode from position 0.
                seriesMobilePlayerActivity.startPlayback(0, seriesMobilePlayerActivity.streamUrl);
                seriesMobilePlayerActivity.handler.removeCallbacks(seriesMobilePlayerActivity.hideControlsRunnable);
                seriesMobilePlayerActivity.scheduleHideControls();
                seriesMobilePlayerActivity.binding.playPauseButton.requestFocus();
                return;
            case 1:
                SeriesMobilePlayerActivity seriesMobilePlayerActivity2 = this.activity;
                // Cancelling exit shows the controls again and restarts the hide timer.
                seriesMobilePlayerActivity2.handler.removeCallbacks(seriesMobilePlayerActivity2.hideControlsRunnable);
                seriesMobilePlayerActivity2.binding.controlsLayout.setVisibility(View.VISIBLE);
                seriesMobilePlayerActivity2.scheduleHideControls();
                seriesMobilePlayerActivity2.binding.playPauseButton.requestFocus();
                return;
            default:
                SeriesMobilePlayerActivity seriesMobilePlayerActivity3 = this.activity;
                // From the error dialog, this advances to the next episode if there is one; on the
                // last episode nothing happens and the dialog just closes.
                if (seriesMobilePlayerActivity3.episodeIndex < seriesMobilePlayerActivity3.episodes.size() - 1) {
                    seriesMobilePlayerActivity3.episodeIndex++;
                    seriesMobilePlayerActivity3.releasePlayer();
                    seriesMobilePlayerActivity3.playEpisode(seriesMobilePlayerActivity3.episodeIndex);
                    return;
                }
                return;
        }
    }
}
