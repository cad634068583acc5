package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import iptv.smartplayer.onlinetv.base.view.LiveVerticalGridView;

/**
 * Abstract holder for the channel list layout. The title1 to title5 and desc1 to desc5 fields are
 * positional pairs set from consecutive parameters.
 */
public abstract class ActivityPlaylistBinding extends ViewDataBinding {
   public static final int DEFAULT_FLAGS = 0;
   public final AppCompatButton actionButton;
   public final AppCompatButton reloadButton;
   public final AppCompatButton exitButton;
   public final ConstraintLayout constraintLayout;
   public final LinearLayout container;
   public final TextView desc1;
   public final TextView desc2;
   public final TextView desc3;
   public final TextView desc4;
   public final TextView desc5;
   public final ImageView included;
   public final LiveVerticalGridView itemList;
   public final View overlay;
   public final TextView text;
   public final TextView title1;
   public final TextView title2;
   public final TextView title3;
   public final TextView title4;
   public final TextView title5;

   /**
    * Twenty same-typed neighbours (titles, descs, buttons) make misordered arguments compile
    * silently. Match each position by name.
    */
   public ActivityPlaylistBinding(DataBindingComponent bindingComponent, View root, View overlay, AppCompatButton actionButton, AppCompatButton reloadButton, AppCompatButton exitButton, ImageView included, LinearLayout container, TextView text, ConstraintLayout constraintLayout, LiveVerticalGridView itemList, TextView title1, TextView title2, TextView title3, TextView title4, TextView title5, TextView desc1, TextView desc2, TextView desc3, TextView desc4, TextView desc5) {
      // The trailing 0 is passed through unchanged to ViewDataBinding.
      super(bindingComponent, root, 0);
      this.overlay = overlay;
      this.actionButton = actionButton;
      this.reloadButton = reloadButton;
      this.exitButton = exitButton;
      this.included = included;
      this.container = container;
      this.text = text;
      this.constraintLayout = constraintLayout;
      this.itemList = itemList;
      this.title1 = title1;
      this.title2 = title2;
      this.title3 = title3;
      this.title4 = title4;
      this.title5 = title5;
      this.desc1 = desc1;
      this.desc2 = desc2;
      this.desc3 = desc3;
      this.desc4 = desc4;
      this.desc5 = desc5;
   }
}
