/*
 * Stores the menu icon row's ImageView and its LinearLayout container as final fields, each set
 * once by the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemMenuIconBinding extends ViewDataBinding {
  public final ImageView iconView;

  public final LinearLayout container;

  public ItemMenuIconBinding(DataBindingComponent _bindingComponent, View _root,
      ImageView iconView, LinearLayout container) {
    // Passes 0 as the count of observed local fields, the same value LOCAL_FIELD_COUNT records
    // below.
    super(_bindingComponent, _root, 0);
    this.iconView = iconView;
    this.container = container;
  }
  public static final int LOCAL_FIELD_COUNT = 0;
}
