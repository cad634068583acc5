/*
 * Two static helpers pass a DragEvent's ClipData to a view through
 * ViewCompat.performReceiveContent, tagged as a drag-and-drop source. Each first asks the activity
 * for drag-and-drop permissions for the event. The text variant also moves the cursor to the drop
 * point first, so the received content goes in there. Both report the drop as handled.
 */
package widget;

import android.app.Activity;
import android.content.ClipData;
import android.text.Selection;
import android.text.Spannable;
import android.view.DragEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;

public abstract class DragAndDropHelper {
    public static boolean handleTextDrop(DragEvent dragEvent, TextView textView, Activity activity) {
        activity.requestDragAndDropPermissions(dragEvent);
        // Converts the drop coordinates into the character offset nearest that point in the
        // laid-out text.
        int offsetForPosition = textView.getOffsetForPosition(dragEvent.getX(), dragEvent.getY());
        // The batch edit groups the cursor move and the insertion into one update for the input
        // method; the finally block ends it even if receiving the content throws.
        textView.beginBatchEdit();
        try {
            // The cast requires the TextView to hold Spannable text; a single offset collapses the
            // selection to a cursor at the drop point.
            Selection.setSelection((Spannable) textView.getText(), offsetForPosition);
            ClipData clipData = dragEvent.getClipData();
            // The builder picks the platform ContentInfo from API 31.
            ContentInfoCompat.Builder builder = new ContentInfoCompat.Builder(clipData, ContentInfoCompat.SOURCE_DRAG_AND_DROP);
            ViewCompat.performReceiveContent(textView, builder.build());
            return true;
        } finally {
            textView.endBatchEdit();
        }
    }

    /**
     * Same path as handleTextDrop without cursor placement or batch editing, for views that are
     * not text fields.
     */
    public static boolean handleViewDrop(DragEvent dragEvent, View view, Activity activity) {
        activity.requestDragAndDropPermissions(dragEvent);
        ClipData clipData = dragEvent.getClipData();
        ContentInfoCompat.Builder builder = new ContentInfoCompat.Builder(clipData, ContentInfoCompat.SOURCE_DRAG_AND_DROP);
        ViewCompat.performReceiveContent(view, builder.build());
        return true;
    }
}
