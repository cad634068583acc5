/*
 * Uses Robolectric to check DragAndDropHelper's two drop paths. A drop on a plain view must reach
 * its OnReceiveContentListener as one drag-and-drop payload carrying the same clip. A drop on an
 * EditText must insert the clip's text at the drop point.
 */
package widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.content.ClipData;
import android.content.ClipDescription;
import android.view.DragEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DragAndDropHelperTest {

    /** A drop hands the clip to the view's receiver as a drag-and-drop payload; on text it goes in where it was dropped. */
    @Test
    public void dropReachesTheReceiverAndTheText() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout root = new LinearLayout(activity);
        View target = new View(activity);
        EditText text = new EditText(activity);
        root.addView(target);
        root.addView(text);
        activity.setContentView(root);
        List<ContentInfoCompat> received = new ArrayList<>();
        ViewCompat.setOnReceiveContentListener(target, new String[] {"text/*"}, (view, payload) -> {
            received.add(payload);
            return null;
        });
        text.setText("Live TV");
        // Idling the main looper runs the work queued by setContentView and setText before any
        // drop arrives.
        shadowOf(Looper.getMainLooper()).idle();
        ClipData clip = ClipData.newPlainText("url", "http://127.0.0.1/live");

        // Both drops land at (0, 0), and the helper must report each as handled.
        assertTrue(DragAndDropHelper.handleViewDrop(drop(clip, 0f, 0f), target, activity));
        assertEquals(1, received.size());
        assertEquals(ContentInfoCompat.SOURCE_DRAG_AND_DROP, received.get(0).getSource());
        assertEquals(clip, received.get(0).getClip());

        assertTrue(DragAndDropHelper.handleTextDrop(drop(clip, 0f, 0f), text, activity));
        // A drop at (0, 0) resolves to offset 0, so the clip text goes before "Live TV" rather
        // than after it.
        assertEquals("http://127.0.0.1/liveLive TV", text.getText().toString());
    }

    /**
     * Builds an ACTION_DROP event at (x, y) that carries the clip, a copy of its description and a
     * true result.
     */
    private static DragEvent drop(ClipData clip, float x, float y) {
        return DragEvent.obtain(DragEvent.ACTION_DROP, x, y, 0f, 0f, 0, null, new ClipDescription(clip.getDescription()), clip, null, null, true);
    }
}
