package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract holder for the card layout's five views. The constructor order is archiveIcon, favoriteIcon,
 * iconView, textView, imageOverlay, and it is not alphabetical.
 */
public abstract class ItemLiveChannelBinding extends ViewDataBinding {
   public static final int DEFAULT_FLAGS = 0;
   public final ImageView archiveIcon;
   public final ImageView favoriteIcon;
   /**
    * Field order differs from constructor order, because imageOverlay is the last parameter.
    */
   public final ImageView imageOverlay;
   public final ImageView iconView;
   public final TextView textView;

   /**
    * Four ImageView parameters share a type, so swapping any two still compiles but binds the
    * wrong view.
    */
   public ItemLiveChannelBinding(DataBindingComponent bindingComponent, View root, ImageView archiveIcon, ImageView favoriteIcon, ImageView iconView, TextView textView, ImageView imageOverlay) {
      // The trailing 0 is passed through unchanged to ViewDataBinding.
      super(bindingComponent, root, 0);
      this.archiveIcon = archiveIcon;
      this.favoriteIcon = favoriteIcon;
      this.iconView = iconView;
      this.textView = textView;
      this.imageOverlay = imageOverlay;
   }
}
