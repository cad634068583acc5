/*
 * Plays a season's episodes on a phone, on top of SeriesPlayerBase. onCreate binds the layout,
 * lets loadSeason load the season, sets up the touch controls with their countdown, wires the
 * buttons, plays the first episode and posts progressTask. The buttons report to the inherited
 * onClick, and onOtherButton here maps three ids to going one episode back, the episodes dialog
 * and the zoom toggle.
 */
package iptv.smartplayer.onlinetv.pages.series;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.AspectRatioFrameLayout;

import app.catchup.DispatchRunnable;
import app.series.SeriesMobileControlsListener;
import app.series.SeriesMobileDialogCallback;
import app.series.SeriesMobilePlayerListener;
import app.ui.ConfirmCallback;
import app.ui.SeriesEpisodesDialog;
import app.ui.binding.ActivitySeriesMobilePlayerBinding;

import iptv.smartplayer.onlinetv.R;
import iptv.smartplayer.onlinetv.models.EpisodeModel;

/**
 * Phone series player: the twin of SeriesPlayerActivity with touch controls (a tap on the video
 * shows them, a tap on them hides them), an info overlay with a countdown and an episodes dialog
 * (SeriesEpisodesDialog) instead of the side panel.
 */
public class SeriesMobilePlayerActivity extends SeriesPlayerBase implements View.OnClickListener {
    public ActivitySeriesMobilePlayerBinding binding;
    /**
     * Same object as hideControlsTask when copied after initTouchControls; a later reassignment of
     * hideControlsTask does not change it.
     */
    public Runnable hideControlsRunnable;
    public SeriesEpisodesDialog episodesDialog;
    public boolean zoomed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_series_mobile_player);
        loadSeason(binding.playerView, binding.volumeBar, binding.positionText, binding.durationText);
        initTouchControls(binding.controlsLayout, binding.infoLayout, binding.progressBar, new DispatchRunnable(9, this));
        hideControlsRunnable = hideControlsTask;
        // PlayerView without its controller leaves taps to its parent, the root.
        binding.getRoot().setOnClickListener(new SeriesMobileControlsListener(this, 1));
        binding.controlsLayout.setOnClickListener(new SeriesMobileControlsListener(this, 0));
        binding.fastForwardButton.setOnClickListener(this);
        binding.playPauseButton.setOnClickListener(this);
        binding.rewindButton.setOnClickListener(this);
        binding.skipNextButton.setOnClickListener(this);
        binding.skipPreviousButton.setOnClickListener(this);
        binding.castButton.setOnClickListener(this);
        binding.settingsButton.setOnClickListener(this);
        binding.shuffleButton.setOnClickListener(this);
        playFirstEpisode();
        binding.controlsLayout.setVisibility(View.VISIBLE);
        scheduleHideControls();
        handler.post(progressTask);
    }

    @Override
    public void addListeners(ExoPlayer player) {
        player.addListener(new SeriesMobilePlayerListener(this));
    }

    @Override
    public ConfirmCallback dialogCallback(int mode) {
        // mode is passed through unchanged to SeriesMobileDialogCallback.
        return new SeriesMobileDialogCallback(this, mode);
    }

    @Override
    public void showEpisode(EpisodeModel episode, int index) {
        // Only the title is shown; index is not used, as there is no list to mark.
        binding.titleLabel.setText(episode.getTitle());
    }

    /** The season's episodes; choosing one plays it (BiConsumerAdapter kind 1). */
    public void showEpisodesDialog() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Ignores a request while the dialog is already shown.
        if (fragmentManager.findFragmentByTag("fragment_episodes") != null) {
            return;
        }
        SeriesEpisodesDialog dialog = new SeriesEpisodesDialog();
        dialog.episodes = episodes;
        // Opens on the playing episode of the current season.
        dialog.startIndex = episodeIndex;
        dialog.season = seasonPos;
        dialog.listener = new SeriesMobileDialogCallback(this, 1);
        episodesDialog = dialog;
        dialog.show(fragmentManager, "fragment_episodes");
    }

    @Override
    public void onOtherButton(int id) {
        if (id == R.id.v_0092) {
            // One index back, for example 3 to 2; at index 0 this passes -1 to changeEpisode.
            changeEpisode(episodeIndex - 1);
        } else if (id == R.id.v_00a6) {
            showEpisodesDialog();
        } else if (id == R.id.btnAspectRatio) {
            zoomed = !zoomed;
            // Each press flips zoomed: FIT, then ZOOM, then FIT again.
            binding.playerView.setResizeMode(zoomed ? AspectRatioFrameLayout.RESIZE_MODE_ZOOM : AspectRatioFrameLayout.RESIZE_MODE_FIT);
        }
    }
}
