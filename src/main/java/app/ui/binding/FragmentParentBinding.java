/*
 * Holds nine views of one layout as final fields, assigned once from the constructor: two
 * AppCompatButtons, three AppCompatEditTexts and four TextViews. The base class gets 0 as its
 * count of observed local fields, matching LOCAL_FIELD_COUNT.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentParentBinding extends ViewDataBinding {
  public final AppCompatButton cancelButton;

  public final AppCompatButton okButton;

  public final AppCompatEditText confirmPasswordInput;

  public final AppCompatEditText newPasswordInput;

  public final AppCompatEditText currentPasswordInput;

  public final TextView confirmPasswordLabel;

  public final TextView newPasswordLabel;

  public final TextView currentPasswordLabel;

  public final TextView titleText;

  /**
   * Subclasses pass views positionally, so the parameter order is the contract with
   * FragmentParentBindingImpl's casts.
   */
  public FragmentParentBinding(DataBindingComponent _bindingComponent, View _root,
      AppCompatButton cancelButton, AppCompatButton okButton, AppCompatEditText confirmPasswordInput,
      AppCompatEditText newPasswordInput, AppCompatEditText currentPasswordInput, TextView confirmPasswordLabel,
      TextView newPasswordLabel, TextView currentPasswordLabel, TextView titleText) {
    super(_bindingComponent, _root, 0);
    // Each parameter goes to the field of the same name. Three EditTexts and four TextViews share
    // types, so a reordered argument list still compiles but points the fields at other views.
    this.cancelButton = cancelButton;
    this.okButton = okButton;
    this.confirmPasswordInput = confirmPasswordInput;
    this.newPasswordInput = newPasswordInput;
    this.currentPasswordInput = currentPasswordInput;
    this.confirmPasswordLabel = confirmPasswordLabel;
    this.newPasswordLabel = newPasswordLabel;
    this.currentPasswordLabel = currentPasswordLabel;
    this.titleText = titleText;
  }
  /**
   * Zero, the same value passed as localFieldCount to the base constructor.
   */
  public static final int LOCAL_FIELD_COUNT = 0;
}
