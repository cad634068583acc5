/*
 * Abstract holder for fifteen views of a layout, each stored once by the constructor: two
 * ImageButtons, two ImageViews, four ConstraintLayouts, six TextViews and a SwitchCompat.
 * Subclasses pass the views in, and nothing is observed.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentSubtitleBinding extends ViewDataBinding {
    public static final int DEFAULT_ID = 0;
    public final ImageButton fontIncreaseButton;
    public final ConstraintLayout subtitleToggleButton;
    public final TextView textColorLabel;
    public final TextView fontSizeText;
    public final ConstraintLayout controlsPanel;
    public final ImageButton fontDecreaseButton;
    public final TextView headerText;
    public final ImageView textColorView;
    public final ImageView backgroundColorView;
    public final ConstraintLayout textColorButton;
    public final TextView subtitleText;
    public final TextView fontSizeLabel;
    public final ConstraintLayout backgroundColorButton;
    public final SwitchCompat toggleSwitch;
    public final TextView backgroundColorLabel;

    /**
     * Parameter order differs from the field declaration order; for example, fontDecreaseButton is
     * second here but declared sixth. Many parameters also share a type, so a swapped argument
     * compiles and stores the wrong view; callers must follow this list.
     */
    public FragmentSubtitleBinding(DataBindingComponent _bindingComponent, View _root, ImageButton fontIncreaseButton, ImageButton fontDecreaseButton, ImageView backgroundColorView, ImageView textColorView, ConstraintLayout backgroundColorButton, ConstraintLayout subtitleToggleButton, ConstraintLayout textColorButton, TextView backgroundColorLabel, TextView subtitleText, TextView fontSizeLabel, TextView textColorLabel, SwitchCompat toggleSwitch, ConstraintLayout controlsPanel, TextView headerText, TextView fontSizeText) {
        // The 0 means no observable fields are tracked.
        super(_bindingComponent, _root, 0);
        this.fontIncreaseButton = fontIncreaseButton;
        this.fontDecreaseButton = fontDecreaseButton;
        this.backgroundColorView = backgroundColorView;
        this.textColorView = textColorView;
        this.backgroundColorButton = backgroundColorButton;
        this.subtitleToggleButton = subtitleToggleButton;
        this.textColorButton = textColorButton;
        this.backgroundColorLabel = backgroundColorLabel;
        this.subtitleText = subtitleText;
        this.fontSizeLabel = fontSizeLabel;
        this.textColorLabel = textColorLabel;
        this.toggleSwitch = toggleSwitch;
        this.controlsPanel = controlsPanel;
        this.headerText = headerText;
        this.fontSizeText = fontSizeText;
    }
}
