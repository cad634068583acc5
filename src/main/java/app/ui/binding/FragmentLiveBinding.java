/*
 * Declares the view fields of the live screen layout and the inflate entry point that returns its
 * generated binding. The constructor takes every view reference, including the banner's own
 * binding for the included layout, and stores each in a final field. A subclass therefore only has
 * to locate the views and pass them in this parameter order. Callers get a concrete instance
 * through inflate, which goes through DataBindingUtil instead of constructing the class directly.
 */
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

public abstract class FragmentLiveBinding extends ViewDataBinding {

  public static final int NONE = 0;

  public final AppCompatButton epgButton;

  public final AppCompatButton refreshButton;

  public final AppCompatButton lockButton;

  public final ImageView channelIconView;

  public final EditText categorySearchInput;

  public final EditText channelSearchInput;

  /**
   * Holds the binding of the included banner layout, not a plain view. The subclass forwards its
   * pending-binding checks, execution and invalidation to it.
   */
  public final FragmentLiveInfoTvBinding banner;

  public final ConstraintLayout transitionRoot;

  public final ImageView loadingView;

  public final ImageView favoriteIcon;

  public final ConstraintLayout rootLayout;

  public final PlayerView playerView;

  public final LiveVerticalGridView categoryGrid;

  public final LiveVerticalGridView channelGrid;

  public final RecyclerView epgRecycler;

  public final TextView titleText;

  public final TextView channelNameLabel;

  public final TextView epgHeaderText;

  /**
   * The implementing subclass must reproduce this parameter order exactly. Swapping two arguments
   * of the same type, such as the three buttons, still compiles but puts views in the wrong
   * fields.
   */
  public FragmentLiveBinding(DataBindingComponent bindingComponent, View rootView,
      AppCompatButton epgButton, AppCompatButton refreshButton, AppCompatButton lockButton,
      ImageView channelIconView, EditText categorySearchInput, EditText channelSearchInput,
      FragmentLiveInfoTvBinding banner, ConstraintLayout transitionRoot, ImageView loadingView,
      ImageView favoriteIcon, ConstraintLayout rootLayout, PlayerView playerView,
      LiveVerticalGridView categoryGrid, LiveVerticalGridView channelGrid,
      RecyclerView epgRecycler, TextView titleText, TextView channelNameLabel, TextView epgHeaderText) {
    // The third argument is 1 here, unlike the 0 in the sibling bindings, matching the one
    // included binding held in banner.
    super(bindingComponent, rootView,1);
    this.epgButton = epgButton;
    this.refreshButton = refreshButton;
    this.lockButton = lockButton;
    this.channelIconView = channelIconView;
    this.categorySearchInput = categorySearchInput;
    this.channelSearchInput = channelSearchInput;
    this.banner = banner;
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


  // 2131624012: fragment_live
  public static FragmentLiveBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    // Returns whatever binding DataBindingUtil creates for that layout id. With attachToRoot
    // false, root only supplies layout parameters.
    return androidx.databinding.DataBindingUtil.inflate(inflater, 2131624012, root, attachToRoot);
  }
}
