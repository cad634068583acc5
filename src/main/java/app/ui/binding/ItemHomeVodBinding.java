/*
 * Exposes the home VOD tile's icon and label as final fields. It wraps DataBindingUtil inflation
 * so callers get the binding rather than a plain View.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemHomeVodBinding extends ViewDataBinding {
    public static final int NO_ID = 0;
    public final ImageView imageIcon;
    public final TextView textLabel;

    public ItemHomeVodBinding(androidx.databinding.DataBindingComponent component, View root, ImageView imageIcon, TextView textLabel) {
        // The trailing 0 means no observable fields are registered, so onFieldChange has no field
        // id to handle.
        super(component, root, 0);
        this.imageIcon = imageIcon;
        this.textLabel = textLabel;
    }

    /** Inflates the layout item_home_vod and returns its binding. */
    public static ItemHomeVodBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The returned object is the concrete subclass chosen for this resource id; callers reach
        // its views through imageIcon and textLabel.
        return DataBindingUtil.inflate(inflater, 2131624043, parent, attachToParent);
    }
}
