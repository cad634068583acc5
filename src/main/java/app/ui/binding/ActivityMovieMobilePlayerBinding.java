/*
 * Holds typed references to eighteen views of a player screen: a PlayerView, two
 * AppCompatSeekBars, a SeekBar, nine image buttons, three text views, a divider view and the
 * controls ConstraintLayout. It also looks up one more view, infoLayout, by itself. A subclass
 * passes the eighteen views to the constructor, which stores each one in a final field. infoLayout
 * is found by id in the root as each instance is built.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.media3.ui.PlayerView;

public abstract class ActivityMovieMobilePlayerBinding extends ViewDataBinding {

  public static final int NONE = 0;

  public final AppCompatSeekBar volumeSeekBar;

  public final ImageButton rewindButton;

  public final ImageButton forwardButton;

  public final ImageButton previousButton;

  public final ImageButton nextButton;

  public final ImageButton stopButton;

  public final ImageButton playPauseButton;

  public final ImageButton fullscreenButton;

  public final ImageButton settingsButton;

  public final ImageButton captionsButton;

  public final ConstraintLayout controlsLayout;

  public final PlayerView playerView;

  public final SeekBar progressBar;

  public final TextView currentTimeText;

  public final TextView durationText;

  public final TextView titleText;

  public final View divider;

  public final AppCompatSeekBar seekBar;

  /**
   * super(...) runs first, then the infoLayout initializer, then these assignments. So getRoot()
   * already holds the root view when infoLayout is looked up.
   */
  public ActivityMovieMobilePlayerBinding(DataBindingComponent bindingComponent, View rootView,
      AppCompatSeekBar volumeSeekBar, ImageButton rewindButton, ImageButton forwardButton,
      ImageButton previousButton, ImageButton nextButton, ImageButton stopButton,
      ImageButton playPauseButton, ImageButton fullscreenButton, ImageButton settingsButton,
      ImageButton captionsButton, ConstraintLayout controlsLayout, PlayerView playerView,
      SeekBar progressBar, TextView currentTimeText, TextView durationText, TextView titleText,
      View divider, AppCompatSeekBar seekBar) {
    super(bindingComponent, rootView,0);
    this.volumeSeekBar = volumeSeekBar;
    this.rewindButton = rewindButton;
    this.forwardButton = forwardButton;
    this.previousButton = previousButton;
    this.nextButton = nextButton;
    this.stopButton = stopButton;
    this.playPauseButton = playPauseButton;
    this.fullscreenButton = fullscreenButton;
    this.settingsButton = settingsButton;
    this.captionsButton = captionsButton;
    this.controlsLayout = controlsLayout;
    this.playerView = playerView;
    this.progressBar = progressBar;
    this.currentTimeText = currentTimeText;
    this.durationText = durationText;
    this.titleText = titleText;
    this.divider = divider;
    this.seekBar = seekBar;
  }

  /** Info overlay (ConstraintLayout 2131427455) that MovieMobilePlayerActivity shows with a countdown. */
  public final View infoLayout = getRoot().findViewById(2131427455);
}
