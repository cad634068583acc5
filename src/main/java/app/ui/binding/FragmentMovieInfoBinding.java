/*
 * Holds the views of one layout as final fields, including buttons, images, a rating bar, a scroll
 * view and a horizontal grid. Twenty-four of them arrive through the constructor from a subclass.
 * One more, loadingView, is looked up by id under the root once the base constructor has run.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import iptv.smartplayer.onlinetv.base.view.LiveHorizontalGridView;

public abstract class FragmentMovieInfoBinding extends ViewDataBinding {
   public static final int DEFAULT_FLAGS = 0;
   public final ImageButton backButton;
   /**
    * In the concrete binding this comes from slot 29, not slot 0, so it is a layout nested inside
    * the root rather than the root itself.
    */
   public final ConstraintLayout constraintLayout;
   public final TextView titleView;
   public final TextView directorView;
   public final TextView subtitleView;
   public final LinearLayout genreLayout;
   public final TextView ageView;
   public final TextView durationView;
   public final TextView genreView;
   public final ImageView iconImage;
   public final ImageView posterImage;
   public final ImageView favoriteIcon;
   public final ImageView logoImage;
   public final AppCompatButton playButton;
   public final TextView ratingLabel;
   public final RatingBar ratingBar;
   public final TextView yearView;
   public final AppCompatButton favoriteButton;
   public final LiveHorizontalGridView relatedList;
   public final AppCompatButton trailerButton;
   public final ImageView ratingImage;
   public final ScrollView descriptionScroll;
   public final TextView nameView;
   public final TextView headerText;

   /**
    * The parameters come in a different order from the field declarations, so a subclass must
    * match this signature position by position. Swapping two views of the same type, such as two
    * TextViews or two AppCompatButtons, still compiles but binds the wrong view.
    */
   public FragmentMovieInfoBinding(DataBindingComponent bindingComponent, View root, ImageButton backButton, AppCompatButton playButton, AppCompatButton favoriteButton, AppCompatButton trailerButton, TextView titleView, TextView directorView, TextView subtitleView, TextView ageView, ImageView posterImage, ImageView favoriteIcon, ImageView logoImage, ImageView ratingImage, ImageView iconImage, LinearLayout genreLayout, ConstraintLayout constraintLayout, LiveHorizontalGridView relatedList, ScrollView descriptionScroll, TextView durationView, TextView genreView, TextView ratingLabel, TextView yearView, RatingBar ratingBar, TextView nameView, TextView headerText) {
      // Field initializers, including the lookup for loadingView, run right after this call
      // returns, so getRoot() already gives the root view there.
      super(bindingComponent, root, 0);
      this.backButton = backButton;
      this.playButton = playButton;
      this.favoriteButton = favoriteButton;
      this.trailerButton = trailerButton;
      this.titleView = titleView;
      this.directorView = directorView;
      this.subtitleView = subtitleView;
      this.ageView = ageView;
      this.posterImage = posterImage;
      this.favoriteIcon = favoriteIcon;
      this.logoImage = logoImage;
      this.ratingImage = ratingImage;
      this.iconImage = iconImage;
      this.genreLayout = genreLayout;
      this.constraintLayout = constraintLayout;
      this.relatedList = relatedList;
      this.descriptionScroll = descriptionScroll;
      this.durationView = durationView;
      this.genreView = genreView;
      this.ratingLabel = ratingLabel;
      this.yearView = yearView;
      this.ratingBar = ratingBar;
      this.nameView = nameView;
      this.headerText = headerText;
   }

   /** Loading animation (GifImageView 2131427811) of MovieInfoFragment. */
   public final View loadingView = getRoot().findViewById(2131427811);
}
