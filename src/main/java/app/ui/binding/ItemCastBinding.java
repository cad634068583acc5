/*
 * Abstract binding base for a cast list item, holding an icon, a container layout and a label as
 * final public fields and inflating its layout through DataBindingUtil.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemCastBinding extends ViewDataBinding
{
    public static final int rootIndex = 0;
    public final ConstraintLayout container;
    public final ImageView iconImage;
    public final TextView labelText;

    /**
     * Parameter order is icon, container, label, which differs from the field order; subclasses
     * must pass their views in this order.
     */
    public ItemCastBinding(final DataBindingComponent bindingComponent, final View view, final ImageView iconImage, final ConstraintLayout container, final TextView labelText) {
        super(bindingComponent, view, 0);
        this.iconImage = iconImage;
        this.container = container;
        this.labelText = labelText;
    }

    /** Inflates the layout item_cast and returns its binding. */
    public static ItemCastBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // DataBindingUtil inflates this layout id and returns its registered binding; with
        // attachToParent true the root is added to parent.
        return DataBindingUtil.inflate(inflater, 2131624033, parent, attachToParent);
    }
}
