package app.catchup;

import action.PostAction;

import anim.TargetHolder;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;

import info.InfoFragment;

import iptv.smartplayer.onlinetv.pages.catchup.CatchUpPlayerActivity;
import iptv.smartplayer.onlinetv.pages.movie.MovieMobilePlayerActivity;
import iptv.smartplayer.onlinetv.pages.series.SeriesMobilePlayerActivity;

import java.lang.reflect.Method;
import java.util.Objects;

import app.movie.player.MovieInfoFragment;

import recreate.RecreateCallbacks;
import recreate.RecreateHelper;

import app.series.SeriesDetailsFragment;

import task.DelayedTask;

/**
 * Runs one of several UI actions chosen by type. The target's class must match the type, or the
 * cast throws ClassCastException.
 */
public final class DispatchRunnable implements Runnable {
    public final int type;
    public final Object target;

    public DispatchRunnable(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Object obj = this.target;
        switch (this.type) {
            case 0:
                CatchUpPlayerActivity catchUpPlayerActivity = (CatchUpPlayerActivity) obj;
                // One countdown tick per second. The info panel is hidden (8 is View.GONE) once
                // the count drops below 1. A count of 3 hides it after three more posts, about 3 s
                // later.
                int catchUpCountdown = catchUpPlayerActivity.hideCountdown;
                if (catchUpCountdown < 1) {
                    catchUpPlayerActivity.binding.infoLayout.setVisibility(8);
                    return;
                }
                catchUpPlayerActivity.hideCountdown = catchUpCountdown - 1;
                catchUpPlayerActivity.handler.postAtTime(catchUpPlayerActivity.countdownRunnable, SystemClock.uptimeMillis() + 1000);
                return;
            case 1:
                InfoFragment infoFragment = (InfoFragment) obj;
                int height = infoFragment.binding.descriptionScroll.getHeight();
                int contentHeight = infoFragment.binding.descriptionText.getHeight();
                // Scrolls the description only when the text is taller than its container. The
                // animation runs 100 ms per pixel. For example, an overflow of 40 px scrolls to 50
                // over 5000 ms, with 10 px of extra travel.
                int scrollDistance = contentHeight - height;
                if (scrollDistance > 0) {
                    infoFragment.animator = ObjectAnimator.ofInt(infoFragment.binding.descriptionScroll, "scrollY", 0, scrollDistance + 10);
                    infoFragment.animator.setDuration((scrollDistance + 10) * 100);
                    infoFragment.animator.addListener(new TargetHolder(6, infoFragment));
                    infoFragment.animator.start();
                    return;
                }
                return;
            case 2:
                // When the animation ends, the view jumps back to the top and the animation
                // restarts after 2 s. A missing binding or animator, for example after the view is
                // destroyed, is swallowed here.
                InfoFragment infoFragment2 = (InfoFragment) ((TargetHolder) obj).target;
                try {
                    infoFragment2.binding.descriptionScroll.scrollTo(0, 0);
                    View view = infoFragment2.binding.descriptionScroll;
                    ObjectAnimator objectAnimator = infoFragment2.animator;
                    Objects.requireNonNull(objectAnimator);
                    view.postDelayed(new DelayedTask(29, objectAnimator), 2000);
                    return;
                } catch (Exception ignored) {
                    return;
                }
            case 3:
                MovieInfoFragment movieInfoFragment = (MovieInfoFragment) obj;
                int movieViewHeight = movieInfoFragment.binding.descriptionScroll.getHeight();
                // Height is measured from the scroll view's first child, so the container must
                // have at least one child.
                int movieContentHeight = movieInfoFragment.binding.descriptionScroll.getChildAt(0).getHeight();
                int movieScrollDistance = movieContentHeight - movieViewHeight;
                if (movieScrollDistance > 0) {
                    movieInfoFragment.animator = ObjectAnimator.ofInt(movieInfoFragment.binding.descriptionScroll, "scrollY", 0, movieScrollDistance + 10);
                    movieInfoFragment.animator.setDuration((movieScrollDistance + 10) * 100);
                    movieInfoFragment.animator.addListener(new TargetHolder(7, movieInfoFragment));
                    movieInfoFragment.animator.start();
                    return;
                }
                return;
            case 4:
                MovieInfoFragment movieInfoFragment2 = (MovieInfoFragment) ((TargetHolder) obj).target;
                try {
                    movieInfoFragment2.binding.descriptionScroll.scrollTo(0, 0);
                    View view2 = movieInfoFragment2.binding.descriptionScroll;
                    ObjectAnimator objectAnimator2 = movieInfoFragment2.animator;
                    Objects.requireNonNull(objectAnimator2);
                    view2.postDelayed(new DelayedTask(29, objectAnimator2), 2000);
                    return;
                } catch (Exception ignored) {
                    return;
                }
            case 5:
                MovieMobilePlayerActivity movieMobilePlayerActivity = (MovieMobilePlayerActivity) obj;
                int movieCountdown = movieMobilePlayerActivity.hideCountdown;
                if (movieCountdown < 1) {
                    movieMobilePlayerActivity.binding.infoLayout.setVisibility(8);
                    return;
                }
                movieMobilePlayerActivity.hideCountdown = movieCountdown - 1;
                movieMobilePlayerActivity.handler.postAtTime(movieMobilePlayerActivity.countdownRunnable, SystemClock.uptimeMillis() + 1000);
                return;
            case 6:
                Activity activity = (Activity) obj;
                // A finishing activity is left alone.
                if (!activity.isFinishing()) {
                    int sdk = Build.VERSION.SDK_INT;
                    // From API 28, activity.recreate is used directly.
                    if (sdk >= 28) {
                        Class threadClass = RecreateHelper.activityThreadClass;
                        activity.recreate();
                        return;
                    }
                    Class threadClass = RecreateHelper.activityThreadClass;
                    // API 26 and 27 relaunch through reflection instead of recreate()
                    boolean relaunch = sdk == 26 || sdk == 27;
                    Method relaunchMethod = RecreateHelper.relaunchMethod;
                    // The reflective path runs only when the needed hooks resolved. API 26 and 27
                    // also need relaunchMethod. If any check fails, control reaches the plain
                    // recreate below.
                    if ((!relaunch || relaunchMethod != null) && (RecreateHelper.hookMethod != null || RecreateHelper.legacyHookMethod != null)) {
                        try {
                            Object token = RecreateHelper.tokenField.get(activity);
                            if (token != null) {
                                Object activityThread = RecreateHelper.mainThreadField.get(activity);
                                if (activityThread != null) {
                                    Application application = activity.getApplication();
                                    RecreateCallbacks lifecycleCallbacks = new RecreateCallbacks(activity);
                                    // Lifecycle callbacks are registered before the relaunch. The
                                    // PostAction that follows is posted on the main handler with
                                    // the activity token.
                                    application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
                                    Handler handler = RecreateHelper.mainHandler;
                                    handler.post(new PostAction(lifecycleCallbacks, token, 8, false));
                                    try {
                                        if (relaunch) {
                                            // The nine arguments follow a fixed order: token,
                                            // nulls, 0, and Boolean flags. Changing their count or
                                            // types breaks the reflective call.
                                            relaunchMethod.invoke(activityThread, token, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE);
                                        } else {
                                            activity.recreate();
                                        }
                                    } catch (Throwable th) {
                                        // The type-9 PostAction is posted whether the relaunch
                                        // succeeds or throws, so the registered callbacks are
                                        // always handed back to it. A throw then reaches the outer
                                        // catch, which falls back to a plain recreate.
                                        handler.post(new PostAction(application, lifecycleCallbacks, 9, false));
                                        throw th;
                                    }
                                    handler.post(new PostAction(application, lifecycleCallbacks, 9, false));
                                    return;
                                }
                            }
                        } catch (Throwable th) {
                            // Any failure falls back to a plain recreate below
                        }
                    }
                    activity.recreate();
                    return;
                }
                return;
            case 7:
                SeriesDetailsFragment seriesDetailsFragment = (SeriesDetailsFragment) obj;
                int seriesViewHeight = seriesDetailsFragment.binding.descriptionScroll.getHeight();
                int seriesContentHeight = seriesDetailsFragment.binding.descriptionScroll.getChildAt(0).getHeight();
                int seriesScrollDistance = seriesContentHeight - seriesViewHeight;
                if (seriesScrollDistance > 0) {
                    seriesDetailsFragment.animator = ObjectAnimator.ofInt(seriesDetailsFragment.binding.descriptionScroll, "scrollY", 0, seriesScrollDistance + 10);
                    seriesDetailsFragment.animator.setDuration((seriesScrollDistance + 10) * 100);
                    seriesDetailsFragment.animator.addListener(new TargetHolder(8, seriesDetailsFragment));
                    seriesDetailsFragment.animator.start();
                    return;
                }
                return;
            case 8:
                SeriesDetailsFragment seriesDetailsFragment2 = (SeriesDetailsFragment) ((TargetHolder) obj).target;
                try {
                    seriesDetailsFragment2.binding.descriptionScroll.scrollTo(0, 0);
                    View view3 = seriesDetailsFragment2.binding.descriptionScroll;
                    ObjectAnimator objectAnimator3 = seriesDetailsFragment2.animator;
                    Objects.requireNonNull(objectAnimator3);
                    view3.postDelayed(new DelayedTask(29, objectAnimator3), 2000);
                    return;
                } catch (Exception ignored) {
                    return;
                }
            default:
                SeriesMobilePlayerActivity seriesMobilePlayerActivity = (SeriesMobilePlayerActivity) obj;
                int seriesCountdown = seriesMobilePlayerActivity.hideCountdown;
                if (seriesCountdown < 1) {
                    seriesMobilePlayerActivity.binding.infoLayout.setVisibility(8);
                    return;
                }
                seriesMobilePlayerActivity.hideCountdown = seriesCountdown - 1;
                seriesMobilePlayerActivity.handler.postAtTime(seriesMobilePlayerActivity.countdownRunnable, SystemClock.uptimeMillis() + 1000);
                return;
        }
    }
}
