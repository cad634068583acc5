/*
 * Abstract binding base that keeps the cancel and OK buttons and a title text as final public
 * fields, set once by the constructor from views its subclass resolves.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentUpdateBinding extends ViewDataBinding
{
    public static final int rootIndex = 0;
    public final AppCompatButton cancelButton;
    public final AppCompatButton okButton;
    public final TextView titleText;

    public FragmentUpdateBinding(final DataBindingComponent bindingComponent, final View view, final AppCompatButton cancelButton, final AppCompatButton okButton, final TextView titleText) {
        // Zero observed local fields, so no listeners are registered for this binding.
        super(bindingComponent, view, 0);
        this.cancelButton = cancelButton;
        this.okButton = okButton;
        this.titleText = titleText;
    }
}
