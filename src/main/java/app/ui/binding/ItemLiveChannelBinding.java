package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract holder for the card layout's five views. The constructor order is badge, image,
 * iconView, textView, imageOverlay, and it is not alphabetical.
 */
public abstract class ItemLiveChannelBinding extends ViewDataBinding {
   public static final int DEFAULT_FLAGS = 0;
   public final ImageView badge;
   public final ImageView image;
   public final ImageView imageOverlay;
   public final ImageView iconView;
   public final TextView textView;
   // The same views under the names the channel adapter reads.
   public final TextView labelView;
   public final ImageView badgeView;
   public final ImageView posterView;
   public final ImageView overlayView;

   public ItemLiveChannelBinding(DataBindingComponent bindingComponent, View root, ImageView badge, ImageView image, ImageView iconView, TextView textView, ImageView imageOverlay) {
      // The trailing 0 is passed through unchanged to ViewDataBinding.
      super(bindingComponent, root, 0);
      this.badge = badge;
      this.image = image;
      this.iconView = iconView;
      this.textView = textView;
      this.imageOverlay = imageOverlay;
      this.labelView = textView;
      this.badgeView = image;
      this.posterView = badge;
      this.overlayView = imageOverlay;
   }
}
