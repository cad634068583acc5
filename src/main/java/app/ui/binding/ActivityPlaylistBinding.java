/*
 * Declares final view fields for the playlist screen layout and fills each one once from a
 * constructor that a generated subclass calls with views it has already found. The 0 passed to
 * ViewDataBinding leaves no observable fields to track, so the fields are plain references with no
 * binding logic of their own.
 */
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
 * Abstract holder for the channel list layout. The label and value fields (MAC address, device
 * key, expiry, playlist count, then title5 and desc5) are positional pairs set from consecutive
 * parameters.
 */
public abstract class ActivityPlaylistBinding extends ViewDataBinding {
   public static final int DEFAULT_FLAGS = 0;
   public final AppCompatButton actionButton;
   public final AppCompatButton reloadButton;
   public final AppCompatButton exitButton;
   public final ConstraintLayout constraintLayout;
   public final LinearLayout container;
   public final TextView macValue;
   public final TextView deviceKeyValue;
   public final TextView expiryValue;
   public final TextView playlistCountValue;
   public final TextView desc5;
   public final ImageView included;
   /**
    * The grid view type comes from the app's own view package, so the layout must hold that class
    * at the matching slot.
    */
   public final LiveVerticalGridView itemList;
   /**
    * Typed as plain View, so any view type fits here.
    */
   public final View overlay;
   public final TextView text;
   public final TextView macLabel;
   public final TextView deviceKeyLabel;
   public final TextView expiryLabel;
   public final TextView playlistCountLabel;
   public final TextView title5;

   /**
    * Parameter order is the contract with subclasses: ten TextView parameters run back to back
    * from macLabel to desc5, so a shifted argument still compiles and puts a view in the wrong
    * field.
    */
   public ActivityPlaylistBinding(DataBindingComponent bindingComponent, View root, View overlay, AppCompatButton actionButton, AppCompatButton reloadButton, AppCompatButton exitButton, ImageView included, LinearLayout container, TextView text, ConstraintLayout constraintLayout, LiveVerticalGridView itemList, TextView macLabel, TextView deviceKeyLabel, TextView expiryLabel, TextView playlistCountLabel, TextView title5, TextView macValue, TextView deviceKeyValue, TextView expiryValue, TextView playlistCountValue, TextView desc5) {
      // The third argument is the observed-field count, here 0.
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
      this.macLabel = macLabel;
      this.deviceKeyLabel = deviceKeyLabel;
      this.expiryLabel = expiryLabel;
      this.playlistCountLabel = playlistCountLabel;
      this.title5 = title5;
      this.macValue = macValue;
      this.deviceKeyValue = deviceKeyValue;
      this.expiryValue = expiryValue;
      this.playlistCountValue = playlistCountValue;
      this.desc5 = desc5;
   }
}
