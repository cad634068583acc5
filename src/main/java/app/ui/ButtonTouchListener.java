/*
 * One touch listener serves three targets, chosen by kind: kind 0 drives a SeriesEpisodesDialog
 * close button, kind 1 drives its "see all" text, and any other kind feeds tap timing to a
 * DoubleTapDetector. The two dialog kinds brighten their view while it is pressed and restore the
 * dim colour on release or cancel. They act only on release.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

import app.gesture.DoubleTapDetector;

import iptv.smartplayer.onlinetv.R;
import iptv.smartplayer.onlinetv.pages.series.SeriesMobilePlayerActivity;

public final class ButtonTouchListener implements View.OnTouchListener {
    public final Object target;
    public final int kind;

    public ButtonTouchListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // target is cast according to kind, so a target of the wrong type for its kind throws
        // ClassCastException.
        switch (kind) {
            case 0: {
                SeriesEpisodesDialog dialog = (SeriesEpisodesDialog) target;
                // A cancelled gesture only restores the dim colour; nothing is dismissed.
                if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                    dialog.binding.closeButton.setColorFilter(dialog.getResources().getColor(R.color.white_40));
                }
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    dialog.binding.closeButton.setColorFilter(dialog.getResources().getColor(R.color.white));
                    // Returning true for ACTION_DOWN claims the gesture, so the later ACTION_UP is
                    // delivered to this listener.
                    return true;
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    dialog.binding.closeButton.setColorFilter(dialog.getResources().getColor(R.color.white_40));
                    dialog.dismiss();
                }
                return false;
            }
            case 1: {
                SeriesEpisodesDialog dialog = (SeriesEpisodesDialog) target;
                if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                    dialog.binding.subtitleText.setTextColor(dialog.getResources().getColor(R.color.white_95));
                }
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    dialog.binding.subtitleText.setTextColor(dialog.getResources().getColor(R.color.white));
                    return true;
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    dialog.binding.subtitleText.setTextColor(dialog.getResources().getColor(R.color.white_95));
                    // Closes the whole player screen, not just the dialog: the player is released,
                    // the activity finished, then the dialog dismissed.
                    SeriesMobilePlayerActivity activity = dialog.listener.activity;
                    activity.releasePlayer();
                    activity.finish();
                    dialog.dismiss();
                }
                return false;
            }
            default: {
                DoubleTapDetector detector = (DoubleTapDetector) target;
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    long doubleClickThreshold = 300;
                    long delta = System.currentTimeMillis() - detector.lastTapTime;
                    // A gap over 300 ms, or a negative gap after the clock moves back, resets
                    // doubleTap. For example, taps at 1000 and 1200 ms keep it true (gap 200),
                    // while a next tap at 1600 ms clears it (gap 400).
                    if (delta < 0 || delta > doubleClickThreshold) {
                        detector.doubleTap = false;
                    }
                    // handleTap runs with doubleTap already resolved for this tap; setting it true
                    // afterwards marks this tap as the possible first of a pair.
                    detector.handleTap();
                    detector.doubleTap = true;
                    detector.lastTapTime = System.currentTimeMillis();
                }
                // Returning false lets the view's own touch handling run as well.
                return false;
            }
        }
    }
}
