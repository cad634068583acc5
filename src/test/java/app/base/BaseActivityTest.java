/*
 * Checks under Robolectric that a BaseActivity subclass receives key events through
 * dispatchKeyEvent and that its lifecycle owner follows the activity's state.
 */
package app.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.KeyEvent;

import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    /**
     * Records each key code its onKeyDown receives and consumes it by returning true, so the test
     * can count how often a key arrived.
     */
    public static class KeyActivity extends BaseActivity {
        final List<Integer> keys = new ArrayList<>();

        @Override
        public boolean onKeyDown(int keyCode, KeyEvent event) {
            keys.add(keyCode);
            return true;
        }
    }

    /** Keys reach the activity's handlers once through the dispatcher; the lifecycle follows the activity, CREATED on save. */
    @Test
    public void keysReachTheActivityAndLifecycleFollows() {
        ActivityController<KeyActivity> controller = Robolectric.buildActivity(KeyActivity.class).setup();
        KeyActivity activity = controller.get();
        assertEquals(Lifecycle.State.RESUMED, activity.getLifecycle().getCurrentState());

        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER)));
        // A single entry shows the key reached onKeyDown once, not twice.
        assertEquals(List.of(KeyEvent.KEYCODE_DPAD_CENTER), activity.keys);

        // Saving instance state alone must move the lifecycle back to CREATED, with no pause or
        // stop driven through the controller.
        controller.saveInstanceState(new Bundle());
        assertEquals(Lifecycle.State.CREATED, activity.getLifecycle().getCurrentState());
    }
}
