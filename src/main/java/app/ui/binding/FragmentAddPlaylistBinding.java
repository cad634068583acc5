package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base for settings forms; it stores the views it is given and declares no bindable variables,
 * hence 0 passed to the superclass.
 */
public abstract class FragmentAddPlaylistBinding extends ViewDataBinding {
    public static final int DEFAULT_ID = 0;
    public final AppCompatButton confirmButton;
    public final AppCompatButton cancelButton;
    public final EditText inputOne;
    public final EditText inputTwo;
    public final EditText inputThree;
    public final EditText inputFour;
    public final ConstraintLayout rootLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView valueText;
    public final TextView labelText;
    public final TextView hintText;
    public final AppCompatButton actionButton;
    public final AppCompatButton secondaryButton;
    public final TextView footerText;
    public final TextView statusText;

    /**
     * Parameter order is the contract with subclasses; swapping two arguments of the same type
     * compiles but wires the wrong view.
     */
    public FragmentAddPlaylistBinding(DataBindingComponent _bindingComponent, View _root, AppCompatButton confirmButton, AppCompatButton cancelButton, EditText inputOne, EditText inputTwo, EditText inputThree, EditText inputFour, ConstraintLayout rootLayout, TextView titleText, TextView subtitleText, TextView valueText, TextView labelText, TextView hintText, AppCompatButton actionButton, AppCompatButton secondaryButton, TextView footerText, TextView statusText) {
        super(_bindingComponent, _root, 0);
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.inputOne = inputOne;
        this.inputTwo = inputTwo;
        this.inputThree = inputThree;
        this.inputFour = inputFour;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.labelText = labelText;
        this.hintText = hintText;
        this.actionButton = actionButton;
        this.secondaryButton = secondaryButton;
        this.footerText = footerText;
        this.statusText = statusText;
    }
}
