/*
 * Watches touches on the dropdown's view and starts a 250 ms countdown to the popup's dropdown
 * runnable when a press lands inside a showing popup. A release before the delay has passed
 * cancels the countdown, so the runnable never runs. It always returns false, so the touched view
 * still handles every event itself. DropdownScrollListener shares the same handler and runnable
 * and can run the runnable sooner.
 */
package widget;

import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

/**
 * Schedules the popup runnable on a press inside the popup and cancels it on release.
 */
public final class DropdownTouchListener implements View.OnTouchListener {
    public final DropdownPopup popup;

    public DropdownTouchListener(DropdownPopup dropdownPopup) {
        this.popup = dropdownPopup;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent event) {
        int action = event.getAction();
        // Coordinates are relative to the touched view and are cut down to whole pixels.
        int x = (int) event.getX();
        int y = (int) event.getY();
        DropdownPopup dropdownPopup = this.popup;
        if (action == MotionEvent.ACTION_DOWN) {
            PopupWindow popupWindow = dropdownPopup.popupWindow;
            // The bounds are half-open: with a width of 300, x from 0 to 299 counts as inside and
            // x = 300 does not.
            if (popupWindow != null && popupWindow.isShowing() && x >= 0 && x < dropdownPopup.popupWindow.getWidth() && y >= 0 && y < dropdownPopup.popupWindow.getHeight()) {
                dropdownPopup.handler.postDelayed(dropdownPopup.dropdownRunnable, 250L);
                return false;
            }
        }
        if (action == MotionEvent.ACTION_UP) {
            dropdownPopup.handler.removeCallbacks(dropdownPopup.dropdownRunnable);
        }
        return false;
    }
}
