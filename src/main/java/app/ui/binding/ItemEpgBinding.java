/*
 * Abstract binding base holding a title text, a value text and the root view as final public
 * fields, set once in the constructor; several Impl subclasses fill it from the same slot mapping.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemEpgBinding extends ViewDataBinding
{
    public static final int rootIndex = 0;
    public final TextView titleText;
    public final TextView valueText;
    public final View root;

    public ItemEpgBinding(final Object bindingComponent, final View view, final TextView titleText, final TextView valueText) {
        super(bindingComponent, view, 0);
        this.titleText = titleText;
        this.valueText = valueText;
        this.root = view;
    }
}
