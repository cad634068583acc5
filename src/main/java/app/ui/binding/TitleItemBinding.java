package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.b_2;

/**
 * Holds an icon and label for a simple titled item.
 */
public abstract class TitleItemBinding extends ViewDataBinding {

  public static final int NONE = 0;

  public final ImageView iconImage;

  public final TextView labelText;

  /**
   * Only two views are kept; other views in the layout are not exposed.
   */
  public TitleItemBinding(b_2 bindingComponent, View rootView,
      ImageView iconImage, TextView labelText) {
    super(bindingComponent, rootView,0);
    this.iconImage = iconImage;
    this.labelText = labelText;
  }
}
