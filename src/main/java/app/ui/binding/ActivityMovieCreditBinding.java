/*
 * Holds typed references to ten views of a screen: close, play and favorite buttons, two images, a
 * LiveHorizontalGridView, three text views and a RatingBar. A subclass finds the views and hands
 * them to the constructor, which stores each one in a final field for callers to read directly.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import iptv.smartplayer.onlinetv.base.view.LiveHorizontalGridView;

public abstract class ActivityMovieCreditBinding extends ViewDataBinding {

  public static final int NONE = 0;

  public final ImageButton closeButton;

  public final AppCompatButton playButton;

  public final AppCompatButton favoriteButton;

  public final ImageView thumbnail;

  public final ImageView badge;

  public final LiveHorizontalGridView gridList;

  public final TextView titleText;

  public final TextView subtitleText;

  public final RatingBar ratingBar;

  public final TextView yearText;

  /**
   * No argument is checked. A null view is stored as given and only shows up when a caller uses
   * that field.
   */
  public ActivityMovieCreditBinding(DataBindingComponent bindingComponent, View rootView,
      ImageButton closeButton, AppCompatButton playButton, AppCompatButton favoriteButton,
      ImageView thumbnail, ImageView badge, LiveHorizontalGridView gridList,
      TextView titleText, TextView subtitleText, RatingBar ratingBar, TextView yearText) {
    super(bindingComponent, rootView,0);
    this.closeButton = closeButton;
    this.playButton = playButton;
    this.favoriteButton = favoriteButton;
    this.thumbnail = thumbnail;
    this.badge = badge;
    this.gridList = gridList;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.ratingBar = ratingBar;
    this.yearText = yearText;
  }
}
