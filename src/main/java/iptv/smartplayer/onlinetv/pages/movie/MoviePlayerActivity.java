/*
 * Runs a movie on a TV with remote-driven controls, on top of MoviePlayerBase. onCreate binds the
 * layout, lets loadMovie pick the movie, its URL and the resume position, creates the hide tasks,
 * starts the player at that position and posts progressTask. Clicks and remote keys go through
 * showControls or the same removeCallbacks-then-scheduleHideControls pair, so any pending
 * hideControlsTask is removed before the countdown is scheduled again.
 */
package iptv.smartplayer.onlinetv.pages.movie;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.media3.exoplayer.ExoPlayer;

import com.bumptech.glide.Glide;

import app.movie.player.AspectRatioListener;
import app.movie.player.MoviePlayerDialogCallback;
import app.movie.player.HideControlsTask;
import app.movie.player.MoviePlayerListener;
import app.ui.ResolutionDialogFragment;
import app.ui.binding.ActivityMoviePlayerBinding;

import io.realm.Realm;

import iptv.smartplayer.onlinetv.R;
import java.util.ArrayList;

import util.ChannelCatalog;

/**
 * TV movie player: ExoPlayer with remote-driven controls that hide after a countdown, an
 * aspect-ratio picker, retries on errors (MoviePlayerListener) and an exit dialog. The position
 * and progress are saved as the movie's resume state when the player is released.
 */
public class MoviePlayerActivity extends MoviePlayerBase implements View.OnClickListener {
    public ActivityMoviePlayerBinding binding;
    public HideControlsTask hideLabelTask;
    public int labelCountdown;
    /**
     * Index handed to the aspect dialog as its selected row; it starts at 1, the second entry of
     * ChannelCatalog.getAspectRatioLabels().
     */
    public int aspectIndex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_movie_player);
        // Must follow setContentView, as it takes the bound views. It returns the saved position
        // when the movie is in the history as recent, else 0, and it sets streamUrl for
        // startPlayer below unless no movie was found.
        long startPosition = loadMovie(binding.playerView, binding.progress, binding.currentTime, binding.exoTitle);
        // Created before the first scheduleHideControls and before any click or key can call
        // removeCallbacks on it.
        hideControlsTask = new HideControlsTask(this, 0);
        hideLabelTask = new HideControlsTask(this, 1);
        // movie stays null when neither the name nor the stream id matched, and the poster is then
        // left unset.
        if (movie != null) {
            Glide.with(this).load(movie.getStreamIcon()).into(binding.posterView);
        }
        binding.txtError.setText(name);
        binding.titleView.setVisibility(View.GONE);
        binding.exoRwd.setOnClickListener(this);
        binding.exoFfwd.setOnClickListener(this);
        binding.exoPlayPause.setOnClickListener(this);
        binding.exoSwipeLock.setOnClickListener(this);
        binding.resizeBtn.setOnClickListener(this);
        startPlayer(startPosition, streamUrl);
        binding.controlsLayout.setVisibility(View.VISIBLE);
        binding.exoFfwd.requestFocus();
        scheduleHideControls();
        handler.post(progressTask);
    }

    @Override
    public void addListeners(ExoPlayer player) {
        player.addListener(new MoviePlayerListener(this));
        // Analytics listener kind 2; the phone movie player registers kind 1.
        player.addAnalyticsListener(new app.tv.PlayerEventListener(2, this));
    }

    @Override
    public Realm.Transaction.OnSuccess historySaved(int kind) {
        // Every kind, 0 after release and 1 after a pause, gets the same AspectRatioListener kind
        // 1 as the success callback of the history update.
        return new AspectRatioListener(this, 1);
    }

    public void showControls() {
        handler.removeCallbacks(hideControlsTask);
        binding.controlsLayout.setVisibility(View.VISIBLE);
        scheduleHideControls();
    }

    /** Exit dialog: Yes closes the player (MoviePlayerDialogCallback kind 0), No shows the controls. */
    @Override
    public void showExitDialog() {
        showExitDialog(new MoviePlayerDialogCallback(this, 0));
    }

    public void showAspectDialog() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // A second press while the dialog is up does nothing, instead of stacking another dialog.
        if (fragmentManager.findFragmentByTag("fragment_resolution") != null) {
            return;
        }
        ResolutionDialogFragment dialog = new ResolutionDialogFragment();
        dialog.items = new ArrayList(ChannelCatalog.getAspectRatioLabels());
        dialog.selectedIndex = aspectIndex;
        dialog.listener = new AspectRatioListener(this, 0);
        dialog.show(fragmentManager, "fragment_resolution");
    }

    @Override
    public void onClick(View view) {
        showControls();
        // onPlayerButton always runs first; only when it returns false is the id compared with
        // R.id.v_00a5, which opens the aspect dialog.
        if (!onPlayerButton(view.getId()) && view.getId() == R.id.v_00a5) {
            showAspectDialog();
        }
    }

    /** Remote keys: every key-down keeps the controls up; the first one only shows them. */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() != KeyEvent.ACTION_DOWN) {
            return super.dispatchKeyEvent(event);
        }
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_BACK:
                // Back first hides shown controls, then asks before leaving.
                if (binding.controlsLayout.getVisibility() == View.VISIBLE) {
                    handler.removeCallbacks(hideControlsTask);
                    binding.controlsLayout.setVisibility(View.GONE);
                } else {
                    showExitDialog();
                }
                // Consuming Back keeps the activity from closing without the dialog.
                return true;
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
            case KeyEvent.KEYCODE_MEDIA_PLAY:
            case KeyEvent.KEYCODE_MEDIA_PAUSE:
                togglePlayback();
                showControls();
                return true;
            case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD:
                // Fast-forward and rewind use the same step, +10000 and -10000, and keep the
                // controls up afterwards.
                seekBy(10000L);
                showControls();
                return true;
            case KeyEvent.KEYCODE_MEDIA_REWIND:
                seekBy(-10000L);
                showControls();
                return true;
            default:
                // The first key press only brings the controls up, with focus on play/pause.
                if (binding.controlsLayout.getVisibility() != View.VISIBLE) {
                    showControls();
                    binding.exoFfwd.requestFocus();
                    // Consumed, so this first press doesn't also act on the focused button.
                    return true;
                }
                handler.removeCallbacks(hideControlsTask);
                scheduleHideControls();
                // With the controls already up, the countdown restarts and the key goes on to the
                // focused view for navigation.
                return super.dispatchKeyEvent(event);
        }
    }
}
