/*
 * Abstract binding that holds the single title TextView of a sort row; the concrete subclass does
 * the binding work.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSortBinding extends ViewDataBinding {
    public static final int NO_INCLUDE_ID = 0;
    public final TextView titleView;

    public ItemSortBinding(DataBindingComponent bindingComponent, View root, TextView textView) {
        // The 0 tells ViewDataBinding that this binding observes no fields.
        super(bindingComponent, root, 0);
        this.titleView = textView;
    }
}
