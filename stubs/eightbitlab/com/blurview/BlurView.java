// Stands in for eightbitlab.com.blurview.BlurView (Dimezis BlurView, not served): a plain
// FrameLayout that draws its children without blurring what lies behind. It keeps the setup calls
// of the library (setupWith(...) and the chained settings) so callers configure it as usual.
package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BlurView extends FrameLayout {
    public BlurView(Context context) {
        super(context);
    }

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BlurView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Names the view whose content would be blurred; returns this view for the chained settings. */
    public BlurView setupWith(ViewGroup rootView) {
        // The root is ignored, so unlike the library nothing behind is blurred.
        return this;
    }

    public BlurView setFrameClearDrawable(Drawable frameClearDrawable) {
        return this;
    }

    public BlurView setBlurRadius(float radius) {
        return this;
    }

    public BlurView setBlurAutoUpdate(boolean enabled) {
        return this;
    }

    public BlurView setBlurEnabled(boolean enabled) {
        return this;
    }

    public BlurView setOverlayColor(int overlayColor) {
        return this;
    }
}
