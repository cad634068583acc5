/*
 * Abstract binding holding the icon and label views of one portal row; the concrete subclass
 * supplies the binding methods.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class PortalItemBinding extends ViewDataBinding {
    public static final int DEFAULT_ID = 0;
    public final ImageView iconView;
    public final TextView labelText;

    public PortalItemBinding(DataBindingComponent _bindingComponent, View _root, ImageView iconView, TextView labelText) {
        // The 0 means no observable fields, and each view is stored in the field of the same name.
        super(_bindingComponent, _root, 0);
        this.iconView = iconView;
        this.labelText = labelText;
    }
}
