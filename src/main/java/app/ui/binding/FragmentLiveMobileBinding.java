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

/**
 * Shared field set for the live-info fragment layouts. Subclasses pass their views in through the
 * constructor, which stores each one once.
 */
public abstract class FragmentLiveMobileBinding extends ViewDataBinding {
    public static final int NO_ID = 0;
    public final AppCompatButton buttonBack;
    public final AppCompatButton buttonFavorite;
    public final AppCompatButton buttonPlay;
    public final EditText editInput;
    public final EditText editSearch;
    /**
     * Included sub-layout with its own binding. A subclass must forward rebinds and invalidation
     * to it.
     */
    public final FragmentLiveInfoMobileBinding includedInfo;
    public final ImageView imageChannel;
    public final ImageView imageIcon;
    public final ImageView imageLogo;
    public final LiveVerticalGridView gridCategories;
    public final LiveVerticalGridView gridChannels;
    public final ConstraintLayout layoutInfo;
    public final ConstraintLayout layoutRoot;
    public final PlayerView playerView;
    public final RecyclerView listEpg;
    public final TextView textTitle;
    public final TextView textSubtitle;
    public final TextView textTime;

    /**
     * Parameters are positional and several share a type, so swapping two of them compiles but
     * wires the wrong view.
     */
    public FragmentLiveMobileBinding(androidx.databinding.DataBindingComponent component, View root, AppCompatButton buttonBack, AppCompatButton buttonPlay, AppCompatButton buttonFavorite, ImageView imageLogo, EditText editSearch, EditText editInput, FragmentLiveInfoMobileBinding includedInfo, ConstraintLayout layoutRoot, ImageView imageChannel, ImageView imageIcon, ConstraintLayout layoutInfo, PlayerView playerView, LiveVerticalGridView gridChannels, LiveVerticalGridView gridCategories, RecyclerView listEpg, TextView textTitle, TextView textSubtitle, TextView textTime) {
        // The 1 is the count of local field observers given to ViewDataBinding.
        super(component, root, 1);
        this.buttonBack = buttonBack;
        this.buttonPlay = buttonPlay;
        this.buttonFavorite = buttonFavorite;
        this.imageLogo = imageLogo;
        this.editSearch = editSearch;
        this.editInput = editInput;
        this.includedInfo = includedInfo;
        this.layoutRoot = layoutRoot;
        this.imageChannel = imageChannel;
        this.imageIcon = imageIcon;
        this.layoutInfo = layoutInfo;
        this.playerView = playerView;
        this.gridChannels = gridChannels;
        this.gridCategories = gridCategories;
        this.listEpg = listEpg;
        this.textTitle = textTitle;
        this.textSubtitle = textSubtitle;
        this.textTime = textTime;
        this.categoryGrid = gridChannels;
        this.channelGrid = gridCategories;
        this.epgButton = buttonBack;
        this.favoriteButton = buttonPlay;
        this.lockButton = buttonFavorite;
        this.categorySearchInput = editSearch;
        this.channelSearchInput = editInput;
        this.loadingView = imageChannel;
        this.rootLayout = layoutInfo;
        this.epgHeaderText = textTime;
        this.favoriteIcon = imageIcon;
        this.transitionRoot = layoutRoot;
        this.titleText = textTitle;
        this.controlBar = includedInfo;
        this.epgRecycler = listEpg;
        this.channelNameLabel = textSubtitle;
        this.channelIconView = imageLogo;
    }

    // The names PlayerFragment reads (first commit): the same views as the slots above
    public final LiveVerticalGridView categoryGrid;
    public final LiveVerticalGridView channelGrid;
    public final AppCompatButton epgButton;
    public final AppCompatButton favoriteButton;
    public final AppCompatButton lockButton;
    public final EditText categorySearchInput;
    public final EditText channelSearchInput;
    public final ImageView loadingView;
    public final ConstraintLayout rootLayout;
    public final TextView epgHeaderText;
    public final ImageView favoriteIcon;
    public final ConstraintLayout transitionRoot;
    public final TextView titleText;
    public final FragmentLiveInfoMobileBinding controlBar;
    public final RecyclerView epgRecycler;
    public final TextView channelNameLabel;
    public final ImageView channelIconView;

    // 2131624015: fragment_live_mobile
    public static FragmentLiveMobileBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, 2131624015, root, attachToRoot);
    }

}
