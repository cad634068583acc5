package transition;

import android.view.View;

/**
 * View operations used by transitions, through public View API; ViewUtilsApi29 uses the API 29
 * methods made for transitions instead.
 */
public class ViewUtilsImpl {
    /**
     * The public setters change the reported bounds, and the next layout pass can overwrite them.
     */
    public void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        view.setLeft(left);
        view.setTop(top);
        view.setRight(right);
        view.setBottom(bottom);
    }

    public void setTransitionVisibility(View view, int visibility) {
        // This is the public visibility, so later reads and listeners see it.
        view.setVisibility(visibility);
    }

    public float getTransitionAlpha(View view) {
        return view.getAlpha();
    }

    public void setTransitionAlpha(View view, float alpha) {
        view.setAlpha(alpha);
    }
}
