package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import iptv.smartplayer.onlinetv.base.view.LiveHorizontalGridView;

/**
 * Holds the search, logo, three LiveHorizontalGridView rows, a detail ScrollView and three texts;
 * all fields are final and set once.
 */
public abstract class FragmentGlobalSearchBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    public final EditText searchField;
    public final ImageView logoImage;
    public final ConstraintLayout rootLayout;
    public final LiveHorizontalGridView categoryGrid;
    public final LiveHorizontalGridView channelGrid;
    public final LiveHorizontalGridView epgGrid;
    public final ScrollView detailScroll;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView statusText;
    /** Names SearchTextWatcher reads for the live, movie and series result rows. */
    public final TextView liveTitle, movieTitle, seriesTitle;
    public final LiveHorizontalGridView liveList, movieList, seriesList;

    static {
        DEFAULT_VALUE = 0;
    }

    public FragmentGlobalSearchBinding(DataBindingComponent bindingComponent,
                                     View root,
                                     EditText searchField,
                                     ImageView logoImage,
                                     ConstraintLayout rootLayout,
                                     LiveHorizontalGridView categoryGrid,
                                     LiveHorizontalGridView channelGrid,
                                     LiveHorizontalGridView epgGrid,
                                     ScrollView detailScroll,
                                     TextView titleText,
                                     TextView subtitleText,
                                     TextView statusText) {
        // The 0 goes to ViewDataBinding unchanged.
        super(bindingComponent, root, 0);

        // The assignment order mirrors the parameter order; parameters of the same type, such as
        // the three grids, are easy to swap, and the compiler will not catch it.
        this.searchField = searchField;
        this.logoImage = logoImage;
        this.rootLayout = rootLayout;
        this.categoryGrid = categoryGrid;
        this.channelGrid = channelGrid;
        this.epgGrid = epgGrid;
        this.detailScroll = detailScroll;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.statusText = statusText;
        this.liveTitle = titleText;
        this.liveList = categoryGrid;
        this.movieTitle = subtitleText;
        this.movieList = epgGrid;
        this.seriesTitle = statusText;
        this.seriesList = channelGrid;
    }

    /** Read by app.livetv.LiveTvFragment only to make sure this class is initialised. */
    public static int initFlag;
}
