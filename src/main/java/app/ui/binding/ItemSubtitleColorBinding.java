/*
 * Abstract binding holding the two ImageViews of the subtitle colour row; the concrete subclass
 * does the binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSubtitleColorBinding extends ViewDataBinding {
    public static final int NO_INCLUDE_ID = 0;
    public final ImageView badgeView;
    public final ImageView iconView;

    public ItemSubtitleColorBinding(DataBindingComponent bindingComponent, View root, ImageView imageView, ImageView imageView2) {
        // Mind the order: the first ImageView becomes iconView and the second badgeView, although
        // badgeView is declared first.
        super(bindingComponent, root, 0);
        this.iconView = imageView;
        this.badgeView = imageView2;
    }
}
