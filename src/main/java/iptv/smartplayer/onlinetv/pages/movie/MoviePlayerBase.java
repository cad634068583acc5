package iptv.smartplayer.onlinetv.pages.movie;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import app.data.AppConfig;
import app.data.Session;
import app.repository.DataRepository;
import app.ui.ConfirmCallback;
import app.ui.ConfirmDialog;

import io.realm.Realm;

import iptv.smartplayer.onlinetv.app.MyApp;
import iptv.smartplayer.onlinetv.models.MovieModel;

import java.util.Locale;

/**
 * What the TV and the phone movie player share: the movie of the intent (extras name, stream_id,
 * tmdb_id) and its URL, the ExoPlayer, the seek bar with its two times, the resume state saved
 * when the player pauses or is released, the controls countdown and the exit dialog.
 */
public abstract class MoviePlayerBase extends AppCompatActivity implements SeekBar.OnSeekBarChangeListener {
    /** Read by listeners only to make sure this class is initialised. */
    public static int initMarker;
    public Handler handler;
    /** Counts the controls down (controlsCountdown) and hides them at zero. */
    public Runnable hideControlsTask;
    public int controlsCountdown;
    public int retryCount;
    public String streamUrl = "";
    public String videoResolution = "";
    public Session session;
    public DialogFragment exitDialog;
    public ExoPlayer player;
    public MovieModel movie;
    public String name = "";
    public String streamId = "";
    public String tmdbId = "";
    public PlayerView playerView;
    public SeekBar progressBar;
    public TextView positionText;
    public TextView durationText;
    /** Ticks once a second while the activity lives and mirrors the position on the seek bar. */
    public final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            updateProgress();
            handler.postDelayed(this, 1000L);
        }
    };

    /** The resume-state callback: kind 0 after release, 1 after a pause. */
    public abstract Realm.Transaction.OnSuccess historySaved(int kind);

    /** Adds the activity's playback and analytics listeners to a new player. */
    public abstract void addListeners(ExoPlayer player);

    /**
     * Finds the movie of the intent and its URL. M3U movies carry their own URL; panel movies are
     * found by stream id and built from the server credentials. Returns the position to start at:
     * where a movie in the history was left, else 0.
     */
    public long loadMovie(PlayerView view, SeekBar bar, TextView position, TextView duration) {
        session = Session.getInstance();
        handler = new Handler(Looper.getMainLooper());
        playerView = view;
        progressBar = bar;
        positionText = position;
        durationText = duration;
        playerView.setUseController(false);
        progressBar.setMax(1000);
        progressBar.setOnSeekBarChangeListener(this);
        name = getIntent().getStringExtra("name");
        streamId = getIntent().getStringExtra("stream_id");
        String tmdb = getIntent().getStringExtra("tmdb_id");
        tmdbId = tmdb != null ? tmdb : "";
        if (name == null) {
            name = "";
        }
        if (session.isM3u() || streamId == null || streamId.isEmpty()) {
            movie = DataRepository.getInstance().getMovieByName(name);
        } else {
            movie = DataRepository.getInstance().getMovieByStreamId(streamId);
        }
        if (movie == null) {
            return 0L;
        }
        streamId = movie.getStream_id();
        if (session.isM3u()) {
            streamUrl = movie.getUrl();
        } else {
            streamUrl = AppConfig.buildMovieUrl(session.getServerUrl(), session.getUsername(), session.getPassword(), movie.getStream_id(), movie.getExtension());
        }
        return movie.isIs_recent() ? movie.getTime() : 0L;
    }

    /** Builds a new player for the url and starts it at the position. */
    public void startPlayer(long positionMs, String url) {
        player = new ExoPlayer.Builder(this).build();
        playerView.setPlayer(player);
        addListeners(player);
        player.setMediaItem(MediaItem.fromUri(url == null ? "" : url), positionMs);
        player.prepare();
        player.setPlayWhenReady(true);
    }

    /** Saves the resume state and frees the player; safe to call when there is none. */
    public void releasePlayer() {
        if (player != null) {
            saveHistory(0);
            player.release();
            player = null;
            playerView.setPlayer(null);
        }
    }

    public void saveHistory(int kind) {
        long position = player.getCurrentPosition();
        long duration = player.getDuration();
        if (movie != null && position > 0) {
            int progress = duration > 0 ? (int) (position * 100 / duration) : 0;
            DataRepository.getInstance().updateMovieHistory(streamId, tmdbId, true, position, progress, historySaved(kind));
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
        long position = Math.max(0L, player.getCurrentPosition());
        long duration = player.getDuration();
        positionText.setText(formatDuration(position));
        if (duration > 0) {
            durationText.setText(formatDuration(duration));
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
            player.seekTo(Math.max(0L, player.getCurrentPosition() + deltaMs));
        }
    }

    public static String formatDuration(long ms) {
        long seconds = ms / 1000;
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, (seconds / 60) % 60, seconds % 60);
    }

    /** The exit dialog; Yes (onPlayNext) closes the player, No (onExit) shows the controls. */
    public void showExitDialog(ConfirmCallback callback) {
        FragmentManager fragmentManager = getSupportFragmentManager();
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
            player.seekTo(player.getDuration() * progress / 1000);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (player != null) {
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
        handler.removeCallbacksAndMessages(null);
        releasePlayer();
        super.onDestroy();
    }
}
