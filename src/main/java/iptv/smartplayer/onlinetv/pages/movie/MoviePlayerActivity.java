package iptv.smartplayer.onlinetv.pages.movie;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;

import com.bumptech.glide.Glide;

import app.data.AppConfig;
import app.data.Session;
import app.movie.player.AspectRatioListener;
import app.movie.player.ErrorDialogActions;
import app.movie.player.HideControlsTask;
import app.movie.player.PlayerErrorListener;
import app.repository.DataRepository;
import app.ui.ConfirmDialog;
import app.ui.ResolutionDialogFragment;
import app.ui.binding.PlayerViewBindingBase;

import iptv.smartplayer.onlinetv.app.MyApp;
import iptv.smartplayer.onlinetv.models.MovieModel;

import java.util.ArrayList;
import java.util.Locale;

import util.ChannelCatalog;

/**
 * TV movie player: ExoPlayer with remote-driven controls that hide after a countdown, an
 * aspect-ratio picker, retries on errors (PlayerErrorListener) and an exit dialog. The position
 * and progress are saved as the movie's resume state when the player is released.
 */
public class MoviePlayerActivity extends AppCompatActivity implements View.OnClickListener {
    /** Read by listeners only to make sure this class is initialised. */
    public static int initMarker;
    public PlayerViewBindingBase binding;
    public Handler handler;
    public HideControlsTask hideControlsTask;
    public HideControlsTask hideLabelTask;
    public int controlsCountdown;
    public int labelCountdown;
    public int aspectIndex = 1;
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
    /** Ticks once a second while the activity lives and mirrors the position on the seek bar. */
    public final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            updateProgress();
            handler.postDelayed(this, 1000L);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, 2131623968);
        session = Session.getInstance();
        handler = new Handler(Looper.getMainLooper());
        hideControlsTask = new HideControlsTask(this, 0);
        hideLabelTask = new HideControlsTask(this, 1);
        name = getIntent().getStringExtra("name");
        streamId = getIntent().getStringExtra("stream_id");
        String tmdb = getIntent().getStringExtra("tmdb_id");
        tmdbId = tmdb != null ? tmdb : "";
        if (name == null) {
            name = "";
        }
        // M3U movies carry their own URL; panel movies are found by stream id and built from the
        // server credentials.
        if (session.isM3u() || streamId == null || streamId.isEmpty()) {
            movie = DataRepository.getInstance().getMovieByName(name);
        } else {
            movie = DataRepository.getInstance().getMovieByStreamId(streamId);
        }
        long startPosition = 0L;
        if (movie != null) {
            streamId = movie.getStream_id();
            if (session.isM3u()) {
                streamUrl = movie.getUrl();
            } else {
                streamUrl = AppConfig.buildMovieUrl(session.getServerUrl(), session.getUsername(), session.getPassword(), movie.getStream_id(), movie.getExtension());
            }
            // A movie in the history continues where it was left.
            if (movie.isIs_recent()) {
                startPosition = movie.getTime();
            }
            Glide.with(this).load(movie.getStreamIcon()).into(binding.subsView);
        }
        binding.txtError.setText(name);
        binding.txtWarning.setVisibility(View.GONE);
        binding.playerView.setUseController(false);
        binding.exoRwd.setOnClickListener(this);
        binding.exoFfwd.setOnClickListener(this);
        binding.exoPlayPause.setOnClickListener(this);
        binding.exoSwipeLock.setOnClickListener(this);
        binding.resizeBtn.setOnClickListener(this);
        binding.progress.setMax(1000);
        binding.progress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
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
        });
        startPlayer(startPosition, streamUrl);
        binding.exoBottomControls.setVisibility(View.VISIBLE);
        binding.exoFfwd.requestFocus();
        scheduleHideControls();
        handler.post(progressTask);
    }

    /** Builds a new player for the url and starts it at the position. */
    public void startPlayer(long positionMs, String url) {
        player = new ExoPlayer.Builder(this).build();
        binding.playerView.setPlayer(player);
        player.addListener(new PlayerErrorListener(this));
        player.addAnalyticsListener(new app.tv.PlayerEventListener(2, this));
        player.setMediaItem(MediaItem.fromUri(url == null ? "" : url), positionMs);
        player.prepare();
        player.setPlayWhenReady(true);
    }

    /** Saves the resume state and frees the player; safe to call when there is none. */
    public void releasePlayer() {
        if (player != null) {
            saveHistory();
            player.release();
            player = null;
            binding.playerView.setPlayer(null);
        }
    }

    public void saveHistory() {
        long position = player.getCurrentPosition();
        long duration = player.getDuration();
        if (movie != null && position > 0) {
            int progress = duration > 0 ? (int) (position * 100 / duration) : 0;
            DataRepository.getInstance().updateMovieHistory(streamId, tmdbId, true, position, progress, new AspectRatioListener(this, 1));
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
        binding.currentTime.setText(formatDuration(position));
        if (duration > 0) {
            binding.exoTitle.setText(formatDuration(duration));
            binding.progress.setProgress((int) (position * 1000 / duration));
        }
    }

    public static String formatDuration(long ms) {
        long seconds = ms / 1000;
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, (seconds / 60) % 60, seconds % 60);
    }

    public void showControls() {
        handler.removeCallbacks(hideControlsTask);
        binding.exoBottomControls.setVisibility(View.VISIBLE);
        scheduleHideControls();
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

    /** Exit dialog: Yes closes the player (ErrorDialogActions kind 0), No shows the controls. */
    public void showExitDialog() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager.findFragmentByTag("fragment_exit") != null) {
            return;
        }
        ConfirmDialog dialog = ConfirmDialog.newInstance(MyApp.strings.getExit(), MyApp.strings.getExit_description(), MyApp.strings.getStr_yes(), MyApp.strings.getNo());
        dialog.callback = new ErrorDialogActions(this, 0);
        exitDialog = dialog;
        dialog.show(fragmentManager, "fragment_exit");
    }

    public void showAspectDialog() {
        FragmentManager fragmentManager = getSupportFragmentManager();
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
        int id = view.getId();
        if (id == 2131427469) {
            showExitDialog();
        } else if (id == 2131427487) {
            togglePlayback();
        } else if (id == 2131427468) {
            seekBy(-10000L);
        } else if (id == 2131427477) {
            seekBy(10000L);
        } else if (id == 2131427493) {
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
                if (binding.exoBottomControls.getVisibility() == View.VISIBLE) {
                    handler.removeCallbacks(hideControlsTask);
                    binding.exoBottomControls.setVisibility(View.GONE);
                } else {
                    showExitDialog();
                }
                return true;
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
            case KeyEvent.KEYCODE_MEDIA_PLAY:
            case KeyEvent.KEYCODE_MEDIA_PAUSE:
                togglePlayback();
                showControls();
                return true;
            case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD:
                seekBy(10000L);
                showControls();
                return true;
            case KeyEvent.KEYCODE_MEDIA_REWIND:
                seekBy(-10000L);
                showControls();
                return true;
            default:
                // The first key press only brings the controls up, with focus on play/pause.
                if (binding.exoBottomControls.getVisibility() != View.VISIBLE) {
                    showControls();
                    binding.exoFfwd.requestFocus();
                    return true;
                }
                handler.removeCallbacks(hideControlsTask);
                scheduleHideControls();
                return super.dispatchKeyEvent(event);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (player != null) {
            saveHistory();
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
