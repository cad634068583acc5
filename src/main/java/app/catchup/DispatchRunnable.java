/*
 * A single Runnable whose type picks one of several UI actions on its target. Types 0, 5 and any
 * value above 8 count down a player's hide timer; 1, 3 and 7 start a description auto-scroll.
 * Types 2, 4 and 8 restart that scroll after it ends, and 6 recreates an activity. restartOnEnd
 * links each start case to its restart case, so the two run as a loop. The target must be the
 * class the chosen case casts to, or run throws ClassCastException.
 */
package app.catchup;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.os.SystemClock;
import android.view.View;

import androidx.core.app.ActivityCompat;

import catchup.EpgFragment;

import iptv.smartplayer.onlinetv.pages.catchup.CatchUpPlayerActivity;
import iptv.smartplayer.onlinetv.pages.movie.MovieMobilePlayerActivity;
import iptv.smartplayer.onlinetv.pages.series.SeriesMobilePlayerActivity;

import java.util.Objects;

import app.movie.player.MovieInfoFragment;

import app.series.SeriesDetailsFragment;

public final class DispatchRunnable implements Runnable {
    /**
     * Chooses the branch in run; values other than 0 to 8 fall to the series player countdown.
     */
    public final int type;
    /**
     * Receiver of the action; its class must match the one the chosen case expects.
     */
    public final Object target;

    public DispatchRunnable(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    /**
     * When a description scroll animation ends, the matching reset case (2, 4 or 8) runs with the
     * same fragment: back to the top, then the animation again after 2 s.
     */
    public static Animator.AnimatorListener restartOnEnd(final int type, final Object fragment) {
        // Each end event builds a fresh DispatchRunnable and runs it at once on the thread that
        // ends the animation.
        return new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                new DispatchRunnable(type, fragment).run();
            }
        };
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                CatchUpPlayerActivity catchUpPlayerActivity = (CatchUpPlayerActivity) target;
                // One countdown tick per second. The info panel is hidden once the count drops
                // below 1. A count of 3 hides it after three more posts, about 3 s later.
                int catchUpCountdown = catchUpPlayerActivity.hideCountdown;
                if (catchUpCountdown < 1) {
                    catchUpPlayerActivity.binding.controlsLayout.setVisibility(View.GONE);
                    return;
                }
                // The next tick runs countdownRunnable one second later on the activity's handler.
                catchUpPlayerActivity.hideCountdown = catchUpCountdown - 1;
                catchUpPlayerActivity.handler.postAtTime(catchUpPlayerActivity.countdownRunnable, SystemClock.uptimeMillis() + 1000);
                return;
            case 1:
                EpgFragment infoFragment = (EpgFragment) target;
                int height = infoFragment.binding.detailsLayout.getHeight();
                int contentHeight = infoFragment.binding.descriptionText.getHeight();
                int scrollDistance = contentHeight - height;
                // Example: a 250 px description in a 150 px box gives 100, so it scrolls to 110 px
                // over 11000 ms; a zero or negative distance starts nothing.
                if (scrollDistance > 0) {
                    infoFragment.animator = ObjectAnimator.ofInt(infoFragment.binding.detailsLayout, "scrollY", 0, scrollDistance + 10);
                    infoFragment.animator.setDuration((scrollDistance + 10) * 100);
                    infoFragment.animator.addListener(restartOnEnd(2, infoFragment));
                    infoFragment.animator.start();
                    return;
                }
                return;
            case 2:
                EpgFragment scrolledEpgFragment = (EpgFragment) target;
                // A null animator makes requireNonNull throw, and so does a missing binding; the
                // catch then skips the restart without error.
                try {
                    scrolledEpgFragment.binding.detailsLayout.scrollTo(0, 0);
                    View epgScroll = scrolledEpgFragment.binding.detailsLayout;
                    ObjectAnimator epgAnimator = scrolledEpgFragment.animator;
                    Objects.requireNonNull(epgAnimator);
                    epgScroll.postDelayed(epgAnimator::start, 2000);
                    return;
                } catch (Exception ignored) {
                    return;
                }
            case 3:
                MovieInfoFragment movieInfoFragment = (MovieInfoFragment) target;
                int movieViewHeight = movieInfoFragment.binding.descriptionScroll.getHeight();
                // The content height is that of the scroll view's first child, so the layout must
                // give it at least one.
                int movieContentHeight = movieInfoFragment.binding.descriptionScroll.getChildAt(0).getHeight();
                int movieScrollDistance = movieContentHeight - movieViewHeight;
                if (movieScrollDistance > 0) {
                    movieInfoFragment.animator = ObjectAnimator.ofInt(movieInfoFragment.binding.descriptionScroll, "scrollY", 0, movieScrollDistance + 10);
                    movieInfoFragment.animator.setDuration((movieScrollDistance + 10) * 100);
                    // The restart step for movies is case 4, which resets this same scroll view.
                    movieInfoFragment.animator.addListener(restartOnEnd(4, movieInfoFragment));
                    movieInfoFragment.animator.start();
                    return;
                }
                return;
            case 4:
                MovieInfoFragment scrolledMovieFragment = (MovieInfoFragment) target;
                try {
                    scrolledMovieFragment.binding.descriptionScroll.scrollTo(0, 0);
                    View movieScroll = scrolledMovieFragment.binding.descriptionScroll;
                    ObjectAnimator movieAnimator = scrolledMovieFragment.animator;
                    Objects.requireNonNull(movieAnimator);
                    movieScroll.postDelayed(movieAnimator::start, 2000);
                    return;
                } catch (Exception ignored) {
                    return;
                }
            case 5:
                MovieMobilePlayerActivity movieMobilePlayerActivity = (MovieMobilePlayerActivity) target;
                // Same countdown as case 0, but for the movie player, hiding infoLayout once the
                // count drops below 1.
                int movieCountdown = movieMobilePlayerActivity.hideCountdown;
                if (movieCountdown < 1) {
                    movieMobilePlayerActivity.binding.infoLayout.setVisibility(View.GONE);
                    return;
                }
                movieMobilePlayerActivity.hideCountdown = movieCountdown - 1;
                movieMobilePlayerActivity.handler.postAtTime(movieMobilePlayerActivity.countdownRunnable, SystemClock.uptimeMillis() + 1000);
                return;
            case 6:
                Activity activity = (Activity) target;
                // A finishing activity is left alone.
                // Otherwise it is recreated through androidx.core (ActivityRecreator on API 26/27,
                // Activity.recreate elsewhere).
                if (!activity.isFinishing()) {
                    ActivityCompat.recreate(activity);
                }
                return;
            case 7:
                SeriesDetailsFragment seriesDetailsFragment = (SeriesDetailsFragment) target;
                int seriesViewHeight = seriesDetailsFragment.binding.descriptionScroll.getHeight();
                int seriesContentHeight = seriesDetailsFragment.binding.descriptionScroll.getChildAt(0).getHeight();
                int seriesScrollDistance = seriesContentHeight - seriesViewHeight;
                // Same scroll rule as cases 1 and 3, applied to the series description; its
                // restart step is case 8.
                if (seriesScrollDistance > 0) {
                    seriesDetailsFragment.animator = ObjectAnimator.ofInt(seriesDetailsFragment.binding.descriptionScroll, "scrollY", 0, seriesScrollDistance + 10);
                    seriesDetailsFragment.animator.setDuration((seriesScrollDistance + 10) * 100);
                    seriesDetailsFragment.animator.addListener(restartOnEnd(8, seriesDetailsFragment));
                    seriesDetailsFragment.animator.start();
                    return;
                }
                return;
            case 8:
                SeriesDetailsFragment scrolledSeriesFragment = (SeriesDetailsFragment) target;
                try {
                    scrolledSeriesFragment.binding.descriptionScroll.scrollTo(0, 0);
                    View seriesScroll = scrolledSeriesFragment.binding.descriptionScroll;
                    ObjectAnimator seriesAnimator = scrolledSeriesFragment.animator;
                    Objects.requireNonNull(seriesAnimator);
                    seriesScroll.postDelayed(seriesAnimator::start, 2000);
                    return;
                } catch (Exception ignored) {
                    return;
                }
            default:
                // Series player countdown, identical to case 5 but on SeriesMobilePlayerActivity.
                SeriesMobilePlayerActivity seriesMobilePlayerActivity = (SeriesMobilePlayerActivity) target;
                int seriesCountdown = seriesMobilePlayerActivity.hideCountdown;
                if (seriesCountdown < 1) {
                    seriesMobilePlayerActivity.binding.infoLayout.setVisibility(View.GONE);
                    return;
                }
                seriesMobilePlayerActivity.hideCountdown = seriesCountdown - 1;
                seriesMobilePlayerActivity.handler.postAtTime(seriesMobilePlayerActivity.countdownRunnable, SystemClock.uptimeMillis() + 1000);
                return;
        }
    }
}
