package widget;

import android.app.Activity;
import android.content.ClipData;
import android.os.Build;
import android.text.Selection;
import android.text.Spannable;
import android.view.DragEvent;
import android.view.View;
import android.widget.TextView;

public abstract class DragAndDropHelper {
    public static boolean handleTextDrop(DragEvent dragEvent, TextView textView, Activity activity) {
        activity.requestDragAndDropPermissions(dragEvent);
        int offsetForPosition = textView.getOffsetForPosition(dragEvent.getX(), dragEvent.getY());
        textView.beginBatchEdit();
        try {
            Selection.setSelection((Spannable) textView.getText(), offsetForPosition);
            ClipData clipData = dragEvent.getClipData();
            content.ContentBuilder builder;
            if (Build.VERSION.SDK_INT >= 31) {
                builder = new platform.PlatformContentBuilder(clipData, 3);
            } else {
                content.ContentBuilderImpl builderImpl = new content.ContentBuilderImpl();
                builder = builderImpl;
                builderImpl.clip = clipData;
                builderImpl.source = 3;
            }
            content.ContentReceiver.performReceiveContent(textView, builder.build());
            return true;
        } finally {
            textView.endBatchEdit();
        }
    }

    public static boolean handleViewDrop(DragEvent dragEvent, View view, Activity activity) {
        activity.requestDragAndDropPermissions(dragEvent);
        ClipData clipData = dragEvent.getClipData();
        content.ContentBuilder builder;
        if (Build.VERSION.SDK_INT >= 31) {
            builder = new platform.PlatformContentBuilder(clipData, 3);
        } else {
            content.ContentBuilderImpl builderImpl = new content.ContentBuilderImpl();
            builder = builderImpl;
            builderImpl.clip = clipData;
            builderImpl.source = 3;
        }
        content.ContentReceiver.performReceiveContent(view, builder.build());
        return true;
    }
}
