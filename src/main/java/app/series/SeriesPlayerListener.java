package app.series;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;

import app.adapter.FragmentHelper;
import app.ui.ExitDialogFragment;

import iptv.smartplayer.onlinetv.app.MyApp;
import iptv.smartplayer.onlinetv.pages.series.SeriesPlayerActivity;

public final class SeriesPlayerListener implements Player.Listener {
    public final SeriesPlayerActivity activity;

    public SeriesPlayerListener(SeriesPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPlaybackStateChanged(int playbackState) {
        SeriesPlayerActivity seriesPlayerActivity = this.activity;
        // At the end the next episode plays automatically, and after the last one the
        // player stays released.
        if (playbackState == Player.STATE_ENDED) {
            seriesPlayerActivity.releasePlayer();
            if (seriesPlayerActivity.episodeIndex < seriesPlayerActivity.episodes.size() - 1) {
                seriesPlayerActivity.episodeIndex++;
                seriesPlayerActivity.releasePlayer();
                seriesPlayerActivity.playEpisode(seriesPlayerActivity.episodeIndex);
                return;
            }
            return;
        }
        if (playbackState == Player.STATE_READY) {
            seriesPlayerActivity.retryCount = 0;
            // READY also hides the loading and error layouts that this player shows while
            // starting.
            seriesPlayerActivity.binding.loadingLayout.setVisibility(View.GONE);
            seriesPlayerActivity.binding.errorLayout.setVisibility(View.GONE);
        } else if (playbackState == Player.STATE_BUFFERING && seriesPlayerActivity.binding.controlsLayout.getVisibility() == View.VISIBLE) {
            seriesPlayerActivity.handler.removeCallbacks(seriesPlayerActivity.hideControlsRunnable);
            seriesPlayerActivity.scheduleHideControls();
        }
    }

    // Behind the live window: restart from the saved position; other errors retry
    // from the start up to three times, then show the error dialog.
    @Override
    public final void onPlayerError(PlaybackException error) {
        if (error.errorCode == PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW) {
            SeriesPlayerActivity seriesPlayerActivity = this.activity;
            // The overlays are cleared before restarting from the saved position.
            seriesPlayerActivity.binding.errorLayout.setVisibility(View.GONE);
            seriesPlayerActivity.binding.loadingLayout.setVisibility(View.GONE);
            seriesPlayerActivity.releasePlayer();
            seriesPlayerActivity.resumePosition = seriesPlayerActivity.getSavedPosition(seriesPlayerActivity.episodeId);
            seriesPlayerActivity.startPlayback(seriesPlayerActivity.resumePosition, seriesPlayerActivity.streamUrl);
            return;
        }
        SeriesPlayerActivity seriesPlayerActivity2 = this.activity;
        if (seriesPlayerActivity2.retryCount > 3) {
            seriesPlayerActivity2.releasePlayer();
            FragmentManager supportFragmentManager = seriesPlayerActivity2.getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
            // An existing error dialog is removed instead of a second one being shown.
            Fragment existingDialog = supportFragmentManager.findFragmentByTag("fragment_error");
            if (existingDialog != null) {
                FragmentHelper.removeExisting(fragmentTransaction, existingDialog, null, false);
                return;
            }
            ExitDialogFragment errorDialog = ExitDialogFragment.newInstance(MyApp.strings.getPlay_back_error(), MyApp.strings.getPlay_back_error_description(), false);
            errorDialog.listener = new SeriesPlayerDialogCallback(seriesPlayerActivity2, 2);
            errorDialog.show(supportFragmentManager, "fragment_error");
            return;
        }
        // Retries restart from 0, not from the saved position.
        seriesPlayerActivity2.retryCount++;
        seriesPlayerActivity2.releasePlayer();
        seriesPlayerActivity2.startPlayback(0, seriesPlayerActivity2.streamUrl);
    }
}
