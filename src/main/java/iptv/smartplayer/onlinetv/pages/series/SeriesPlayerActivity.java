package iptv.smartplayer.onlinetv.pages.series;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.EpisodeAdapter;
import app.series.SeriesPlayerDialogCallback;
import app.series.SeriesPlayerHideRunnable;
import app.series.SeriesPlayerListener;
import app.settings.CategorySelectListener;
import app.ui.ConfirmCallback;
import app.ui.binding.ActivitySeriesPlayerBinding;

import iptv.smartplayer.onlinetv.R;
import iptv.smartplayer.onlinetv.models.EpisodeModel;

/**
 * TV series player: plays the episodes of one season (SeriesPlayerBase), offers to resume a saved
 * position, goes on to the next episode at the end (SeriesPlayerListener), and has an episode list
 * panel next to the remote-driven controls.
 */
public class SeriesPlayerActivity extends SeriesPlayerBase implements View.OnClickListener {
    public ActivitySeriesPlayerBinding binding;
    public SeriesPlayerHideRunnable hideControlsRunnable;
    public SeriesPlayerHideRunnable hideInfoRunnable;
    public int infoCountdown;
    public int focusedEpisode;
    public EpisodeAdapter episodeAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_series_player);
        loadSeason(binding.playerView, binding.seekBar, binding.infoPosition, binding.durationView);
        // Assigned to hideControlsTask so that the base onClick's removeCallbacks cancels this
        // same runnable.
        hideControlsRunnable = new SeriesPlayerHideRunnable(this, 0);
        hideControlsTask = hideControlsRunnable;
        hideInfoRunnable = new SeriesPlayerHideRunnable(this, 1);
        episodeAdapter = new EpisodeAdapter(1);
        // The adapter shares the episodes list, so loadSeason must have filled it first.
        episodeAdapter.episodes = episodes;
        episodeAdapter.season = seasonPos;
        episodeAdapter.selectedPosition = episodeIndex;
        episodeAdapter.settings = session;
        episodeAdapter.listener = new CategorySelectListener(8, this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerView.setAdapter(episodeAdapter);
        binding.infoEpgItems.setText(seasonName);
        binding.bottomRestart.setOnClickListener(this);
        binding.playPauseButton.setOnClickListener(this);
        binding.bottomEpgPrev.setOnClickListener(this);
        binding.bottomEpgNext.setOnClickListener(this);
        binding.bottomStop.setOnClickListener(this);
        binding.eighthButton.setOnClickListener(this);
        binding.ninthButton.setOnClickListener(this);
        // The panel starts hidden and is toggled by v_00a6.
        binding.episodeListPanel.setVisibility(View.GONE);
        playFirstEpisode();
        setControlsVisible(true);
        handler.post(progressTask);
    }

    @Override
    public void addListeners(ExoPlayer player) {
        player.addListener(new SeriesPlayerListener(this));
    }

    @Override
    public ConfirmCallback dialogCallback(int mode) {
        return new SeriesPlayerDialogCallback(this, mode);
    }

    /** Marks the episode in the list panel and shows its title. */
    @Override
    public void showEpisode(EpisodeModel episode, int index) {
        // The previous and the new rows are both redrawn so the highlight moves to the playing
        // episode.
        int previous = episodeAdapter.selectedPosition;
        episodeAdapter.selectedPosition = index;
        episodeAdapter.notifyItemChanged(previous);
        episodeAdapter.notifyItemChanged(index);
        binding.fifthTextView.setText(episode.getTitle());
        binding.infoTitle.setText(seriesName);
    }

    @Override
    public void startPlayback(long positionMs, String url) {
        releasePlayer();
        binding.loadingLayout.setVisibility(View.VISIBLE);
        binding.errorLayout.setVisibility(View.VISIBLE);
        startPlayer(positionMs, url);
    }

    /** Starts the controls countdown; the info bar (which holds the buttons) stays up with them. */
    @Override
    public void scheduleHideControls() {
        // Cancels any pending hide of the info bar, so it can't vanish while the controls it holds
        // are still up.
        handler.removeCallbacks(hideInfoRunnable);
        binding.infoLayout.setVisibility(View.VISIBLE);
        super.scheduleHideControls();
    }

    /**
     * Shows the controls with the new episode's title. The info bar holds the buttons, so it is
     * shown and hidden with the controls; hideInfoRunnable (kind 1) only hides the bar itself.
     */
    @Override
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
        // Removing the old callback first leaves at most one hide pending.
        handler.removeCallbacks(hideControlsRunnable);
        if (visible) {
            binding.controlsLayout.setVisibility(View.VISIBLE);
            binding.playPauseButton.requestFocus();
            scheduleHideControls();
        } else {
            binding.controlsLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onOtherButton(int id) {
        if (id == R.id.btnNext) {
            // Steps back one episode; on the first one, changeEpisode does nothing.
            changeEpisode(episodeIndex - 1);
        } else if (id == R.id.v_00a6) {
            updateControls(binding.episodeListPanel.getVisibility() != View.VISIBLE);
        }
    }

    /** Remote keys: every key-down keeps the controls up; the first one only shows them. */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Key-up events pass through untouched. Held keys repeat as ACTION_DOWN and keep resetting
        // the countdown.
        if (event.getAction() != KeyEvent.ACTION_DOWN) {
            return super.dispatchKeyEvent(event);
        }
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_BACK:
                // Back closes the episode list, then the controls, then asks before leaving.
                if (binding.episodeListPanel.getVisibility() == View.VISIBLE) {
                    updateControls(false);
                    binding.playPauseButton.requestFocus();
                } else if (binding.controlsLayout.getVisibility() == View.VISIBLE) {
                    setControlsVisible(false);
                } else {
                    showExitDialog();
                }
                return true;
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
            case KeyEvent.KEYCODE_MEDIA_PLAY:
            case KeyEvent.KEYCODE_MEDIA_PAUSE:
                // Media keys toggle playback without showing the controls.
                togglePlayback();
                return true;
            default:
                // With the controls hidden, the first key is consumed, so it only shows them and
                // doesn't also move focus or click.
                if (binding.controlsLayout.getVisibility() != View.VISIBLE) {
                    setControlsVisible(true);
                    return true;
                }
                // Restarts the countdown, then lets the key reach the focused view.
                handler.removeCallbacks(hideControlsRunnable);
                scheduleHideControls();
                return super.dispatchKeyEvent(event);
        }
    }
}
