/*
 * Holds sixteen views that subclasses have already resolved: four EditTexts, four
 * AppCompatButtons, a ConstraintLayout and seven TextViews. The constructor only stores them after
 * telling ViewDataBinding there are no observable fields to track, so the class carries no binding
 * logic of its own.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentAddPlaylistBinding extends ViewDataBinding {
    public static final int DEFAULT_ID = 0;
    public final AppCompatButton buttonAdd;
    public final AppCompatButton cancelButton;
    public final EditText nameInput;
    public final EditText passwordInput;
    public final EditText urlInput;
    public final EditText usernameInput;
    public final ConstraintLayout rootLayout;
    public final TextView nameLabel;
    public final TextView macLabel;
    public final TextView passwordLabel;
    public final TextView urlLabel;
    public final TextView usernameLabel;
    public final AppCompatButton buttonOne;
    public final AppCompatButton buttonTwo;
    public final TextView macAddressText;
    public final TextView titleText;

    /**
     * Parameters follow field declaration order, so callers must pass the views in exactly this
     * sequence. Many share a type, so swapped arguments still compile and only show up as the
     * wrong view in a field.
     */
    public FragmentAddPlaylistBinding(DataBindingComponent _bindingComponent, View _root, AppCompatButton buttonAdd, AppCompatButton cancelButton, EditText nameInput, EditText passwordInput, EditText urlInput, EditText usernameInput, ConstraintLayout rootLayout, TextView nameLabel, TextView macLabel, TextView passwordLabel, TextView urlLabel, TextView usernameLabel, AppCompatButton buttonOne, AppCompatButton buttonTwo, TextView macAddressText, TextView titleText) {
        // The 0 is the count of observable fields, so none are ever registered for change notices.
        super(_bindingComponent, _root, 0);
        this.buttonAdd = buttonAdd;
        this.cancelButton = cancelButton;
        this.nameInput = nameInput;
        this.passwordInput = passwordInput;
        this.urlInput = urlInput;
        this.usernameInput = usernameInput;
        this.rootLayout = rootLayout;
        this.nameLabel = nameLabel;
        this.macLabel = macLabel;
        this.passwordLabel = passwordLabel;
        this.urlLabel = urlLabel;
        this.usernameLabel = usernameLabel;
        this.buttonOne = buttonOne;
        this.buttonTwo = buttonTwo;
        this.macAddressText = macAddressText;
        this.titleText = titleText;
    }
}
