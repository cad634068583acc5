/*
 * Declares the view fields of the mobile live screen layout and the inflate entry point that
 * returns its generated binding. Like the TV live binding, it keeps a player view, two grids, a
 * programme guide list and search inputs. Unlike it, the included layout is the mobile banner
 * binding, and the second button slot holds favoriteButton where the TV binding has refreshButton.
 * The constructor stores each reference in a final field in one pass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import iptv.smartplayer.onlinetv.base.view.LiveVerticalGridView;

public abstract class FragmentLiveMobileBinding extends ViewDataBinding {
    public static final int NO_ID = 0;
    public final AppCompatButton epgButton;
    public final AppCompatButton lockButton;
    public final AppCompatButton favoriteButton;
    public final EditText channelSearchInput;
    public final EditText categorySearchInput;
    /**
     * Holds the binding of the included mobile banner. The subclass checks it for pending work,
     * invalidates it and executes it together with this binding.
     */
    public final FragmentLiveInfoMobileBinding controlBar;
    public final ImageView loadingView;
    public final ImageView favoriteIcon;
    public final ImageView channelIconView;
    public final LiveVerticalGridView channelGrid;
    public final LiveVerticalGridView categoryGrid;
    public final ConstraintLayout rootLayout;
    public final ConstraintLayout transitionRoot;
    public final PlayerView playerView;
    public final RecyclerView epgRecycler;
    public final TextView titleText;
    public final TextView channelNameLabel;
    public final TextView epgHeaderText;

    /**
     * The parameter order differs from the field order above, with epgButton, favoriteButton and
     * lockButton first. The subclass must follow this order, since swapping arguments of the same
     * type still compiles.
     */
    public FragmentLiveMobileBinding(androidx.databinding.DataBindingComponent component, View root, AppCompatButton epgButton, AppCompatButton favoriteButton, AppCompatButton lockButton, ImageView channelIconView, EditText categorySearchInput, EditText channelSearchInput, FragmentLiveInfoMobileBinding controlBar, ConstraintLayout transitionRoot, ImageView loadingView, ImageView favoriteIcon, ConstraintLayout rootLayout, PlayerView playerView, LiveVerticalGridView categoryGrid, LiveVerticalGridView channelGrid, RecyclerView epgRecycler, TextView titleText, TextView channelNameLabel, TextView epgHeaderText) {
        // Uses the same count of 1 as the TV live binding, which also carries one included
        // binding.
        super(component, root, 1);
        this.epgButton = epgButton;
        this.favoriteButton = favoriteButton;
        this.lockButton = lockButton;
        this.channelIconView = channelIconView;
        this.categorySearchInput = categorySearchInput;
        this.channelSearchInput = channelSearchInput;
        this.controlBar = controlBar;
        this.transitionRoot = transitionRoot;
        this.loadingView = loadingView;
        this.favoriteIcon = favoriteIcon;
        this.rootLayout = rootLayout;
        this.playerView = playerView;
        this.categoryGrid = categoryGrid;
        this.channelGrid = channelGrid;
        this.epgRecycler = epgRecycler;
        this.titleText = titleText;
        this.channelNameLabel = channelNameLabel;
        this.epgHeaderText = epgHeaderText;
    }


    // 2131624015: fragment_live_mobile
    public static FragmentLiveMobileBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Returns the binding that DataBindingUtil builds for that layout id. The view is attached
        // to root only when attachToRoot is true.
        return androidx.databinding.DataBindingUtil.inflate(inflater, 2131624015, root, attachToRoot);
    }

}
