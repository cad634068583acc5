/*
 * Holds the views of one inflated data-binding layout so callers reach each control through a
 * public final field instead of looking it up by id. The class is abstract, so a subclass supplies
 * every view to the constructor, which hands the root to ViewDataBinding and assigns each argument
 * to its field once; the references never change afterwards.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the phone live player controls (layout fragment_live_info_mobile, included in
 * fragment_live_mobile): channel and programme info, volume and brightness bars and the buttons.
 */
public abstract class FragmentLiveInfoMobileBinding extends ViewDataBinding {
    /**
     * One of three AppCompatSeekBar fields, along with progressBar and brightnessSeekBar, so only
     * the field name tells them apart.
     */
    public final AppCompatSeekBar volumeSeekBar;
    public final ImageButton menuButton;
    public final ImageButton toolButton;
    public final ImageButton favoriteIconButton;
    public final ImageButton optionButton;
    public final ImageButton actionButton;
    public final ImageButton playPauseButton;
    public final ImageButton extraButton;
    public final ImageButton modeButton;
    public final ImageView channelLogo;
    /**
     * Typed as a plain View rather than ImageButton, so button-specific methods need a cast.
     */
    public final View shortcutButton;
    public final ImageButton lockIcon;
    /**
     * Stored separately from the root argument given to the superclass constructor.
     */
    public final ConstraintLayout rootLayout;
    public final AppCompatSeekBar progressBar;
    public final TextView categoryText;
    public final TextView currentProgramTitle;
    public final TextView currentProgramTime;
    public final TextView channelNumberText;
    public final TextView nextProgramTime;
    public final TextView nextProgramTitle;
    public final TextView clockText;
    /**
     * A plain View with no typed behaviour exposed here.
     */
    public final View divider;
    public final AppCompatSeekBar brightnessSeekBar;

    /**
     * Parameters follow the field order, and many share a type, so swapping two ImageButton or
     * TextView arguments still compiles but wires the wrong view to a field.
     */
    public FragmentLiveInfoMobileBinding(DataBindingComponent bindingComponent, View root, AppCompatSeekBar volumeSeekBar, ImageButton menuButton, ImageButton toolButton, ImageButton favoriteIconButton, ImageButton optionButton, ImageButton actionButton, ImageButton playPauseButton, ImageButton extraButton, ImageButton modeButton, ImageView channelLogo, View shortcutButton, ImageButton lockIcon, ConstraintLayout rootLayout, AppCompatSeekBar progressBar, TextView categoryText, TextView currentProgramTitle, TextView currentProgramTime, TextView channelNumberText, TextView nextProgramTime, TextView nextProgramTitle, TextView clockText, View divider, AppCompatSeekBar brightnessSeekBar) {
        // The third argument is the count of observable local fields the binding tracks; zero
        // means none are watched for changes.
        super(bindingComponent, root, 0);
        this.volumeSeekBar = volumeSeekBar;
        this.menuButton = menuButton;
        this.toolButton = toolButton;
        this.favoriteIconButton = favoriteIconButton;
        this.optionButton = optionButton;
        this.actionButton = actionButton;
        this.playPauseButton = playPauseButton;
        this.extraButton = extraButton;
        this.modeButton = modeButton;
        this.channelLogo = channelLogo;
        this.shortcutButton = shortcutButton;
        this.lockIcon = lockIcon;
        this.rootLayout = rootLayout;
        this.progressBar = progressBar;
        this.categoryText = categoryText;
        this.currentProgramTitle = currentProgramTitle;
        this.currentProgramTime = currentProgramTime;
        this.channelNumberText = channelNumberText;
        this.nextProgramTime = nextProgramTime;
        this.nextProgramTitle = nextProgramTitle;
        this.clockText = clockText;
        this.divider = divider;
        this.brightnessSeekBar = brightnessSeekBar;
    }
}
