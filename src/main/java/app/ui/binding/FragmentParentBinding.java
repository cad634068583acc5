package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the credentials form, with two buttons, three inputs and four text views, passed in
 * this exact order.
 */
public abstract class FragmentParentBinding extends ViewDataBinding {
  public final AppCompatButton cancelButton;

  public final AppCompatButton okButton;

  public final AppCompatEditText emailInput;

  public final AppCompatEditText passwordInput;

  public final AppCompatEditText nameInput;

  public final TextView emailLabel;

  public final TextView passwordLabel;

  public final TextView nameLabel;

  public final TextView helpText;

  /** Names PasswordClickListener reads: etCurrentPass = nameInput, etNewPass = passwordInput, etConfirmPass = emailInput. */
  public final AppCompatEditText etCurrentPass, etNewPass, etConfirmPass;

  /**
   * Subclasses pass views positionally, so the parameter order is the contract with
   * FragmentParentBindingImpl's casts.
   */
  public FragmentParentBinding(DataBindingComponent _bindingComponent, View _root,
      AppCompatButton cancelButton, AppCompatButton okButton, AppCompatEditText emailInput,
      AppCompatEditText passwordInput, AppCompatEditText nameInput, TextView emailLabel,
      TextView passwordLabel, TextView nameLabel, TextView helpText) {
    // The 0 means there are no observable local fields, matching LOCAL_FIELD_COUNT.
    super(_bindingComponent, _root, 0);
    this.cancelButton = cancelButton;
    this.okButton = okButton;
    this.emailInput = emailInput;
    this.passwordInput = passwordInput;
    this.nameInput = nameInput;
    this.emailLabel = emailLabel;
    this.passwordLabel = passwordLabel;
    this.nameLabel = nameLabel;
    this.helpText = helpText;
    this.etCurrentPass = nameInput;
    this.etNewPass = passwordInput;
    this.etConfirmPass = emailInput;
  }
  public static final int LOCAL_FIELD_COUNT = 0;
}
