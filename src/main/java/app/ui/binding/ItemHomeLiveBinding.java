/*
 * Gives typed access to the icon and label views of the home live tile. It also offers an inflate
 * helper that returns the binding instead of the bare view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class ItemHomeLiveBinding extends ViewDataBinding {

  public static final int NONE = 0;

  public final ImageView iconImage;

  public final TextView labelText;


  public ItemHomeLiveBinding(DataBindingComponent bindingComponent, View rootView,
      ImageView iconImage, TextView labelText) {
    // The 0 tells the base class that no observable fields are registered.
    super(bindingComponent, rootView,0);
    this.iconImage = iconImage;
    this.labelText = labelText;
  }

  /** Inflates the layout item_home_live and returns its binding. */
  public static ItemHomeLiveBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // DataBindingUtil chooses the binding class for this layout resource id and casts the result;
    // with attachToParent true, the inflated root is also added to parent.
    return DataBindingUtil.inflate(inflater, 2131624042, parent, attachToParent);
  }
}
