package app.series;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;

import app.adapter.FragmentHelper;
import app.ui.ExitDialogFragment;

import iptv.smartplayer.onlinetv.app.MyApp;
import iptv.smartplayer.onlinetv.pages.series.SeriesMobilePlayerActivity;

public final class SeriesMobilePlayerListener implements Player.Listener {
    public final SeriesMobilePlayerActivity activity;

    public SeriesMobilePlayerListener(SeriesMobilePlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPlaybackStateChanged(int playbackState) {
        SeriesMobilePlayerActivity seriesMobilePlayerActivity = this.activity;
        // At the end the next episode plays automatically, and after the last one the
        // player stays released.
        if (playbackState == Player.STATE_ENDED) {
            seriesMobilePlayerActivity.releasePlayer();
            if (seriesMobilePlayerActivity.episodeIndex < seriesMobilePlayerActivity.episodes.size() - 1) {
                seriesMobilePlayerActivity.episodeIndex++;
                seriesMobilePlayerActivity.releasePlayer();
                seriesMobilePlayerActivity.playEpisode(seriesMobilePlayerActivity.episodeIndex);
                return;
            }
            return;
        }
        if (playbackState == Player.STATE_READY) {
            // A successful start clears the retry count so later errors get the
            // full set of retries again.
            seriesMobilePlayerActivity.retryCount = 0;
        } else if (playbackState == Player.STATE_BUFFERING && seriesMobilePlayerActivity.binding.controlsLayout.getVisibility() == View.VISIBLE) {
            seriesMobilePlayerActivity.handler.removeCallbacks(seriesMobilePlayerActivity.hideControlsRunnable);
            seriesMobilePlayerActivity.scheduleHideControls();
        }
    }

    // Behind the live window: restart from the saved position; other errors retry
    // from the start up to three times, then show the error dialog.
    @Override
    public final void onPlayerError(PlaybackException error) {
        if (error.errorCode == PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW) {
            SeriesMobilePlayerActivity seriesMobilePlayerActivity = this.activity;
            seriesMobilePlayerActivity.releasePlayer();
            // The position is read back from saved progress, not from the released player.
            seriesMobilePlayerActivity.resumePosition = seriesMobilePlayerActivity.getSavedPosition(seriesMobilePlayerActivity.episodeId);
            seriesMobilePlayerActivity.startPlayback(seriesMobilePlayerActivity.resumePosition, seriesMobilePlayerActivity.streamUrl);
        } else {
            SeriesMobilePlayerActivity seriesMobilePlayerActivity2 = this.activity;
            if (seriesMobilePlayerActivity2.retryCount > 3) {
                seriesMobilePlayerActivity2.releasePlayer();
                FragmentManager supportFragmentManager = seriesMobilePlayerActivity2.getSupportFragmentManager();
                androidx.fragment.app.FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
                // If an error dialog is already showing it is removed rather than stacked, so
                // repeated failures never show two dialogs.
                Fragment existingDialog = supportFragmentManager.findFragmentByTag("fragment_error");
                if (existingDialog != null) {
                    FragmentHelper.removeExisting(fragmentTransaction, existingDialog, null, false);
                } else {
                    ExitDialogFragment errorDialog = ExitDialogFragment.newInstance(MyApp.strings.getPlay_back_error(), MyApp.strings.getPlay_back_error_description(), false);
                    errorDialog.listener = new SeriesMobileDialogCallback(seriesMobilePlayerActivity2, 2);
                    errorDialog.show(supportFragmentManager, "fragment_error");
                }
            } else {
                // Retries restart from 0, not from the saved position.
                seriesMobilePlayerActivity2.retryCount++;
                seriesMobilePlayerActivity2.releasePlayer();
                seriesMobilePlayerActivity2.startPlayback(0, seriesMobilePlayerActivity2.streamUrl);
            }
        }
    }
}
