package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract holder for the header layout. The constructor takes iconView before container, the
 * reverse of field order.
 */
public abstract class ItemMenuBinding extends ViewDataBinding {
   public static final int DEFAULT_FLAGS = 0;
   public final LinearLayout container;
   public final ImageView iconView;
   public final TextView titleView;

   /**
    * iconView comes first and container second. Their types differ, so swapping them fails to
    * compile.
    */
   public ItemMenuBinding(DataBindingComponent bindingComponent, View root, ImageView iconView, LinearLayout container, TextView titleView) {
      // The trailing 0 is passed through unchanged to ViewDataBinding.
      super(bindingComponent, root, 0);
      this.iconView = iconView;
      this.container = container;
      this.titleView = titleView;
   }
}
