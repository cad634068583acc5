/*
 * Gives a player screen typed, public access to fifteen of its views: a PlayerView, a seek bar,
 * six image buttons for play, pause, rewind, forward, previous and next, two images, three text
 * views, an overlay view and the controls ConstraintLayout. The class is abstract and never looks
 * views up itself. A subclass finds them in an inflated hierarchy and hands them to the
 * constructor, which stores each one in a final field. Callers then read the fields directly
 * instead of searching the hierarchy.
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
import androidx.media3.ui.PlayerView;

public abstract class ActivityCatchUpPlayerBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    public final View overlayView;
    public final ImageButton playButton;
    public final ImageButton pauseButton;
    public final ImageButton rewindButton;
    public final ImageButton forwardButton;
    public final ImageButton previousButton;
    public final ImageButton nextButton;
    public final ImageView thumbnailImage;
    public final ImageView logoImage;
    public final ConstraintLayout controlsLayout;
    public final PlayerView playerView;
    public final SeekBar progressBar;
    public final TextView currentTimeText;
    public final TextView durationText;
    public final TextView titleText;

    static {
        // The blank final DEFAULT_VALUE gets its one value here, when the class is initialized.
        DEFAULT_VALUE = 0;
    }

    /**
     * Arguments are stored in the order given, with no null check. The caller decides which found
     * view fills which field, so two same-typed buttons passed in swapped positions would still
     * compile.
     */
    public ActivityCatchUpPlayerBinding(DataBindingComponent bindingComponent,
                                     View root,
                                     View overlayView,
                                     ImageButton playButton,
                                     ImageButton pauseButton,
                                     ImageButton rewindButton,
                                     ImageButton forwardButton,
                                     ImageButton previousButton,
                                     ImageButton nextButton,
                                     ImageView thumbnailImage,
                                     ImageView logoImage,
                                     ConstraintLayout controlsLayout,
                                     PlayerView playerView,
                                     SeekBar progressBar,
                                     TextView currentTimeText,
                                     TextView durationText,
                                     TextView titleText) {
        // The 0 is forwarded to ViewDataBinding as given.
        super(bindingComponent, root, 0);

        // Each field is final and set exactly once here, so none of the references can be
        // repointed after construction.
        this.overlayView = overlayView;
        this.playButton = playButton;
        this.pauseButton = pauseButton;
        this.rewindButton = rewindButton;
        this.forwardButton = forwardButton;
        this.previousButton = previousButton;
        this.nextButton = nextButton;
        this.thumbnailImage = thumbnailImage;
        this.logoImage = logoImage;
        this.controlsLayout = controlsLayout;
        this.playerView = playerView;
        this.progressBar = progressBar;
        this.currentTimeText = currentTimeText;
        this.durationText = durationText;
        this.titleText = titleText;
    }
}
