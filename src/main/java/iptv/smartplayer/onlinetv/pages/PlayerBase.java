package iptv.smartplayer.onlinetv.pages;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import app.data.Session;
import app.ui.ConfirmCallback;
import app.ui.ConfirmDialog;

import iptv.smartplayer.onlinetv.R;
import iptv.smartplayer.onlinetv.app.MyApp;

import java.util.Locale;

/**
 * What the movie and series players share: the ExoPlayer, the seek bar with its two times, the
 * state saved when the player pauses or is released, the controls countdown, the play/pause and
 * seek buttons and the exit dialog.
 */
public abstract class PlayerBase extends AppCompatActivity implements SeekBar.OnSeekBarChangeListener {
    public Handler handler;
    /** Counts the controls down (controlsCountdown) and hides them at zero. */
    public Runnable hideControlsTask;
    /**
     * Seconds left before the touch controls hide; reset to 4 by scheduleHideControls.
     */
    public int controlsCountdown;
    public int retryCount;
    public String streamUrl = "";
    public String tmdbId = "";
    public Session session;
    public DialogFragment exitDialog;
    public ExoPlayer player;
    public PlayerView playerView;
    public SeekBar progressBar;
    public TextView positionText;
    public TextView durationText;
    /** The phone players' info overlay, hidden by countdownRunnable when hideCountdown runs out. */
    public View infoView;
    public Runnable countdownRunnable;
    public int hideCountdown;
    /** Ticks once a second while the activity lives and mirrors the position on the seek bar. */
    public final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            updateProgress();
            // The task posts itself again even when there is no player; updateProgress then
            // returns early. It stops only when onDestroy clears the handler.
            handler.postDelayed(this, 1000L);
        }
    };

    /** Saves what is played: kind 0 when the player is released, 1 when it pauses. */
    public abstract void saveHistory(int kind);

    /** Adds the activity's playback and analytics listeners to a new player. */
    public abstract void addListeners(ExoPlayer player);

    public abstract void showExitDialog();

    /** Takes the session, a main-thread handler, the player view and the seek bar with its times. */
    public void initPlayer(PlayerView view, SeekBar bar, TextView position, TextView duration) {
        // Must run before anything else here, because onDestroy uses the handler without a null
        // check.
        session = Session.getInstance();
        handler = new Handler(Looper.getMainLooper());
        playerView = view;
        progressBar = bar;
        positionText = position;
        durationText = duration;
        // The built-in controller is off; this activity's own views drive the player.
        playerView.setUseController(false);
        // The seek bar counts in thousandths of the duration, so 250 means a quarter of the way
        // in.
        progressBar.setMax(1000);
        progressBar.setOnSeekBarChangeListener(this);
    }

    /**
     * The phone players' touch controls: they hide at the end of their countdown, which holds
     * while the seek bar is dragged; the volume bar sets the volume and shows the info overlay;
     * Back asks before leaving.
     */
    public void initTouchControls(View controls, View info, SeekBar volume, Runnable countdown) {
        infoView = info;
        countdownRunnable = countdown;
        hideControlsTask = new Runnable() {
            @Override
            public void run() {
                // Starting at 4 it ticks 4→3→2→1→0, and the fifth tick hides the controls, about
                // five seconds in all.
                if (controlsCountdown < 1) {
                    controls.setVisibility(View.GONE);
                    return;
                }
                controlsCountdown--;
                handler.postAtTime(hideControlsTask, SystemClock.uptimeMillis() + 1000L);
            }
        };
        // The range is 0–100 so that progress / 100 gives the player's 0–1 volume; it starts at
        // full volume.
        volume.setMax(100);
        volume.setProgress(100);
        volume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only a drag changes the volume; a progress value set in code does not change it
                // or show the overlay.
                if (fromUser && player != null) {
                    player.setVolume(progress / 100f);
                    showInfo();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // Bound to this activity, so the callback is dropped when the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                showExitDialog();
            }
        });
    }

    /** Shows the info overlay and restarts its countdown. */
    public void showInfo() {
        // Removing first keeps a single countdown running; otherwise each call would add another
        // and the overlay would hide sooner.
        handler.removeCallbacks(countdownRunnable);
        infoView.setVisibility(View.VISIBLE);
        // countdownRunnable reads this value and counts it down.
        hideCountdown = 3;
        handler.postAtTime(countdownRunnable, SystemClock.uptimeMillis() + 1000L);
    }

    /** The intent's text extra, "" when it has none. */
    public String textExtra(String key) {
        String value = getIntent().getStringExtra(key);
        return value != null ? value : "";
    }

    /** Builds a new player for the url and starts it at the position. */
    public void startPlayer(long positionMs, String url) {
        // An existing player is not released here; call releasePlayer first or the old one keeps
        // playing.
        player = new ExoPlayer.Builder(this).build();
        playerView.setPlayer(player);
        addListeners(player);
        // A null url becomes an empty URI. positionMs is where playback starts, in milliseconds.
        player.setMediaItem(MediaItem.fromUri(url == null ? "" : url), positionMs);
        player.prepare();
        player.setPlayWhenReady(true);
    }

    /** Saves the state and frees the player; safe to call when there is none. */
    public void releasePlayer() {
        if (player != null) {
            // History is saved before release because the position can still be read then.
            saveHistory(0);
            player.release();
            player = null;
            playerView.setPlayer(null);
        }
    }

    /** Starts the controls countdown: they hide about five seconds from now. */
    public void scheduleHideControls() {
        controlsCountdown = 4;
        handler.postAtTime(hideControlsTask, SystemClock.uptimeMillis() + 1000L);
    }

    public void updateProgress() {
        if (player == null) {
            return;
        }
        // The position is clamped at 0 so the time text never shows a negative value.
        long position = Math.max(0L, player.getCurrentPosition());
        long duration = player.getDuration();
        positionText.setText(formatDuration(position));
        // While the duration is unknown (0 or negative), only the position text changes.
        if (duration > 0) {
            durationText.setText(formatDuration(duration));
            // With 30 min played of 2 h: 1,800,000 × 1000 / 7,200,000 = 250. The product is a
            // long, so it does not overflow.
            progressBar.setProgress((int) (position * 1000 / duration));
        }
    }

    public void togglePlayback() {
        if (player != null) {
            player.setPlayWhenReady(!player.getPlayWhenReady());
        }
    }

    public void seekBy(long deltaMs) {
        if (player != null) {
            // Rewinding near the start stops at 0 rather than going negative.
            player.seekTo(Math.max(0L, player.getCurrentPosition() + deltaMs));
        }
    }

    /** The buttons all players have: exit, play/pause, rewind and forward; false for others. */
    public boolean onPlayerButton(int id) {
        if (id == R.id.btnCloseBanner) {
            showExitDialog();
        } else if (id == R.id.btnPlayPause) {
            togglePlayback();
        } else if (id == R.id.v_008c) {
            seekBy(-10000L);
        } else if (id == R.id.v_0095) {
            seekBy(10000L);
        } else {
            return false;
        }
        return true;
    }

    public static String formatDuration(long ms) {
        // 3,725,000 ms gives "01:02:05". Hours do not wrap, so 100 h gives "100:00:00".
        long seconds = ms / 1000;
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, (seconds / 60) % 60, seconds % 60);
    }

    /** The exit dialog; Yes (onPlayNext) closes the player, No (onExit) shows the controls. */
    public void showExitDialog(ConfirmCallback callback) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // While the dialog is showing, further calls do nothing, so repeated Back presses do not
        // stack dialogs.
        if (fragmentManager.findFragmentByTag("fragment_exit") != null) {
            return;
        }
        ConfirmDialog dialog = ConfirmDialog.newInstance(MyApp.strings.getExit(), MyApp.strings.getExit_description(), MyApp.strings.getStr_yes(), MyApp.strings.getNo());
        dialog.callback = callback;
        exitDialog = dialog;
        dialog.show(fragmentManager, "fragment_exit");
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser && player != null && player.getDuration() > 0) {
            // Progress 500 on a 1 h stream seeks to 3,600,000 × 500 / 1000 = 1,800,000 ms.
            player.seekTo(player.getDuration() * progress / 1000);
        }
    }

    /** With touch controls, their countdown holds while the seek bar is dragged. */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Only initTouchControls sets infoView, so players without touch controls skip the
        // countdown here.
        if (infoView != null) {
            handler.removeCallbacks(hideControlsTask);
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (infoView != null) {
            scheduleHideControls();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (player != null) {
            // History is saved before pausing so it records the position playback stopped at.
            saveHistory(1);
            player.setPlayWhenReady(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (player != null) {
            player.setPlayWhenReady(true);
        }
    }

    @Override
    protected void onDestroy() {
        // The progress task and both countdowns are cleared before the player is freed, so none of
        // them runs on a released player.
        handler.removeCallbacksAndMessages(null);
        releasePlayer();
        super.onDestroy();
    }
}
