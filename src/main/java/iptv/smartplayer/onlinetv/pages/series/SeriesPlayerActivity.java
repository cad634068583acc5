package iptv.smartplayer.onlinetv.pages.series;

import android.content.SharedPreferences;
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
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.EpisodeAdapter;
import app.data.AppConfig;
import app.data.Session;
import app.repository.DataRepository;
import app.series.SeriesPlayerDialogCallback;
import app.series.SeriesPlayerHideRunnable;
import app.series.SeriesPlayerListener;
import app.settings.CategorySelectListener;
import app.ui.ConfirmDialog;
import app.ui.binding.PlayerControlsBaseBinding;

import iptv.smartplayer.onlinetv.app.MyApp;
import iptv.smartplayer.onlinetv.models.EpisodeModel;
import iptv.smartplayer.onlinetv.pages.movie.MoviePlayerActivity;

import java.util.ArrayList;
import java.util.List;

import reflect.TypeToken;

/**
 * TV series player: plays the episodes of one season (pref episode_models, written by
 * SeriesDetailsFragment), offers to resume a saved position, goes on to the next episode at the
 * end (SeriesPlayerListener), and has an episode list panel next to the remote-driven controls.
 */
public class SeriesPlayerActivity extends AppCompatActivity implements View.OnClickListener {
    public PlayerControlsBaseBinding binding;
    public Handler handler;
    public SeriesPlayerHideRunnable hideControlsRunnable;
    /** Same runnable as hideControlsRunnable (the name CategorySelectListener reads). */
    public SeriesPlayerHideRunnable hideRunnable;
    public SeriesPlayerHideRunnable hideInfoRunnable;
    public int controlsCountdown;
    public int infoCountdown;
    public int retryCount;
    public int episodeIndex;
    public int focusedEpisode;
    public long resumePosition;
    public String streamUrl = "";
    public String episodeId = "";
    public List<EpisodeModel> episodes = new ArrayList<>();
    public DialogFragment resumeDialog;
    public DialogFragment exitDialog;
    public ExoPlayer player;
    public Session session;
    public EpisodeAdapter episodeAdapter;
    public int seasonPos;
    public String seriesName = "";
    public String seasonName = "";
    public String tmdbId = "";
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
        binding = DataBindingUtil.setContentView(this, 2131623971);
        session = Session.getInstance();
        handler = new Handler(Looper.getMainLooper());
        hideControlsRunnable = new SeriesPlayerHideRunnable(this, 0);
        hideRunnable = hideControlsRunnable;
        hideInfoRunnable = new SeriesPlayerHideRunnable(this, 1);
        seasonPos = getIntent().getIntExtra("season_pos", 0);
        episodeIndex = getIntent().getIntExtra("position", 0);
        seriesName = textExtra("series_name");
        seasonName = textExtra("season_name");
        tmdbId = textExtra("tmdb_id");
        episodes = loadEpisodes(session);
        episodeAdapter = new EpisodeAdapter(1);
        episodeAdapter.episodes = episodes;
        episodeAdapter.season = seasonPos;
        episodeAdapter.selectedPosition = episodeIndex;
        episodeAdapter.settings = session;
        episodeAdapter.listener = new CategorySelectListener(8, this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerView.setAdapter(episodeAdapter);
        binding.infoEpgItems.setText(seasonName);
        binding.playerView.setUseController(false);
        binding.bottomRestart.setOnClickListener(this);
        binding.bottomPlay.setOnClickListener(this);
        binding.bottomEpgPrev.setOnClickListener(this);
        binding.bottomEpgNext.setOnClickListener(this);
        binding.bottomStop.setOnClickListener(this);
        binding.eighthButton.setOnClickListener(this);
        binding.ninthButton.setOnClickListener(this);
        binding.seekBar.setMax(1000);
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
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
        binding.episodeListPanel.setVisibility(View.GONE);
        if (!episodes.isEmpty()) {
            if (episodeIndex < 0 || episodeIndex >= episodes.size()) {
                episodeIndex = 0;
            }
            playEpisode(episodeIndex);
        }
        setControlsVisible(true);
        handler.post(progressTask);
    }

    public String textExtra(String key) {
        String value = getIntent().getStringExtra(key);
        return value != null ? value : "";
    }

    /** The season's episodes as SeriesDetailsFragment stored them (JSON); empty if none. */
    public static List<EpisodeModel> loadEpisodes(Session session) {
        SharedPreferences prefs = session.prefs;
        String json = prefs != null ? prefs.getString("episode_models", "") : "";
        List<EpisodeModel> list = null;
        try {
            list = Session.gson.fromJson(json, new TypeToken<List<EpisodeModel>>() {}.type);
        } catch (Exception e) {
            list = null;
        }
        return list != null ? list : new ArrayList<>();
    }

    /** Starts the episode at index: at its saved position after asking, otherwise from 0. */
    public void playEpisode(int index) {
        episodeIndex = index;
        EpisodeModel episode = episodes.get(index);
        episodeId = episode.getId();
        if (session.isM3u()) {
            streamUrl = episode.getUrl();
        } else {
            streamUrl = AppConfig.getSeriesUrl(session.getServerUrl(), session.getUsername(), session.getPassword(), episode.getId(), episode.getContainer_extension());
        }
        int previous = episodeAdapter.selectedPosition;
        episodeAdapter.selectedPosition = index;
        episodeAdapter.notifyItemChanged(previous);
        episodeAdapter.notifyItemChanged(index);
        binding.fifthTextView.setText(episode.getTitle());
        binding.infoTitle.setText(seriesName);
        DataRepository.getInstance().updateSeriesHistory(seriesName, true, seasonPos, index, () -> { });
        showInfo();
        resumePosition = getSavedPosition(episodeId);
        if (resumePosition > 0) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            ConfirmDialog dialog = ConfirmDialog.newInstance(MyApp.strings.getResume(), MyApp.strings.getResume_plyaback_from_ast_position(), MyApp.strings.getStr_yes(), MyApp.strings.getNo());
            dialog.callback = new SeriesPlayerDialogCallback(this, 0);
            resumeDialog = dialog;
            dialog.show(fragmentManager, "fragment_resume");
        } else {
            startPlayback(0L, streamUrl);
        }
    }

    public void startPlayback(long positionMs, String url) {
        releasePlayer();
        binding.imageLogo.setVisibility(View.VISIBLE);
        binding.imageView.setVisibility(View.VISIBLE);
        player = new ExoPlayer.Builder(this).build();
        binding.playerView.setPlayer(player);
        player.addListener(new SeriesPlayerListener(this));
        player.setMediaItem(MediaItem.fromUri(url == null ? "" : url), positionMs);
        player.prepare();
        player.setPlayWhenReady(true);
    }

    /** Saves the episode position and frees the player; safe to call when there is none. */
    public void releasePlayer() {
        if (player != null) {
            savePosition();
            player.release();
            player = null;
            binding.playerView.setPlayer(null);
        }
    }

    /** An ended episode is saved as position 0 so it starts over next time. */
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

    /** Starts the controls countdown; the info bar (which holds the buttons) stays up with them. */
    public void scheduleHideControls() {
        handler.removeCallbacks(hideInfoRunnable);
        binding.infoLayout.setVisibility(View.VISIBLE);
        controlsCountdown = 4;
        handler.postAtTime(hideControlsRunnable, SystemClock.uptimeMillis() + 1000L);
    }

    /**
     * Shows the controls with the new episode's title. The info bar holds the buttons, so it is
     * shown and hidden with the controls; hideInfoRunnable (kind 1) only hides the bar itself.
     */
    public void showInfo() {
        infoCountdown = 4;
        setControlsVisible(true);
    }

    /** Shows or hides the episode list panel; shown, it takes focus on the playing episode. */
    public void updateControls(boolean showEpisodes) {
        binding.episodeListPanel.setVisibility(showEpisodes ? View.VISIBLE : View.GONE);
        if (showEpisodes) {
            binding.recyclerView.scrollToPosition(episodeIndex);
            binding.recyclerView.requestFocus();
        }
    }

    /** Shows the controls with a fresh countdown and focus on play/pause, or hides them. */
    public void setControlsVisible(boolean visible) {
        handler.removeCallbacks(hideControlsRunnable);
        if (visible) {
            binding.controlsLayout.setVisibility(View.VISIBLE);
            binding.bottomPlay.requestFocus();
            scheduleHideControls();
        } else {
            binding.controlsLayout.setVisibility(View.GONE);
        }
    }

    public void updateProgress() {
        if (player == null) {
            return;
        }
        long position = Math.max(0L, player.getCurrentPosition());
        long duration = player.getDuration();
        binding.infoPosition.setText(MoviePlayerActivity.formatDuration(position));
        if (duration > 0) {
            binding.durationView.setText(MoviePlayerActivity.formatDuration(duration));
            binding.seekBar.setProgress((int) (position * 1000 / duration));
        }
    }

    public void showExitDialog() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager.findFragmentByTag("fragment_exit") != null) {
            return;
        }
        ConfirmDialog dialog = ConfirmDialog.newInstance(MyApp.strings.getExit(), MyApp.strings.getExit_description(), MyApp.strings.getStr_yes(), MyApp.strings.getNo());
        dialog.callback = new SeriesPlayerDialogCallback(this, 1);
        exitDialog = dialog;
        dialog.show(fragmentManager, "fragment_exit");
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
        } else if (id == 2131427489) {
            changeEpisode(episodeIndex - 1);
        } else if (id == 2131427493) {
            changeEpisode(episodeIndex + 1);
        } else if (id == 2131427494) {
            updateControls(binding.episodeListPanel.getVisibility() != View.VISIBLE);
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
                // Back closes the episode list, then the controls, then asks before leaving.
                if (binding.episodeListPanel.getVisibility() == View.VISIBLE) {
                    updateControls(false);
                    binding.bottomPlay.requestFocus();
                } else if (binding.controlsLayout.getVisibility() == View.VISIBLE) {
                    setControlsVisible(false);
                } else {
                    showExitDialog();
                }
                return true;
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
            case KeyEvent.KEYCODE_MEDIA_PLAY:
            case KeyEvent.KEYCODE_MEDIA_PAUSE:
                if (player != null) {
                    player.setPlayWhenReady(!player.getPlayWhenReady());
                }
                return true;
            default:
                if (binding.controlsLayout.getVisibility() != View.VISIBLE) {
                    setControlsVisible(true);
                    return true;
                }
                handler.removeCallbacks(hideControlsRunnable);
                scheduleHideControls();
                return super.dispatchKeyEvent(event);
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
