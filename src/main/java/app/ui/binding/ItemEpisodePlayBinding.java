/*
 * Holds typed references to the play row's thumbnail, badge and title views, stored once by the
 * constructor and never reassigned.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class ItemEpisodePlayBinding extends ViewDataBinding {

  public static final int NONE = 0;

  public final ImageView thumbnailImage;

  public final ImageView badgeImage;

  public final TextView titleText;

  public ItemEpisodePlayBinding(DataBindingComponent bindingComponent, View rootView,
      ImageView thumbnailImage, ImageView badgeImage, TextView titleText) {
    // The 0 tells the base class that there are no observable local fields to track.
    super(bindingComponent, rootView,0);
    this.thumbnailImage = thumbnailImage;
    this.badgeImage = badgeImage;
    this.titleText = titleText;
  }
}
