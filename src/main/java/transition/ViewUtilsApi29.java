/*
 * Routes the four transition operations straight to View's API 29 methods instead of the public
 * setters and getters that ViewUtilsImpl uses.
 */
package transition;

import android.view.View;

/**
 * API 29+: View's own transition methods, which leave the view's public state untouched.
 */
public class ViewUtilsApi29 extends ViewUtilsImpl {
    /**
     * Sets all four edges in one call, where the base class uses four separate setters.
     */
    @Override
    public void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        view.setLeftTopRightBottom(left, top, right, bottom);
    }

    @Override
    public void setTransitionVisibility(View view, int visibility) {
        view.setTransitionVisibility(visibility);
    }

    @Override
    public float getTransitionAlpha(View view) {
        return view.getTransitionAlpha();
    }

    @Override
    public void setTransitionAlpha(View view, float alpha) {
        view.setTransitionAlpha(alpha);
    }
}
