/*
 * Abstract binding base holding a divider, a ConstraintLayout container, a label and the root as
 * final public fields, each set once in the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemDateHorizontalBinding extends ViewDataBinding
{
    public static final int rootIndex = 0;
    public final ConstraintLayout container;
    public final View divider;
    public final TextView labelText;
    public final View root;

    public ItemDateHorizontalBinding(final DataBindingComponent bindingComponent, final View view, final View divider, final ConstraintLayout container, final TextView labelText) {
        super(bindingComponent, view, 0);
        this.divider = divider;
        this.container = container;
        this.labelText = labelText;
        // root is the same view handed to super, kept as a public field for direct access.
        this.root = view;
    }
}
