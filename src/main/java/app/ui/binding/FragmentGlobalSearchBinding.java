/*
 * Base binding that keeps ten views as public final fields: an EditText, an ImageView, a
 * ConstraintLayout, three LiveHorizontalGridViews, a ScrollView and three TextViews. The
 * constructor passes the component and root to ViewDataBinding, then stores each view once.
 * Instances come from a subclass, which supplies the views.
 */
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

public abstract class FragmentGlobalSearchBinding extends ViewDataBinding {

    /**
     * Assigned in the static block, so it is not a compile-time constant.
     */
    public static final int DEFAULT_VALUE;

    public final EditText searchField;
    public final ImageView logoImage;
    public final ConstraintLayout rootLayout;
    public final LiveHorizontalGridView liveList;
    public final LiveHorizontalGridView seriesList;
    public final LiveHorizontalGridView movieList;
    public final ScrollView detailScroll;
    public final TextView liveTitle;
    public final TextView movieTitle;
    public final TextView seriesTitle;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Grids arrive in the order liveList, seriesList, movieList, but titles arrive as liveTitle,
     * movieTitle, seriesTitle; callers must follow this exact order.
     */
    public FragmentGlobalSearchBinding(DataBindingComponent bindingComponent,
                                     View root,
                                     EditText searchField,
                                     ImageView logoImage,
                                     ConstraintLayout rootLayout,
                                     LiveHorizontalGridView liveList,
                                     LiveHorizontalGridView seriesList,
                                     LiveHorizontalGridView movieList,
                                     ScrollView detailScroll,
                                     TextView liveTitle,
                                     TextView movieTitle,
                                     TextView seriesTitle) {
        // The 0 goes to ViewDataBinding unchanged.
        super(bindingComponent, root, 0);

        // Each field is assigned once here; because the fields are final, none can be replaced
        // later.
        this.searchField = searchField;
        this.logoImage = logoImage;
        this.rootLayout = rootLayout;
        this.liveList = liveList;
        this.seriesList = seriesList;
        this.movieList = movieList;
        this.detailScroll = detailScroll;
        this.liveTitle = liveTitle;
        this.movieTitle = movieTitle;
        this.seriesTitle = seriesTitle;
    }
}
