/*
 * Holds one layout's button and two TextViews as final fields, set once through the constructor by
 * a subclass. LOCAL_FIELD_COUNT equals the 0 passed to the base constructor, so no observable
 * local fields are tracked.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentNoConnectionBinding extends ViewDataBinding {
  public final AppCompatButton actionButton;

  public final TextView titleText;

  public final TextView subtitleText;

  public FragmentNoConnectionBinding(DataBindingComponent _bindingComponent, View _root,
      AppCompatButton actionButton, TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, 0);
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
  public static final int LOCAL_FIELD_COUNT = 0;
}
