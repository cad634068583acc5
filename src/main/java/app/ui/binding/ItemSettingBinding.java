/*
 * Exposes a settings row's logo image and title text. It also supplies an inflate helper that
 * hands back the typed binding for the layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSettingBinding extends ViewDataBinding {
  public final ImageView logoImage;

  public final TextView titleText;

  public ItemSettingBinding(DataBindingComponent _bindingComponent, View _root,
      ImageView logoImage, TextView titleText) {
    // 0 observed local fields, the same value LOCAL_FIELD_COUNT records.
    super(_bindingComponent, _root, 0);
    this.logoImage = logoImage;
    this.titleText = titleText;
  }
  public static final int LOCAL_FIELD_COUNT = 0;

  /** Inflates the layout item_setting and returns its binding. */
  public static ItemSettingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The resource id selects which binding class DataBindingUtil builds; the generic return is
    // inferred as ItemSettingBinding, so a mismatched id would fail with a ClassCastException at
    // the call site.
    return DataBindingUtil.inflate(inflater, 2131624049, parent, attachToParent);
  }
}
