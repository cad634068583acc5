/*
 * Holds final references to twenty views of the movie player layout, each set once by the
 * constructor that a generated subclass calls with views it has already found. Arguments land by
 * parameter position, and the parameter order differs from the field order below. The 0 passed to
 * ViewDataBinding means no observable fields are tracked.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.AspectRatioFrameLayout;
import androidx.media3.ui.PlayerView;

import iptv.smartplayer.onlinetv.base.view.SubtitleView;

public abstract class ActivityMoviePlayerBinding extends ViewDataBinding {
   public static final int DEFAULT_FLAGS = 0;
   public final AspectRatioFrameLayout aspectLayout;
   public final TextView currentTime;
   public final ConstraintLayout controlsLayout;
   public final ImageButton exoFfwd;
   public final ImageButton exoPlayPause;
   public final ImageButton exoRwd;
   public final ImageButton exoSwipeLock;
   public final TextView exoTitle;
   public final TextView inTimeShift;
   public final ImageView logoView;
   public final ImageButton nextBtn;
   public final PlayerView playerView;
   public final ImageButton captionButton;
   public final SeekBar progress;
   public final ImageButton repeatBtn;
   public final ImageButton resizeBtn;
   /**
    * Typed as the app's own SubtitleView, so the view handed in for it must be that class or a
    * subclass of it.
    */
   public final SubtitleView subTitles;
   public final ImageView posterView;
   public final TextView txtError;
   public final TextView titleView;

   /**
    * Eight ImageButton and five TextView parameters share a type, so a subclass that swaps two of
    * them still compiles and binds each field to the other view.
    */
   public ActivityMoviePlayerBinding(DataBindingComponent bindingComponent, View root, ImageButton exoPlayPause, ImageButton exoRwd, ImageButton exoSwipeLock, ImageButton repeatBtn, ImageButton exoFfwd, ImageButton nextBtn, ImageButton resizeBtn, ImageButton captionButton, ImageView posterView, ImageView logoView, ConstraintLayout controlsLayout, PlayerView playerView, SeekBar progress, SubtitleView subTitles, TextView currentTime, TextView exoTitle, TextView inTimeShift, TextView txtError, TextView titleView, AspectRatioFrameLayout aspectLayout) {
      // The third argument is the number of observed local fields; 0 fits a binding with nothing
      // to observe.
      super(bindingComponent, root, 0);
      this.exoPlayPause = exoPlayPause;
      this.exoRwd = exoRwd;
      this.exoSwipeLock = exoSwipeLock;
      this.repeatBtn = repeatBtn;
      this.exoFfwd = exoFfwd;
      this.nextBtn = nextBtn;
      this.resizeBtn = resizeBtn;
      this.captionButton = captionButton;
      // posterView and logoView are both ImageView, so only the position of the argument decides
      // which is which.
      this.posterView = posterView;
      this.logoView = logoView;
      this.controlsLayout = controlsLayout;
      this.playerView = playerView;
      this.progress = progress;
      this.subTitles = subTitles;
      this.currentTime = currentTime;
      this.exoTitle = exoTitle;
      this.inTimeShift = inTimeShift;
      this.txtError = txtError;
      this.titleView = titleView;
      this.aspectLayout = aspectLayout;
   }
}
