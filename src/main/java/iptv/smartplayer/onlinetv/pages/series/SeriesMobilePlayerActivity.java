package iptv.smartplayer.onlinetv.pages.series;

import android.content.SharedPreferences;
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
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.AspectRatioFrameLayout;

import app.catchup.DispatchRunnable;
import app.data.AppConfig;
import app.data.Session;
import app.repository.DataRepository;
import app.series.SeriesMobileControlsListener;
import app.series.SeriesMobileDialogCallback;
import app.series.SeriesMobilePlayerListener;
import app.ui.ConfirmDialog;
import app.ui.SeriesEpisodesDialog;
import app.ui.binding.PlayerControlsBinding5;

import iptv.smartplayer.onlinetv.app.MyApp;
import iptv.smartplayer.onlinetv.models.EpisodeModel;
import iptv.smartplayer.onlinetv.pages.movie.MoviePlayerActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Phone series player: the twin of SeriesPlayerActivity with touch controls (a tap on the video
 * shows them, a tap on them hides them), an info overlay with a countdown and an episodes dialog
 * (SeriesEpisodesDialog) instead of the side panel.
 */
public class SeriesMobilePlayerActivity extends AppCompatActivity implements View.OnClickListener {
    public PlayerControlsBinding5 binding;
    public Handler handler;
    public Runnable hideControlsRunnable;
    public Runnable countdownRunnable;
    public DialogFragment resumeDialog;
    public DialogFragment exitDialog;
    public SeriesEpisodesDialog episodesDialog;
    public List<EpisodeModel> episodes = new ArrayList<>();
    public int episodeIndex;
    public String episodeId = "";
    public long resumePosition;
    public String streamUrl = "";
    public int retryCount;
    public int hideCountdown;
    public int controlsCountdown;
    public ExoPlayer player;
    public Session session;
    public int seasonPos;
    public String seriesName = "";
    public String seasonName = "";
    public String tmdbId = "";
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
        binding = DataBindingUtil.setContentView(this, 2131623970);
        session = Session.getInstance();
        handler = new Handler(Looper.getMainLooper());
        countdownRunnable = new DispatchRunnable(9, this);
        hideControlsRunnable = new Runnable() {
            @Override
            public void run() {
                if (controlsCountdown < 1) {
                    binding.controlsLayout.setVisibility(View.GONE);
                    return;
                }
                controlsCountdown--;
                handler.postAtTime(hideControlsRunnable, SystemClock.uptimeMillis() + 1000L);
            }
        };
        seasonPos = getIntent().getIntExtra("season_pos", 0);
        episodeIndex = getIntent().getIntExtra("position", 0);
        seriesName = textExtra("series_name");
        seasonName = textExtra("season_name");
        tmdbId = textExtra("tmdb_id");
        episodes = SeriesPlayerActivity.loadEpisodes(session);
        binding.playerView.setUseController(false);
        // PlayerView without its controller leaves taps to its parent, the root.
        binding.getRoot().setOnClickListener(new SeriesMobileControlsListener(this, 1));
        binding.controlsLayout.setOnClickListener(new SeriesMobileControlsListener(this, 0));
        binding.fastForwardButton.setOnClickListener(this);
        binding.repeatButton.setOnClickListener(this);
        binding.rewindButton.setOnClickListener(this);
        binding.skipNextButton.setOnClickListener(this);
        binding.skipPreviousButton.setOnClickListener(this);
        binding.castButton.setOnClickListener(this);
        binding.settingsButton.setOnClickListener(this);
        binding.shuffleButton.setOnClickListener(this);
        binding.volumeBar.setMax(1000);
        binding.volumeBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser && player != null && player.getDuration() > 0) {
                    player.seekTo(player.getDuration() * progress / 1000);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                handler.removeCallbacks(hideControlsRunnable);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                scheduleHideControls();
            }
        });
        binding.progressBar.setMax(100);
        binding.progressBar.setProgress(100);
        binding.progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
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
        if (!episodes.isEmpty()) {
            if (episodeIndex < 0 || episodeIndex >= episodes.size()) {
                episodeIndex = 0;
            }
            playEpisode(episodeIndex);
        }
        binding.controlsLayout.setVisibility(View.VISIBLE);
        scheduleHideControls();
        handler.post(progressTask);
    }

    public String textExtra(String key) {
        String value = getIntent().getStringExtra(key);
        return value != null ? value : "";
    }

    public void playEpisode(int index) {
        episodeIndex = index;
        EpisodeModel episode = episodes.get(index);
        episodeId = episode.getId();
        if (session.isM3u()) {
            streamUrl = episode.getUrl();
        } else {
            streamUrl = AppConfig.getSeriesUrl(session.getServerUrl(), session.getUsername(), session.getPassword(), episode.getId(), episode.getContainer_extension());
        }
        binding.titleLabel.setText(episode.getTitle());
        DataRepository.getInstance().updateSeriesHistory(seriesName, true, seasonPos, index, () -> { });
        showInfo();
        resumePosition = getSavedPosition(episodeId);
        if (resumePosition > 0) {
            ConfirmDialog dialog = ConfirmDialog.newInstance(MyApp.strings.getResume(), MyApp.strings.getResume_plyaback_from_ast_position(), MyApp.strings.getStr_yes(), MyApp.strings.getNo());
            dialog.callback = new SeriesMobileDialogCallback(this, 0);
            resumeDialog = dialog;
            dialog.show(getSupportFragmentManager(), "fragment_resume");
        } else {
            startPlayback(0L, streamUrl);
        }
    }

    public void startPlayback(long positionMs, String url) {
        releasePlayer();
        player = new ExoPlayer.Builder(this).build();
        binding.playerView.setPlayer(player);
        player.addListener(new SeriesMobilePlayerListener(this));
        player.setMediaItem(MediaItem.fromUri(url == null ? "" : url), positionMs);
        player.prepare();
        player.setPlayWhenReady(true);
    }

    public void releasePlayer() {
        if (player != null) {
            savePosition();
            player.release();
            player = null;
            binding.playerView.setPlayer(null);
        }
    }

    public void savePosition() {
        SharedPreferences prefs = session.prefs;
        if (prefs != null && episodeId != null && !episodeId.isEmpty()) {
            long position = player.getPlaybackState() == Player.STATE_ENDED ? 0L : Math.max(0L, player.getCurrentPosition());
            prefs.edit().putLong("episode_position_" + episodeId, position).apply();
        }
    }

    public long getSavedPosition(String id) {
        SharedPreferences prefs = session.prefs;
        return prefs != null ? prefs.getLong("episode_position_" + id, 0L) : 0L;
    }

    public void scheduleHideControls() {
        controlsCountdown = 4;
        handler.postAtTime(hideControlsRunnable, SystemClock.uptimeMillis() + 1000L);
    }

    /** Shows the info overlay and restarts its countdown (DispatchRunnable default kind). */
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
        binding.positionText.setText(MoviePlayerActivity.formatDuration(position));
        if (duration > 0) {
            binding.durationText.setText(MoviePlayerActivity.formatDuration(duration));
            binding.volumeBar.setProgress((int) (position * 1000 / duration));
        }
    }

    public void showExitDialog() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager.findFragmentByTag("fragment_exit") != null) {
            return;
        }
        ConfirmDialog dialog = ConfirmDialog.newInstance(MyApp.strings.getExit(), MyApp.strings.getExit_description(), MyApp.strings.getStr_yes(), MyApp.strings.getNo());
        dialog.callback = new SeriesMobileDialogCallback(this, 1);
        exitDialog = dialog;
        dialog.show(fragmentManager, "fragment_exit");
    }

    /** The season's episodes; choosing one plays it (BiConsumerAdapter kind 1). */
    public void showEpisodesDialog() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager.findFragmentByTag("fragment_episodes") != null) {
            return;
        }
        SeriesEpisodesDialog dialog = new SeriesEpisodesDialog();
        dialog.episodes = episodes;
        dialog.startIndex = episodeIndex;
        dialog.season = seasonPos;
        dialog.listener = new SeriesMobileDialogCallback(this, 1);
        episodesDialog = dialog;
        dialog.show(fragmentManager, "fragment_episodes");
    }

    public void changeEpisode(int index) {
        if (index >= 0 && index < episodes.size()) {
            releasePlayer();
            playEpisode(index);
        }
    }

    @Override
    public void onClick(View view) {
        handler.removeCallbacks(hideControlsRunnable);
        scheduleHideControls();
        int id = view.getId();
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
        } else if (id == 2131427474) {
            changeEpisode(episodeIndex - 1);
        } else if (id == 2131427493) {
            changeEpisode(episodeIndex + 1);
        } else if (id == 2131427494) {
            showEpisodesDialog();
        } else if (id == 2131427491) {
            zoomed = !zoomed;
            binding.playerView.setResizeMode(zoomed ? AspectRatioFrameLayout.RESIZE_MODE_ZOOM : AspectRatioFrameLayout.RESIZE_MODE_FIT);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (player != null) {
            savePosition();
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
