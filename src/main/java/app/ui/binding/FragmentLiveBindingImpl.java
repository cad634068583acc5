/*
 * Concrete binding for the live screen layout, whose one included layout, the TV banner, is bound
 * alongside it. Static tables describe where the include sits and which view id lands at which
 * index in the bindings array. The layout has no variables, so its own dirtyFlags never drive a
 * view update. The methods only clear, test or set the flag and forward the same call to the
 * banner, so a rebind of this screen also rebinds the banner.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import iptv.smartplayer.onlinetv.base.view.LiveVerticalGridView;

public final class FragmentLiveBindingImpl extends FragmentLiveBinding {

  /**
   * Only entry 1 is filled, listing one include placed at binding index 2; the other entries stay
   * empty.
   */
  public static final IncludedLayouts includes = new IncludedLayouts(16);

  public static final SparseIntArray viewIds;

  public long dirtyFlags;

  static {
    // declares the included fragment_live_info_tv layout
    ((String[][]) includes.layouts)[1] = new String[]{"fragment_live_info_tv"};
    ((int[][]) includes.indexes)[1] = new int[]{2};
    ((int[][]) includes.layoutIds)[1] = new int[]{2131624014};
    // Indexes start at 3, after the root at 0 and the slots 1 and 2 used by the include entry
    // above.
    viewIds = new SparseIntArray();
    viewIds.put(2131428367, 3);
    viewIds.put(2131428369, 4);
    viewIds.put(2131428371, 5);
    viewIds.put(2131427772, 6);
    viewIds.put(2131427771, 7);
    viewIds.put(2131428299, 8);
    viewIds.put(2131427850, 9);
    viewIds.put(2131427929, 10);
    viewIds.put(2131427629, 11);
    viewIds.put(2131428099, 12);
    viewIds.put(2131427851, 13);
    viewIds.put(2131427930, 14);
    viewIds.put(2131427630, 15);
    viewIds.put(2131428100, 16);
    viewIds.put(2131428085, 17);
    viewIds.put(2131427802, 18);
    viewIds.put(2131428333, 19);
    viewIds.put(2131427857, 20);
    viewIds.put(2131427518, 21);
    viewIds.put(2131428329, 22);
    viewIds.put(2131427828, 23);
    viewIds.put(2131428104, 24);
    viewIds.put(2131427860, 25);
    viewIds.put(2131427475, 26);
    viewIds.put(2131427476, 27);
    viewIds.put(2131427482, 28);
    viewIds.put(2131427522, 29);
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0;
    }
    // Runs the banner's pending bindings in the same pass, after this binding's flag has been
    // cleared.
    executeBindingsOn(this.banner);
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0) {
        return true;
      }
    }
    // The banner is checked outside the lock, so the answer is true when either this binding or
    // the banner still has work.
    return this.banner.hasPendingBindings();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Any nonzero value makes hasPendingBindings report true until executeBindings clears it.
      this.dirtyFlags = 2;
    }
    // The banner is invalidated before the rebind is requested, so the coming executeBindings pass
    // finds it dirty too.
    this.banner.invalidateAll();
        requestRebind();
  }

  public FragmentLiveBindingImpl(DataBindingComponent bindingComponent, View view, AppCompatButton epgButton, AppCompatButton refreshButton, AppCompatButton lockButton, ImageView channelIconView, EditText categorySearchInput, EditText channelSearchInput, FragmentLiveInfoTvBinding banner, ConstraintLayout transitionRoot, ImageView loadingView, ImageView favoriteIcon, ConstraintLayout rootLayout, PlayerView playerView, LiveVerticalGridView categoryGrid, LiveVerticalGridView channelGrid, RecyclerView epgRecycler, TextView titleText, TextView channelNameLabel, TextView epgHeaderText) {
    super(bindingComponent, view, epgButton, refreshButton, lockButton, channelIconView, categorySearchInput, channelSearchInput, banner, transitionRoot, loadingView, favoriteIcon, rootLayout, playerView, categoryGrid, channelGrid, epgRecycler, titleText, channelNameLabel, epgHeaderText);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The layout declares no variables.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
