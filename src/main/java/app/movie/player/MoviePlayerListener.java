/*
 * Media3 listener for the movie player activity. When a stream ends or hits a behind-live-window
 * error, it releases the player and starts it again at 0 on streamUrl. Other errors retry while
 * retryCount allows; then the player is released and one error dialog is shown. The poster and
 * logo views are hidden once playback reaches READY, or when the player restarts after a
 * behind-live-window error.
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
import iptv.smartplayer.onlinetv.pages.movie.MoviePlayerActivity;

public final class MoviePlayerListener implements Player.Listener {
    public final MoviePlayerActivity player;

    public MoviePlayerListener(MoviePlayerActivity player) {
        this.player = player;
    }

    @Override
    public final void onPlaybackStateChanged(int playbackState) {
        MoviePlayerActivity activity = player;
        if (playbackState == Player.STATE_ENDED) {
            activity.releasePlayer();
            activity.startPlayer(0L, activity.streamUrl);
            return;
        }
        // READY resets retryCount, so each new run of failures gets four retries again.
        if (playbackState == Player.STATE_READY) {
            activity.retryCount = 0;
            activity.binding.posterView.setVisibility(View.GONE);
            activity.binding.logoView.setVisibility(View.GONE);
        } else if (playbackState == Player.STATE_BUFFERING && activity.binding.controlsLayout.getVisibility() == View.VISIBLE) {
            activity.handler.removeCallbacks(activity.hideControlsTask);
            activity.scheduleHideControls();
        }
    }

    @Override
    public final void onPlayerError(PlaybackException error) {
        MoviePlayerActivity activity = player;
        // Restarting here leaves retryCount unchanged.
        if (error.errorCode == PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW) {
            activity.binding.posterView.setVisibility(View.GONE);
            activity.binding.logoView.setVisibility(View.GONE);
            activity.releasePlayer();
            activity.startPlayer(0L, activity.streamUrl);
            return;
        }
        int retries = activity.retryCount;
        // Counts 0 to 3 each retry and increment the count, and an error at count 4 ends playback:
        // five failures in a row without reaching READY bring up the dialog.
        if (retries > 3) {
            activity.releasePlayer();
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            Fragment fragment = fragmentManager.findFragmentByTag("fragment_error");
            // An error fragment that is already present goes to FragmentHelper.removeExisting, and
            // no new dialog is shown.
            if (fragment != null) {
                FragmentHelper.removeExisting(fragmentTransaction, fragment, null, false);
                return;
            }
            ExitDialogFragment dialog = ExitDialogFragment.newInstance(MyApp.strings.getPlay_back_error(), MyApp.strings.getPlay_back_error_description(), true);
            // Kind 1 only finishes the activity when the dialog is confirmed.
            dialog.listener = new MoviePlayerDialogCallback(activity, 1);
            dialog.show(fragmentManager, "fragment_error");
            return;
        }
        activity.retryCount = retries + 1;
        activity.releasePlayer();
        activity.startPlayer(0L, activity.streamUrl);
    }
}
