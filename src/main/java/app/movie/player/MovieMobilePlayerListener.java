/*
 * Media3 listener that keeps the mobile movie player going. When a stream ends or hits a
 * behind-live-window error, it releases the player and starts it again at 0 on streamUrl. Other
 * errors retry the same way while retryCount allows; after that, the listener shows one error
 * dialog whose callback finishes the activity. Buffering while the controls are shown restarts
 * their hide countdown.
 */
package app.movie.player;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;

import app.adapter.FragmentHelper;

import app.ui.ExitDialogFragment;

import iptv.smartplayer.onlinetv.app.MyApp;
import iptv.smartplayer.onlinetv.pages.movie.MovieMobilePlayerActivity;

public final class MovieMobilePlayerListener implements Player.Listener {
    public final MovieMobilePlayerActivity player;

    public MovieMobilePlayerListener(MovieMobilePlayerActivity player) {
        this.player = player;
    }

    @Override
    public final void onPlaybackStateChanged(int playbackState) {
        MovieMobilePlayerActivity activity = player;
        // At the end the stream is reopened from position 0 rather than left
        // stopped.
        if (playbackState == Player.STATE_ENDED) {
            activity.releasePlayer();
            activity.startPlayer(0L, activity.streamUrl);
            return;
        }
        // Reaching READY clears the retry count so later failures get the
        // full retry budget.
        if (playbackState == Player.STATE_READY) {
            activity.retryCount = 0;
        } else if (playbackState == Player.STATE_BUFFERING && activity.binding.controlsLayout.getVisibility() == View.VISIBLE) {
            activity.handler.removeCallbacks(activity.hideControlsTask);
            activity.scheduleHideControls();
        }
    }

    @Override
    public final void onPlayerError(PlaybackException error) {
        MovieMobilePlayerActivity activity = player;
        // This error restarts the stream without touching retryCount.
        if (error.errorCode == PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW) {
            activity.releasePlayer();
            activity.startPlayer(0L, activity.streamUrl);
            return;
        }
        int retries = activity.retryCount;
        // Four retries are made: errors at counts 0 to 3 each restart and increment the count, so
        // the fifth error in a row, at count 4, gives up.
        if (retries > 3) {
            activity.releasePlayer();
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            Fragment fragment = fragmentManager.findFragmentByTag("fragment_error");
            // If an error fragment is already present, it is passed to
            // FragmentHelper.removeExisting and no new dialog is shown.
            if (fragment != null) {
                FragmentHelper.removeExisting(fragmentTransaction, fragment, null, false);
                return;
            }
            ExitDialogFragment dialog = ExitDialogFragment.newInstance(MyApp.strings.getPlay_back_error(), MyApp.strings.getPlay_back_error_description(), true);
            // Kind 1 finishes the activity when the dialog is confirmed.
            dialog.listener = new MovieMobileDialogCallback(activity, 1);
            dialog.show(fragmentManager, "fragment_error");
            return;
        }
        activity.retryCount = retries + 1;
        activity.releasePlayer();
        activity.startPlayer(0L, activity.streamUrl);
    }
}
