/*
 * Tests two transition helpers under Robolectric. TransitionSetListener must report the set's
 * start once, on its first child's start. It must report the set's end only when the set's
 * running-child counter falls to zero. TransitionValues must compare by view and value map, and
 * ViewUtils must set a view's bounds and its transition alpha.
 */
package transition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;


import androidx.transition.ChangeBounds;
import androidx.transition.Fade;
import androidx.transition.Transition;
import androidx.transition.TransitionListenerAdapter;
import androidx.transition.TransitionSet;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TransitionPiecesTest {

    /** Mode 1 starts the set on its first child's start only, and ends it when the last running child ends. */
    @Test
    public void setListenerStartsOnceAndEndsWithTheLastChild() throws Exception {
        TransitionSet set = new TransitionSet();
        Fade fadeOut = new Fade(Fade.OUT);
        ChangeBounds move = new ChangeBounds();
        set.addTransition(fadeOut).addTransition(move);
        List<String> events = new ArrayList<>();
        set.addListener(new TransitionListenerAdapter() {
            @Override
            public void onTransitionStart(Transition transition) {
                events.add("start");
            }

            @Override
            public void onTransitionEnd(Transition transition) {
                events.add("end");
            }
        });
        // The listener reports its events to the set held in its transition field, which is
        // assigned here before any child fires.
        TransitionSetListener listener = new TransitionSetListener();
        listener.transition = set;
        fadeOut.addListener(listener);
        move.addListener(listener);
        // The set's private mCurrentListeners field is set to 2 by reflection, as if both children
        // had been started by the set.
        Field running = TransitionSet.class.getDeclaredField("mCurrentListeners");
        running.setAccessible(true);
        running.setInt(set, 2);

        // Two child starts must yield a single "start" on the set's listener.
        listener.onTransitionStart(fadeOut);
        listener.onTransitionStart(move);
        // Ending one child should only lower the counter to 1, so no "end" is expected yet.
        listener.onTransitionEnd(fadeOut);
        assertEquals(List.of("start"), events);
        // The second end brings the counter from 1 to 0, which must end the set exactly once.
        listener.onTransitionEnd(move);

        assertEquals(List.of("start", "end"), events);
        assertEquals(0, running.getInt(set));
    }

    /** Values are equal for the same view with equal maps; toString lists each value on its own line. */
    @Test
    public void valuesEqualityAndViewUtils() {
        View view = new View(RuntimeEnvironment.getApplication());
        TransitionValues first = new TransitionValues(view);
        TransitionValues second = new TransitionValues(view);
        // The same key and value go into both maps over the same view, which is what equals and
        // hashCode are expected to compare.
        first.values.put("android:fade:alpha", 0.5f);
        second.values.put("android:fade:alpha", 0.5f);
        assertEquals(first, second);
        assertEquals(first.hashCode(), second.hashCode());
        // A different view with an empty map must not be equal.
        assertNotEquals(first, new TransitionValues(new View(view.getContext())));
        // The last line of toString is expected to list the map entry, indented, followed by a
        // newline.
        assertTrue(first.toString().endsWith("    values:    android:fade:alpha: 0.5\n"));

        // Left 10 and right 110 give a width of 100; top 20 and bottom 70 give a height of 50.
        ViewUtils.setLeftTopRightBottom(view, 10, 20, 110, 70);
        ViewUtils.TRANSITION_ALPHA.set(view, 0.25f);
        assertEquals(100, view.getWidth());
        assertEquals(50, view.getHeight());
        assertEquals(0.25f, ViewUtils.TRANSITION_ALPHA.get(view), 0f);
    }
}
