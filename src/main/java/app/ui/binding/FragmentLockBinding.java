/*
 * Holds one layout's button and text input as final fields, filled once by a subclass constructor.
 * The 0 passed to the base constructor means the binding observes no local fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentLockBinding extends ViewDataBinding {
    public static final int NO_ID = 0;
    public final AppCompatButton okButton;
    public final AppCompatEditText editInput;

    public FragmentLockBinding(androidx.databinding.DataBindingComponent component, View root, AppCompatButton okButton, AppCompatEditText editInput) {
        super(component, root, 0);
        this.okButton = okButton;
        this.editInput = editInput;
    }
}
