/*
 * Holds final references to the banner's image buttons, labels, containers, seek bar and logo, all
 * handed in through one constructor. It declares no binding variables and asks the base class to
 * track no observable fields, so the subclass only supplies the views. The live screen's binding
 * keeps an instance of it as its banner and forwards invalidation, pending checks and execution to
 * it.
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
 * Views of the TV live banner (layout fragment_live_info_tv, included in fragment_live): the
 * channel and programme info, the collapsed hint row and the expanded row of labelled buttons.
 */
public abstract class FragmentLiveInfoTvBinding extends ViewDataBinding {
    /**
     * Every field below is final and set once in the constructor, from the parameter of the same
     * name. The fields appear in the same order as those parameters, and none is checked for null.
     */
    public final ImageView channelLogo;
    public final ImageButton actionButton;
    public final ImageButton leftEdgeButton;
    public final ImageButton favoriteIconButton;
    public final ImageButton lockIcon;
    public final ImageButton rightEdgeButton;
    public final ImageButton optionButton;
    public final ConstraintLayout collapsedControls;
    public final ConstraintLayout expandedControls;
    /**
     * rootLayout is a separate constructor argument from root, which is the view the base class is
     * built on.
     */
    public final ConstraintLayout rootLayout;
    public final AppCompatSeekBar progressBar;
    public final TextView audioTrackLabel;
    public final TextView categoryText;
    public final TextView currentProgramTitle;
    public final TextView currentProgramTime;
    public final TextView epgLabel;
    public final TextView favoriteLabel;
    public final TextView channelNumberText;
    public final TextView previousChannelLabel;
    public final TextView lockLabel;
    public final TextView nextChannelLabel;
    public final TextView nextProgramTime;
    public final TextView nextProgramTitle;
    public final TextView clockText;
    public final TextView moreLabel;
    public final TextView searchLabel;
    public final TextView subtitleLabel;

    /**
     * Twenty-seven views follow the root. The implementing subclass must pass them in exactly this
     * order, since many neighbours share a type and a swap would still compile.
     */
    public FragmentLiveInfoTvBinding(DataBindingComponent bindingComponent, View root, ImageView channelLogo, ImageButton actionButton, ImageButton leftEdgeButton, ImageButton favoriteIconButton, ImageButton lockIcon, ImageButton rightEdgeButton, ImageButton optionButton, ConstraintLayout collapsedControls, ConstraintLayout expandedControls, ConstraintLayout rootLayout, AppCompatSeekBar progressBar, TextView audioTrackLabel, TextView categoryText, TextView currentProgramTitle, TextView currentProgramTime, TextView epgLabel, TextView favoriteLabel, TextView channelNumberText, TextView previousChannelLabel, TextView lockLabel, TextView nextChannelLabel, TextView nextProgramTime, TextView nextProgramTitle, TextView clockText, TextView moreLabel, TextView searchLabel, TextView subtitleLabel) {
        // The 0 means no observable local fields, which matches the subclass's onFieldChange
        // always returning false.
        super(bindingComponent, root, 0);
        this.channelLogo = channelLogo;
        this.actionButton = actionButton;
        this.leftEdgeButton = leftEdgeButton;
        this.favoriteIconButton = favoriteIconButton;
        this.lockIcon = lockIcon;
        this.rightEdgeButton = rightEdgeButton;
        this.optionButton = optionButton;
        this.collapsedControls = collapsedControls;
        this.expandedControls = expandedControls;
        this.rootLayout = rootLayout;
        this.progressBar = progressBar;
        this.audioTrackLabel = audioTrackLabel;
        this.categoryText = categoryText;
        this.currentProgramTitle = currentProgramTitle;
        this.currentProgramTime = currentProgramTime;
        this.epgLabel = epgLabel;
        this.favoriteLabel = favoriteLabel;
        this.channelNumberText = channelNumberText;
        this.previousChannelLabel = previousChannelLabel;
        this.lockLabel = lockLabel;
        this.nextChannelLabel = nextChannelLabel;
        this.nextProgramTime = nextProgramTime;
        this.nextProgramTitle = nextProgramTitle;
        this.clockText = clockText;
        this.moreLabel = moreLabel;
        this.searchLabel = searchLabel;
        this.subtitleLabel = subtitleLabel;
    }
}
