/*
 * Holds the live category row's root ConstraintLayout, its title and subtitle texts, and a divider
 * view, all assigned once in the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemLiveCategoryBinding extends ViewDataBinding {
    public static final int NO_ID = 0;
    public final View dividerView;
    public final ConstraintLayout layoutRoot;
    public final TextView textTitle;
    public final TextView textSubtitle;

    /**
     * Parameters come in the order layoutRoot, textTitle, textSubtitle, dividerView, which differs
     * from the field order, so callers must follow the signature.
     */
    public ItemLiveCategoryBinding(androidx.databinding.DataBindingComponent component, View root, ConstraintLayout layoutRoot, TextView textTitle, TextView textSubtitle, View dividerView) {
        super(component, root, 0);
        this.layoutRoot = layoutRoot;
        this.textTitle = textTitle;
        this.textSubtitle = textSubtitle;
        this.dividerView = dividerView;
    }

}
