/*
 * Static helpers that forward to platform calls. saveStyleableData calls
 * CoordinatorLayout.saveAttributeDataForStyleable with a fixed default style attribute and a
 * default style resource of 0. bindServiceCompat uses the Context.bindService overload that
 * delivers connection callbacks on the given executor, which requires API 29.
 */
package transition;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.util.concurrent.Executor;

import app.binding.BindingConnection;

public abstract class CompatUtils {
    public static void saveStyleableData(CoordinatorLayout layout, Context context, int[] styleable, AttributeSet attrs, TypedArray values) {
        layout.saveAttributeDataForStyleable(context, styleable, attrs, values, 2130968940, 0);
    }

    public static boolean bindServiceCompat(Context context, Intent intent, Executor executor, BindingConnection connection) {
        int flags = 4225;
        return context.bindService(intent, flags, executor, connection);
    }
}
