/*
 * Declares the single GifImageView of a splash layout as a public field for its binding subclass.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pl.droidsonroids.gif.GifImageView;

public abstract class ActivitySplashBinding extends ViewDataBinding {
    public static final int NO_INCLUDE_ID = 0;
    public final GifImageView gifView;

    /**
     * The 0 tells ViewDataBinding that no observable fields are tracked.
     */
    public ActivitySplashBinding(DataBindingComponent bindingComponent, View root, GifImageView gifImageView) {
        super(bindingComponent, root, 0);
        this.gifView = gifImageView;
    }
}
