package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Two-view base for an icon plus label item. It observes no fields, so it passes 0 to
 * ViewDataBinding.
 */
public abstract class ImageTextItemBaseBinding extends ViewDataBinding {
    public static final int NO_ID = 0;
    public final ImageView imageIcon;
    public final TextView textLabel;

    public ImageTextItemBaseBinding(androidx.databinding.b_2 component, View root, ImageView imageIcon, TextView textLabel) {
        super(component, root, 0);
        this.imageIcon = imageIcon;
        this.textLabel = textLabel;
    }

}
