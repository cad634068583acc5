/*
 * Declares the views of a player layout, including a subtitle view and an episode RecyclerView, as
 * public final fields for subclasses such as ActivitySeriesPlayerBindingXhdpiImpl. A subclass
 * casts slots of its mapBindings array and passes them in this constructor's parameter order, and
 * the constructor stores each view under the field of the same name. Two more fields,
 * episodeListPanel and infoLayout, are looked up by id from the root once super returns.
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
import androidx.recyclerview.widget.RecyclerView;

import iptv.smartplayer.onlinetv.base.view.SubtitleView;

public abstract class ActivitySeriesPlayerBinding extends ViewDataBinding {
    public static final int NO_INCLUDE_ID = 0;
    public final AspectRatioFrameLayout aspectRatioFrame;
    /**
     * Typed as a plain View, so any view class in that slot passes the subclass cast.
     */
    public final View backgroundView;
    public final ImageButton bottomEpgNext;
    public final ImageButton bottomEpgPrev;
    public final ImageButton bottomNext;
    public final ImageButton playPauseButton;
    public final ImageButton bottomPrev;
    public final ImageButton bottomRestart;
    public final ImageButton bottomStop;
    public final ConstraintLayout controlsLayout;
    public final TextView durationView;
    public final ImageButton eighthButton;
    public final TextView fifthTextView;
    public final ImageView loadingLayout;
    public final ImageView errorLayout;
    public final TextView infoEpgItems;
    public final TextView infoPosition;
    public final TextView infoTitle;
    public final ImageButton ninthButton;
    public final PlayerView playerView;
    public final RecyclerView recyclerView;
    public final SeekBar seekBar;
    public final TextView sixthTextView;
    public final SubtitleView subtitleView;
    public final ImageButton tenthButton;

    /**
     * Parameter order differs from field declaration order, so a subclass must pass views in this
     * list's order. Swapping two parameters of the same type, such as two ImageButtons, compiles
     * but stores the wrong views.
     */
    public ActivitySeriesPlayerBinding(DataBindingComponent bindingComponent, View root, View backgroundView, ImageButton bottomEpgPrev, ImageButton bottomRestart, ImageButton bottomEpgNext, ImageButton bottomPrev, ImageButton playPauseButton, ImageButton bottomStop, ImageButton bottomNext, ImageButton eighthButton, ImageButton ninthButton, ImageButton tenthButton, ImageView loadingLayout, ImageView errorLayout, ConstraintLayout controlsLayout, PlayerView playerView, RecyclerView recyclerView, SeekBar seekBar, SubtitleView subtitleView, TextView infoPosition, TextView durationView, TextView infoTitle, TextView infoEpgItems, TextView fifthTextView, TextView sixthTextView, AspectRatioFrameLayout aspectRatioFrame) {
        // The 0 is the number of observable fields ViewDataBinding tracks for this binding.
        super(bindingComponent, root, 0);
        // The initializers of episodeListPanel and infoLayout run right after super returns and
        // before this assignment. getRoot() is therefore already set, while the view fields are
        // still null. findViewById returns null for either field if the inflated layout lacks that
        // id.
        this.backgroundView = backgroundView;
        this.bottomEpgPrev = bottomEpgPrev;
        this.bottomRestart = bottomRestart;
        this.bottomEpgNext = bottomEpgNext;
        this.bottomPrev = bottomPrev;
        this.playPauseButton = playPauseButton;
        this.bottomStop = bottomStop;
        this.bottomNext = bottomNext;
        this.eighthButton = eighthButton;
        this.ninthButton = ninthButton;
        this.tenthButton = tenthButton;
        this.loadingLayout = loadingLayout;
        this.errorLayout = errorLayout;
        this.controlsLayout = controlsLayout;
        this.playerView = playerView;
        this.recyclerView = recyclerView;
        this.seekBar = seekBar;
        this.subtitleView = subtitleView;
        this.infoPosition = infoPosition;
        this.durationView = durationView;
        this.infoTitle = infoTitle;
        this.infoEpgItems = infoEpgItems;
        this.fifthTextView = fifthTextView;
        this.sixthTextView = sixthTextView;
        this.aspectRatioFrame = aspectRatioFrame;
    }

    /** Episode list panel (ConstraintLayout 2131427911 around recyclerView) of SeriesPlayerActivity. */
    public final View episodeListPanel = getRoot().findViewById(2131427911);
    /** Info bar (ConstraintLayout 2131427937) that SeriesPlayerActivity shows with a countdown. */
    public final View infoLayout = getRoot().findViewById(2131427937);
}
