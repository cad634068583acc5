/*
 * Drives a shown DropdownPopup through its touch, scroll and data-observer listeners. The test
 * watches whether popup.dropdownRunnable is pending on popup.handler. A press inside must post it,
 * and a release or a touch scroll must remove it. Invalidated adapter data must dismiss the popup,
 * while a plain change must leave it showing.
 */
package widget;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DropdownListenersTest {

    /** A press inside the shown popup schedules the resize, release or a touch scroll cancels it, invalidated data dismisses. */
    @Test
    public void touchScrollAndDataListenersDriveThePopup() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View anchor = new View(activity);
        LinearLayout root = new LinearLayout(activity);
        // A 200 by 40 anchor gives the popup a definite place, so a press at (1, 1) counts as
        // inside and one at x = -1 as outside.
        root.addView(anchor, new LinearLayout.LayoutParams(200, 40));
        activity.setContentView(root);
        shadowOf(Looper.getMainLooper()).idle();
        DropdownPopup popup = new DropdownPopup(activity);
        popup.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, Arrays.asList("English", "Deutsch")));
        popup.setAnchorView(anchor);
        popup.show();
        // show() posts part of its work, so the looper is idled before checking isShowing.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(popup.popupWindow.isShowing());
        DropdownTouchListener touch = new DropdownTouchListener(popup);
        DropdownScrollListener scroll = new DropdownScrollListener(popup);

        // The touch listener returns false, leaving the event unconsumed, and posts the runnable
        // on ACTION_DOWN.
        assertFalse(touch.onTouch(anchor, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0)));
        assertTrue(popup.handler.hasCallbacks(popup.dropdownRunnable));
        touch.onTouch(anchor, MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        assertFalse(popup.handler.hasCallbacks(popup.dropdownRunnable));

        touch.onTouch(anchor, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // Scroll state 2 is SCROLL_STATE_FLING, which must leave the pending runnable in place.
        scroll.onScrollStateChanged(popup.getListView(), 2);
        assertTrue(popup.handler.hasCallbacks(popup.dropdownRunnable));
        // Scroll state 1 is SCROLL_STATE_TOUCH_SCROLL, which must remove the runnable.
        scroll.onScrollStateChanged(popup.getListView(), 1);
        assertFalse(popup.handler.hasCallbacks(popup.dropdownRunnable));

        // A press at x = -1 lies outside, so nothing is posted.
        touch.onTouch(anchor, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, -1, 1, 0));
        assertFalse(popup.handler.hasCallbacks(popup.dropdownRunnable));

        DropdownDataObserver data = new DropdownDataObserver(popup);
        // onChanged must keep the popup showing, while onInvalidated below must dismiss it.
        data.onChanged();
        assertTrue(popup.popupWindow.isShowing());
        data.onInvalidated();
        assertFalse(popup.popupWindow.isShowing());
    }
}
