/*
 * Keeps the row's CheckedTextView and a second reference to the root view as public final fields,
 * both set once in the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckedTextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class ItemHideCategoryBinding extends ViewDataBinding {

  public static final int NONE = 0;

  public final CheckedTextView checkedLabel;

  public final View root;

  public ItemHideCategoryBinding(DataBindingComponent bindingComponent, View rootView,
      CheckedTextView checkedLabel) {
    super(bindingComponent, rootView,0);
    this.checkedLabel = checkedLabel;
    // Same object that getRoot() returns, exposed as a field for direct access.
    this.root = rootView;
  }
}
