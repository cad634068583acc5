/*
 * Holds a dialog's OK button and message text for subclasses that find them, and tells
 * ViewDataBinding it tracks zero observable fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the success message dialog (layout dlg_success).
 */
public abstract class DlgSuccessBinding extends ViewDataBinding {
    public final AppCompatButton okButton;
    public final TextView messageText;

    public DlgSuccessBinding(DataBindingComponent bindingComponent, View root, AppCompatButton okButton, TextView messageText) {
        super(bindingComponent, root, 0);
        this.okButton = okButton;
        this.messageText = messageText;
    }
}
