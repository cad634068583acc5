package iptv.smartplayer.onlinetv.pages.movie;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.SeekBar;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.AspectRatioFrameLayout;

import app.catchup.DispatchRunnable;
import app.data.AppConfig;
import app.data.Session;
import app.movie.player.ErrorDialogListener;
import app.movie.player.FavoriteToggleAction;
import app.movie.player.PlayerEventListener;
import app.repository.DataRepository;
import app.ui.ConfirmDialog;
import app.ui.binding.PlayerControlsBinding3;

import iptv.smartplayer.onlinetv.app.MyApp;
import iptv.smartplayer.onlinetv.models.MovieModel;

/**
 * Phone movie player: ExoPlayer with touch controls that hide after a countdown, a favourite
 * toggle with toasts, a volume overlay (infoLayout) with its own countdown, retries on errors
 * (PlayerEventListener) and an exit dialog. The resume state is saved when the player is released.
 */
public class MovieMobilePlayerActivity extends AppCompatActivity implements View.OnClickListener {
    /** Read by listeners only to make sure this class is initialised. */
    public static int initMarker;
    public PlayerControlsBinding3 binding;
    public Handler handler;
    public Runnable hideControlsTask;
    public Runnable countdownRunnable;
    public DialogFragment exitDialog;
    public Session session;
    public String streamUrl = "";
    public int retryCount;
    public String videoResolution = "";
    public int hideCountdown;
    public int controlsCountdown;
    public ExoPlayer player;
    public MovieModel movie;
    public String name = "";
    public String streamId = "";
    public String tmdbId = "";
    public boolean favorite;
    public boolean zoomed;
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
        binding = DataBindingUtil.setContentView(this, 2131623967);
        session = Session.getInstance();
        handler = new Handler(Looper.getMainLooper());
        countdownRunnable = new DispatchRunnable(5, this);
        // Counts the controls down once a second and hides them at zero.
        hideControlsTask = new Runnable() {
            @Override
            public void run() {
                if (controlsCountdown < 1) {
                    binding.controlsLayout.setVisibility(View.GONE);
                    return;
                }
                controlsCountdown--;
                handler.postAtTime(hideControlsTask, SystemClock.uptimeMillis() + 1000L);
            }
        };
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
        long startPosition = 0L;
        if (movie != null) {
            streamId = movie.getStream_id();
            favorite = movie.isIs_favorite();
            if (session.isM3u()) {
                streamUrl = movie.getUrl();
            } else {
                streamUrl = AppConfig.buildMovieUrl(session.getServerUrl(), session.getUsername(), session.getPassword(), movie.getStream_id(), movie.getExtension());
            }
            if (movie.isIs_recent()) {
                startPosition = movie.getTime();
            }
        }
        binding.titleText.setText(name);
        binding.playerView.setUseController(false);
        // PlayerView without its controller leaves taps to its parent, the root.
        binding.getRoot().setOnClickListener(this);
        binding.forwardButton.setOnClickListener(this);
        binding.playPauseButton.setOnClickListener(this);
        binding.rewindButton.setOnClickListener(this);
        binding.nextButton.setOnClickListener(this);
        binding.previousButton.setOnClickListener(this);
        binding.fullscreenButton.setOnClickListener(this);
        binding.progressBar.setMax(1000);
        binding.progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser && player != null && player.getDuration() > 0) {
                    player.seekTo(player.getDuration() * progress / 1000);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                handler.removeCallbacks(hideControlsTask);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                scheduleHideControls();
            }
        });
        binding.volumeSeekBar.setMax(100);
        binding.volumeSeekBar.setProgress(100);
        binding.volumeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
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
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                showExitDialog();
            }
        });
        startPlayer(startPosition, streamUrl);
        binding.controlsLayout.setVisibility(View.VISIBLE);
        scheduleHideControls();
        showInfo();
        handler.post(progressTask);
    }

    public void startPlayer(long positionMs, String url) {
        player = new ExoPlayer.Builder(this).build();
        binding.playerView.setPlayer(player);
        player.addListener(new PlayerEventListener(this));
        player.addAnalyticsListener(new app.tv.PlayerEventListener(1, this));
        player.setMediaItem(MediaItem.fromUri(url == null ? "" : url), positionMs);
        player.prepare();
        player.setPlayWhenReady(true);
    }

    public void releasePlayer() {
        if (player != null) {
            saveHistory(0);
            player.release();
            player = null;
            binding.playerView.setPlayer(null);
        }
    }

    /** Saves the resume state; kind picks the FavoriteToggleAction that refreshes the session. */
    public void saveHistory(int kind) {
        long position = player.getCurrentPosition();
        long duration = player.getDuration();
        if (movie != null && position > 0) {
            int progress = duration > 0 ? (int) (position * 100 / duration) : 0;
            DataRepository.getInstance().updateMovieHistory(streamId, tmdbId, true, position, progress, new FavoriteToggleAction(this, kind));
        }
    }

    public void scheduleHideControls() {
        controlsCountdown = 4;
        handler.postAtTime(hideControlsTask, SystemClock.uptimeMillis() + 1000L);
    }

    /** Shows the info overlay and restarts its countdown (DispatchRunnable kind 5). */
    public void showInfo() {
        handler.removeCallbacks(countdownRunnable);
        binding.infoLayout.setVisibility(View.VISIBLE);
        hideCountdown = 3;
        handler.postAtTime(countdownRunnable, SystemClock.uptimeMillis() + 1000L);
    }

    public void updateProgress() {
        if (player == null) {
            return;
        }
        long position = Math.max(0L, player.getCurrentPosition());
        long duration = player.getDuration();
        binding.currentTimeText.setText(MoviePlayerActivity.formatDuration(position));
        if (duration > 0) {
            binding.durationText.setText(MoviePlayerActivity.formatDuration(duration));
            binding.progressBar.setProgress((int) (position * 1000 / duration));
        }
    }

    public void showExitDialog() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager.findFragmentByTag("fragment_exit") != null) {
            return;
        }
        ConfirmDialog dialog = ConfirmDialog.newInstance(MyApp.strings.getExit(), MyApp.strings.getExit_description(), MyApp.strings.getStr_yes(), MyApp.strings.getNo());
        dialog.callback = new ErrorDialogListener(this, 0);
        exitDialog = dialog;
        dialog.show(fragmentManager, "fragment_exit");
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // A tap on the video toggles the controls; a tap on a control keeps them up.
        if (view == binding.getRoot()) {
            handler.removeCallbacks(hideControlsTask);
            if (binding.controlsLayout.getVisibility() == View.VISIBLE) {
                binding.controlsLayout.setVisibility(View.GONE);
            } else {
                binding.controlsLayout.setVisibility(View.VISIBLE);
                scheduleHideControls();
            }
            return;
        }
        handler.removeCallbacks(hideControlsTask);
        scheduleHideControls();
        if (id == 2131427469) {
            showExitDialog();
        } else if (id == 2131427487) {
            if (player != null) {
                player.setPlayWhenReady(!player.getPlayWhenReady());
            }
        } else if (id == 2131427468) {
            if (player != null) {
                player.seekTo(Math.max(0L, player.getCurrentPosition() - 10000L));
            }
        } else if (id == 2131427477) {
            if (player != null) {
                player.seekTo(player.getCurrentPosition() + 10000L);
            }
        } else if (id == 2131427476) {
            // Favourite toggle; FavoriteToggleAction 2 reports a removal, 3 an addition.
            favorite = !favorite;
            DataRepository.getInstance().setMovieFavorite(name, favorite, new FavoriteToggleAction(this, favorite ? 3 : 2));
        } else if (id == 2131427491) {
            zoomed = !zoomed;
            binding.playerView.setResizeMode(zoomed ? AspectRatioFrameLayout.RESIZE_MODE_ZOOM : AspectRatioFrameLayout.RESIZE_MODE_FIT);
        }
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
