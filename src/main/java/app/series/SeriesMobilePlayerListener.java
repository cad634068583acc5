/*
 * Media3 player listener for SeriesMobilePlayerActivity that drives episode advance, retry and
 * error handling through the activity's public fields (episodeIndex, episodes, retryCount,
 * resumePosition, streamUrl). Playback end moves to the next episode when one exists. READY resets
 * the retry count. Buffering while the controls are visible restarts their hide countdown. Errors
 * either restart from the saved position, restart from zero, or show an error dialog whose buttons
 * go to SeriesMobileDialogCallback mode 2.
 */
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
        // At the end the next episode plays automatically, and after the last one the
        // player stays released.
        if (playbackState == Player.STATE_ENDED) {
            activity.releasePlayer();
            // Example: with 5 episodes, index 3 moves to 4 and plays; at index 4 playback simply
            // stops.
            if (activity.episodeIndex < activity.episodes.size() - 1) {
                activity.episodeIndex++;
                activity.releasePlayer();
                activity.playEpisode(activity.episodeIndex);
                return;
            }
            return;
        }
        if (playbackState == Player.STATE_READY) {
            // A successful start clears the retry count so later errors get the
            // full set of retries again.
            activity.retryCount = 0;
        } else if (playbackState == Player.STATE_BUFFERING && activity.binding.controlsLayout.getVisibility() == View.VISIBLE) {
            // Removing then rescheduling restarts the countdown instead of stacking a second one.
            activity.handler.removeCallbacks(activity.hideControlsRunnable);
            activity.scheduleHideControls();
        }
    }

    // Behind the live window: restart from the saved position; other errors retry
    // from the start up to three times, then show the error dialog.
    @Override
    public final void onPlayerError(PlaybackException error) {
        if (error.errorCode == PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW) {
            activity.releasePlayer();
            // The saved position for episodeId becomes the new resumePosition, so later resume
            // logic uses it too.
            activity.resumePosition = activity.getSavedPosition(activity.episodeId);
            activity.startPlayback(activity.resumePosition, activity.streamUrl);
        } else {
            // Each error at retryCount 0, 1, 2 or 3 restarts playback and increments it; the
            // dialog path is reached on the error after the count has reached 4.
            if (activity.retryCount > 3) {
                activity.releasePlayer();
                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                androidx.fragment.app.FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
                // When an error dialog with this tag already exists it is removed through
                // FragmentHelper and no new one is shown.
                Fragment existingDialog = supportFragmentManager.findFragmentByTag("fragment_error");
                if (existingDialog != null) {
                    FragmentHelper.removeExisting(fragmentTransaction, existingDialog, null, false);
                } else {
                    ExitDialogFragment errorDialog = ExitDialogFragment.newInstance(MyApp.strings.getPlay_back_error(), MyApp.strings.getPlay_back_error_description(), false);
                    // Mode 2 makes the dialog's responses either finish the activity or skip to
                    // the next episode.
                    errorDialog.listener = new SeriesMobileDialogCallback(activity, 2);
                    errorDialog.show(supportFragmentManager, "fragment_error");
                }
            } else {
                activity.retryCount++;
                activity.releasePlayer();
                // Retries start the same stream from position 0.
                activity.startPlayback(0, activity.streamUrl);
            }
        }
    }
}
