/*
 * Turns a choice from the aspect-ratio list into a resize mode and frame ratio on the movie
 * player, shows the choice's label, and starts a countdown that hides the label again. onSelected
 * writes directly to the activity's binding, handler and label fields, so it must run on the main
 * thread while the view is bound. onDone, reached through the ActionCallback side, reloads the
 * session's resume list from DataRepository.
 */
package app.movie.player;

import android.view.View;

import androidx.media3.ui.AspectRatioFrameLayout;

import iptv.smartplayer.onlinetv.pages.movie.MoviePlayerActivity;

import app.data.ActionCallback;

import app.ui.IndexSelectListener;

import util.ChannelCatalog;

import app.repository.DataRepository;

/**
 * Applies the chosen aspect ratio for the movie player; the onDone path saves the recent movie list.
 */
public final class AspectRatioListener implements IndexSelectListener, ActionCallback {
    /**
     * Only onDone reads it, and both of its branches do the same thing.
     */
    public final int kind;
    public final MoviePlayerActivity player;

    public AspectRatioListener(MoviePlayerActivity player, int kind) {
        this.kind = kind;
        this.player = player;
    }

    @Override
    public void onSelected(int index) {
        MoviePlayerActivity activity = player;
        activity.aspectIndex = index;
        String label = (String) ChannelCatalog.getAspectRatioLabels().get(index);
        // Index 0 fills the view, 2 to 5 use a fixed aspect ratio, anything else fits.
        int resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL;
        // This stays 0 for the fill and fit modes; Media3's AspectRatioFrameLayout does no ratio
        // fitting when the ratio is not positive.
        float aspectRatio = 0.0f;
        if (index != 0) {
            if (index == 2) {
                aspectRatio = 1.7777778f;
                resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT;
            } else if (index == 3) {
                aspectRatio = 1.6f;
                resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT;
            } else if (index == 4) {
                aspectRatio = 1.3333334f;
                resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT;
            } else if (index == 5) {
                aspectRatio = 1.5f;
                resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT;
            } else {
                resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT;
            }
        }
        activity.binding.aspectLayout.setAspectRatio(aspectRatio);
        activity.binding.playerView.setResizeMode(resizeMode);
        activity.binding.titleView.setText(label);
        activity.binding.titleView.setVisibility(View.VISIBLE);
        // The pending label task is removed before the field is replaced, because once the field
        // is overwritten the old Runnable can no longer be cancelled and two countdowns would run.
        HideControlsTask hideLabelTask = activity.hideLabelTask;
        activity.handler.removeCallbacks(hideLabelTask);
        // With 2, the label stays up about two seconds: the first run turns 2 into 1, the posted
        // run turns 1 into 0, and the third run hides it.
        activity.labelCountdown = 2;
        activity.hideLabelTask = new HideControlsTask(activity, 1);
        activity.hideLabelTask.run();
    }

    @Override
    public void onDone() {
        switch (kind) {
            case 1:
                player.session.setResumeMovies(DataRepository.getInstance().getRecentMovies());
                break;
            default:
                player.session.setResumeMovies(DataRepository.getInstance().getRecentMovies());
                break;
        }
    }
}
