package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import iptv.smartplayer.onlinetv.base.view.LiveVerticalGridView;

/**
 * Holds the views of the live player layout; each field is fixed at construction and the concrete
 * subclass supplies them.
 */
public abstract class FragmentLiveBinding extends ViewDataBinding {

  public static final int NONE = 0;

  public final AppCompatButton favoriteButton;

  public final AppCompatButton refreshButton;

  public final AppCompatButton backButton;

  public final ImageView logoImage;

  public final EditText searchInput;

  public final EditText titleInput;

  public final FragmentLiveInfoTvBinding infoInclude;

  public final ConstraintLayout infoContainer;

  public final ImageView channelLogo;

  public final ImageView channelIcon;

  public final ConstraintLayout playerContainer;

  public final PlayerView playerView;

  public final LiveVerticalGridView liveChannelList;

  public final LiveVerticalGridView liveEpgList;

  public final RecyclerView programList;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView timeText;

  /**
   * Views arrive in the order the generated subclass passes them, so a reordered parameter list
   * silently swaps same-typed fields such as the two EditTexts or the two grid views.
   */
  public FragmentLiveBinding(DataBindingComponent bindingComponent, View rootView,
      AppCompatButton favoriteButton, AppCompatButton refreshButton, AppCompatButton backButton,
      ImageView logoImage, EditText searchInput, EditText titleInput,
      FragmentLiveInfoTvBinding infoInclude, ConstraintLayout infoContainer, ImageView channelLogo,
      ImageView channelIcon, ConstraintLayout playerContainer, PlayerView playerView,
      LiveVerticalGridView liveChannelList, LiveVerticalGridView liveEpgList,
      RecyclerView programList, TextView titleText, TextView subtitleText, TextView timeText) {
    // The third argument is 1 here, unlike the 0 in the sibling bindings, matching the one
    // included binding held in infoInclude.
    super(bindingComponent, rootView,1);
    this.favoriteButton = favoriteButton;
    this.refreshButton = refreshButton;
    this.backButton = backButton;
    this.logoImage = logoImage;
    this.searchInput = searchInput;
    this.titleInput = titleInput;
    this.infoInclude = infoInclude;
    this.infoContainer = infoContainer;
    this.channelLogo = channelLogo;
    this.channelIcon = channelIcon;
    this.playerContainer = playerContainer;
    this.playerView = playerView;
    this.liveChannelList = liveChannelList;
    this.liveEpgList = liveEpgList;
    this.programList = programList;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.timeText = timeText;
    this.categoryGrid = liveChannelList;
    this.channelGrid = liveEpgList;
    this.epgButton = favoriteButton;
    this.lockButton = backButton;
    this.categorySearchInput = searchInput;
    this.channelSearchInput = titleInput;
    this.loadingView = channelLogo;
    this.rootLayout = playerContainer;
    this.epgHeaderText = timeText;
    this.favoriteIcon = channelIcon;
    this.transitionRoot = infoContainer;
    this.banner = infoInclude;
    this.epgRecycler = programList;
    this.channelNameLabel = subtitleText;
    this.channelIconView = logoImage;
  }

  // The names LiveTvFragment reads (first commit): the same views as the slots above
  public final LiveVerticalGridView categoryGrid;
  public final LiveVerticalGridView channelGrid;
  public final AppCompatButton epgButton;
  public final AppCompatButton lockButton;
  public final EditText categorySearchInput;
  public final EditText channelSearchInput;
  public final ImageView loadingView;
  public final ConstraintLayout rootLayout;
  public final TextView epgHeaderText;
  public final ImageView favoriteIcon;
  public final ConstraintLayout transitionRoot;
  public final FragmentLiveInfoTvBinding banner;
  public final RecyclerView epgRecycler;
  public final TextView channelNameLabel;
  public final ImageView channelIconView;

  // 2131624012: fragment_live
  public static FragmentLiveBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, 2131624012, root, attachToRoot);
  }
}
