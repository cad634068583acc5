/*
 * Spinner that adds no behaviour to AppCompatSpinner. Its three constructors forward to the
 * matching superclass constructors, so it can be built in code or inflated from a layout, with or
 * without a default style attribute.
 */
package iptv.smartplayer.onlinetv.base.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

/** The sort spinner of the movie and series lists. */
public class CustomSpinner extends AppCompatSpinner {
    public CustomSpinner(Context context) {
        super(context);
    }

    public CustomSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomSpinner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
