package iptv.smartplayer.onlinetv.pages.movie;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.AspectRatioFrameLayout;

import app.catchup.DispatchRunnable;
import app.movie.player.MovieMobileDialogCallback;
import app.movie.player.FavoriteToggleAction;
import app.movie.player.MovieMobilePlayerListener;
import app.repository.DataRepository;
import app.ui.binding.ActivityMovieMobilePlayerBinding;

import io.realm.Realm;
import iptv.smartplayer.onlinetv.R;

/**
 * Phone movie player: ExoPlayer with touch controls that hide after a countdown, a favourite
 * toggle with toasts, a volume overlay (infoLayout) with its own countdown, retries on errors
 * (MovieMobilePlayerListener) and an exit dialog. The resume state is saved when the player is released.
 */
public class MovieMobilePlayerActivity extends MoviePlayerBase implements View.OnClickListener {
    public ActivityMovieMobilePlayerBinding binding;
    public boolean favorite;
    public boolean zoomed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_movie_mobile_player);
        // Needs the layout's views, so it runs after setContentView; it returns where playback
        // starts.
        long startPosition = loadMovie(binding.playerView, binding.progressBar, binding.currentTimeText, binding.durationText);
        initTouchControls(binding.controlsLayout, binding.infoLayout, binding.volumeSeekBar, new DispatchRunnable(5, this));
        // The movie is null when no stored movie matched the intent; the favourite flag then
        // starts false.
        if (movie != null) {
            favorite = movie.isIs_favorite();
        }
        binding.titleText.setText(name);
        // PlayerView without its controller leaves taps to its parent, the root.
        binding.getRoot().setOnClickListener(this);
        binding.forwardButton.setOnClickListener(this);
        binding.playPauseButton.setOnClickListener(this);
        binding.rewindButton.setOnClickListener(this);
        binding.nextButton.setOnClickListener(this);
        binding.previousButton.setOnClickListener(this);
        binding.fullscreenButton.setOnClickListener(this);
        startPlayer(startPosition, streamUrl);
        binding.controlsLayout.setVisibility(View.VISIBLE);
        scheduleHideControls();
        showInfo();
        handler.post(progressTask);
    }

    @Override
    public void addListeners(ExoPlayer player) {
        player.addListener(new MovieMobilePlayerListener(this));
        player.addAnalyticsListener(new app.tv.PlayerEventListener(1, this));
    }

    /** Kind picks the FavoriteToggleAction that refreshes the session. */
    @Override
    public Realm.Transaction.OnSuccess historySaved(int kind) {
        return new FavoriteToggleAction(this, kind);
    }

    @Override
    public void showExitDialog() {
        showExitDialog(new MovieMobileDialogCallback(this, 0));
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // A tap on the video toggles the controls; a tap on a control keeps them up.
        if (view == binding.getRoot()) {
            // A pending hide is cancelled before toggling so it cannot undo the tap.
            handler.removeCallbacks(hideControlsTask);
            if (binding.controlsLayout.getVisibility() == View.VISIBLE) {
                binding.controlsLayout.setVisibility(View.GONE);
            } else {
                binding.controlsLayout.setVisibility(View.VISIBLE);
                scheduleHideControls();
            }
            return;
        }
        // Any other control restarts the hide countdown.
        handler.removeCallbacks(hideControlsTask);
        scheduleHideControls();
        // Buttons shared by both players are handled there and end here.
        if (onPlayerButton(id)) {
            return;
        }
        if (id == R.id.btnFullscreenFavorite) {
            // Favourite toggle; FavoriteToggleAction 2 reports a removal, 3 an addition.
            favorite = !favorite;
            DataRepository.getInstance().setMovieFavorite(name, favorite, new FavoriteToggleAction(this, favorite ? 3 : 2));
        } else if (id == R.id.btnAspectRatio) {
            // Each tap toggles between fit and zoom.
            zoomed = !zoomed;
            binding.playerView.setResizeMode(zoomed ? AspectRatioFrameLayout.RESIZE_MODE_ZOOM : AspectRatioFrameLayout.RESIZE_MODE_FIT);
        }
    }
}
