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

/**
 * Abstract holder for the detail layout's views. Subclasses must pass each view in this exact
 * constructor parameter order, which differs from the field order.
 */
public abstract class FragmentMovieInfoBinding extends ViewDataBinding {
   public static final int DEFAULT_FLAGS = 0;
   public final ImageButton backButton;
   public final ConstraintLayout constraintLayout;
   public final TextView titleView;
   public final TextView countText;
   public final TextView subtitleView;
   public final LinearLayout detailLayout;
   public final TextView durationName;
   public final TextView durationText;
   public final TextView genre;
   public final ImageView iconImage;
   public final ImageView image;
   public final ImageView imageBack;
   public final ImageView imageLogo;
   public final AppCompatButton playButton;
   public final TextView popularName;
   public final RatingBar ratingBar;
   public final TextView popularText;
   public final AppCompatButton favoriteButton;
   public final LiveHorizontalGridView relatedList;
   public final AppCompatButton trailerButton;
   public final ImageView scheduleLogo;
   public final ScrollView scrollView;
   public final TextView nameView;
   public final TextView yearText;
   // MovieInfoFragment reads these views under the names below as well.
   public final ImageView posterImage;
   public final LinearLayout genreLayout;
   public final TextView durationView;
   public final ImageView ratingImage;
   public final ImageView thumbImage;
   public final ImageView logoImage;
   public final TextView yearView;
   public final TextView ageView;
   public final TextView directorView;
   public final TextView ratingLabel;
   public final TextView genreView;
   public final TextView extraView;

   /**
    * Parameters are assigned one-to-one to the fields of the same name. A subclass that swaps two
    * views of the same type compiles cleanly but binds them wrongly.
    */
   public FragmentMovieInfoBinding(DataBindingComponent bindingComponent, View root, ImageButton backButton, AppCompatButton playButton, AppCompatButton favoriteButton, AppCompatButton trailerButton, TextView titleView, TextView countText, TextView subtitleView, TextView durationName, ImageView image, ImageView imageBack, ImageView imageLogo, ImageView scheduleLogo, ImageView iconImage, LinearLayout detailLayout, ConstraintLayout constraintLayout, LiveHorizontalGridView relatedList, ScrollView scrollView, TextView durationText, TextView genre, TextView popularName, TextView popularText, RatingBar ratingBar, TextView nameView, TextView yearText) {
      // The trailing 0 is passed through unchanged to ViewDataBinding. DEFAULT_FLAGS has the same
      // value but is not used here.
      super(bindingComponent, root, 0);
      this.backButton = backButton;
      this.playButton = playButton;
      this.favoriteButton = favoriteButton;
      this.trailerButton = trailerButton;
      this.titleView = titleView;
      this.countText = countText;
      this.subtitleView = subtitleView;
      this.durationName = durationName;
      this.image = image;
      this.imageBack = imageBack;
      this.imageLogo = imageLogo;
      this.scheduleLogo = scheduleLogo;
      this.iconImage = iconImage;
      this.detailLayout = detailLayout;
      this.constraintLayout = constraintLayout;
      this.relatedList = relatedList;
      this.scrollView = scrollView;
      this.durationText = durationText;
      this.genre = genre;
      this.popularName = popularName;
      this.popularText = popularText;
      this.ratingBar = ratingBar;
      this.nameView = nameView;
      this.yearText = yearText;
      this.posterImage = image;
      this.genreLayout = detailLayout;
      this.durationView = durationText;
      this.ratingImage = scheduleLogo;
      this.thumbImage = imageBack;
      this.logoImage = imageLogo;
      this.yearView = popularText;
      this.ageView = durationName;
      this.directorView = countText;
      this.ratingLabel = popularName;
      this.genreView = genre;
      this.extraView = yearText;
      this.descriptionScroll = scrollView;
   }

   /** Same view as scrollView (the name DispatchRunnable reads). */
   public final ScrollView descriptionScroll;

   /** Loading animation (GifImageView 2131427811) of MovieInfoFragment. */
   public final View loadingView = getRoot().findViewById(2131427811);
}
