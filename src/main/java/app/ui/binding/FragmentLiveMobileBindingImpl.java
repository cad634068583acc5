/*
 * Concrete binding for the mobile live screen layout, with the mobile banner as its one included
 * layout. Static tables record where that include sits and which index in the bindings array each
 * view id takes. The layout has no variables, so dirtyFlags only records whether a pass is due.
 * invalidateAll sets it and cascades to controlBar, hasPendingBindings checks it and then
 * controlBar, and executeBindings clears it and runs controlBar's pending bindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import iptv.smartplayer.onlinetv.base.view.LiveVerticalGridView;

public final class FragmentLiveMobileBindingImpl extends FragmentLiveMobileBinding {
    /**
     * Only entry 1 is filled; it names the one include and places its binding at index 2.
     */
    public static final IncludedLayouts INCLUDES;
    /**
     * This table matches the TV live screen's table except at index 26, whose key here is
     * 2131427471 instead of 2131427475. The two tables must be edited separately.
     */
    public static final SparseIntArray VIEW_ID_MAP;
    public long dirtyFlags;

    static {
        IncludedLayouts includes = new IncludedLayouts(16);
        INCLUDES = includes;
        ((String[][]) includes.layouts)[1] = new String[]{"fragment_live_info_mobile"};
        ((int[][]) includes.indexes)[1] = new int[]{2};
        ((int[][]) includes.layoutIds)[1] = new int[]{2131624013};
        // view id -> index in the bindings array
        SparseIntArray ids = new SparseIntArray();
        VIEW_ID_MAP = ids;
        ids.put(2131428367, 3);
        ids.put(2131428369, 4);
        ids.put(2131428371, 5);
        ids.put(2131427772, 6);
        ids.put(2131427771, 7);
        ids.put(2131428299, 8);
        ids.put(2131427850, 9);
        ids.put(2131427929, 10);
        ids.put(2131427629, 11);
        ids.put(2131428099, 12);
        ids.put(2131427851, 13);
        ids.put(2131427930, 14);
        ids.put(2131427630, 15);
        ids.put(2131428100, 16);
        ids.put(2131428085, 17);
        ids.put(2131427802, 18);
        ids.put(2131428333, 19);
        ids.put(2131427857, 20);
        ids.put(2131427518, 21);
        ids.put(2131428329, 22);
        ids.put(2131427828, 23);
        ids.put(2131428104, 24);
        ids.put(2131427860, 25);
        ids.put(2131427471, 26);
        ids.put(2131427476, 27);
        ids.put(2131427482, 28);
        ids.put(2131427522, 29);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // executeBindingsOn runs the banner's own pass right after this one, so both are current
        // when the call returns.
        executeBindingsOn(this.controlBar);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Read outside the lock; this returns true if the banner still has work even when this
        // binding has none.
        if (this.controlBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings return true until the next
            // executeBindings.
            this.dirtyFlags = 2L;
        }
        // The banner is marked dirty before the rebind is requested, so the scheduled pass rebinds
        // both.
        this.controlBar.invalidateAll();
        requestRebind();
    }

    public FragmentLiveMobileBindingImpl(androidx.databinding.DataBindingComponent component, View root, AppCompatButton epgButton, AppCompatButton favoriteButton, AppCompatButton lockButton, ImageView channelIconView, EditText categorySearchInput, EditText channelSearchInput, FragmentLiveInfoMobileBinding controlBar, ConstraintLayout transitionRoot, ImageView loadingView, ImageView favoriteIcon, ConstraintLayout rootLayout, PlayerView playerView, LiveVerticalGridView categoryGrid, LiveVerticalGridView channelGrid, RecyclerView epgRecycler, TextView titleText, TextView channelNameLabel, TextView epgHeaderText) {
        super(component, root, epgButton, favoriteButton, lockButton, channelIconView, categorySearchInput, channelSearchInput, controlBar, transitionRoot, loadingView, favoriteIcon, rootLayout, playerView, categoryGrid, channelGrid, epgRecycler, titleText, channelNameLabel, epgHeaderText);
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
