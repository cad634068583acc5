/*
 * Holds final references to the series mobile player's views. Most are filled by a constructor
 * that a generated subclass calls with views it has already found, and one, infoLayout, is looked
 * up by id on the root. No observable fields are tracked, as the 0 passed to ViewDataBinding
 * shows.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.media3.ui.PlayerView;

public abstract class ActivitySeriesMobilePlayerBinding extends androidx.databinding.ViewDataBinding {
  /**
   * progressBar and bufferBar are both AppCompatSeekBar, while volumeBar is a plain SeekBar.
   */
  public final androidx.appcompat.widget.AppCompatSeekBar progressBar;

  public final android.widget.ImageButton rewindButton;

  public final android.widget.ImageButton fastForwardButton;

  public final android.widget.ImageButton skipPreviousButton;

  public final android.widget.ImageButton skipNextButton;

  public final android.widget.ImageButton playPauseButton;

  public final android.widget.ImageButton shuffleButton;

  public final android.widget.ImageButton castButton;

  public final android.widget.ImageButton settingsButton;

  public final androidx.constraintlayout.widget.ConstraintLayout controlsLayout;

  public final androidx.media3.ui.PlayerView playerView;

  public final android.widget.SeekBar volumeBar;

  public final android.widget.TextView positionText;

  public final android.widget.TextView durationText;

  public final android.widget.TextView titleLabel;

  public final android.view.View overlayView;

  public final androidx.appcompat.widget.AppCompatSeekBar bufferBar;

  /**
   * Eight ImageButton parameters run back to back, so a subclass that shifts one still compiles
   * and binds a button to the wrong field.
   */
  public ActivitySeriesMobilePlayerBinding(DataBindingComponent _bindingComponent, View _root,
      AppCompatSeekBar progressBar, ImageButton rewindButton, ImageButton fastForwardButton,
      ImageButton skipPreviousButton, ImageButton skipNextButton, ImageButton playPauseButton,
      ImageButton shuffleButton, ImageButton castButton, ImageButton settingsButton,
      ConstraintLayout controlsLayout, PlayerView playerView, SeekBar volumeBar,
      TextView positionText, TextView durationText, TextView titleLabel, View overlayView,
      AppCompatSeekBar bufferBar) {
    // The infoLayout initializer runs right after this call, before the assignments below, when
    // getRoot() already returns _root; findViewById yields null if the root holds no view with
    // that id.
    super(_bindingComponent, _root, 0);
    this.progressBar = progressBar;
    this.rewindButton = rewindButton;
    this.fastForwardButton = fastForwardButton;
    this.skipPreviousButton = skipPreviousButton;
    this.skipNextButton = skipNextButton;
    this.playPauseButton = playPauseButton;
    this.shuffleButton = shuffleButton;
    this.castButton = castButton;
    this.settingsButton = settingsButton;
    this.controlsLayout = controlsLayout;
    this.playerView = playerView;
    this.volumeBar = volumeBar;
    this.positionText = positionText;
    this.durationText = durationText;
    this.titleLabel = titleLabel;
    this.overlayView = overlayView;
    this.bufferBar = bufferBar;
  }
  /**
   * Matches the 0 passed as the observed-field count in the constructor.
   */
  public static final int LOCAL_FIELD_COUNT = 0;

  /** Info overlay (ConstraintLayout 2131427455) that SeriesMobilePlayerActivity shows with a countdown. */
  public final android.view.View infoLayout = getRoot().findViewById(2131427455);
}
