/*
 * Concrete binding of the poster card. It extends MediaItemBinding directly and passes its five
 * views up unchanged. Binding is only bookkeeping on dirtyFlags: invalidateAll sets it and
 * requests a rebind, executeBindings clears it, and hasPendingBindings reports the flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import bindings.MediaItemBinding;

/**
 * Binding of the layout item_vod (movie or series poster card); it binds no variables.
 */
public final class ItemVodBinding extends MediaItemBinding {
    public static final SparseIntArray viewsWithIds;
    /**
     * 1 while a rebind is pending, 0 after executeBindings; accessed only under the lock on this.
     */
    public long dirtyFlags;

    static {
        // Index 0 is the root: poster 1, progress bar 2, title 3, favourite icon 4 and label 5.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(2131427813, 1);
        viewsWithIds.put(2131428150, 2);
        viewsWithIds.put(2131428329, 3);
        viewsWithIds.put(2131427797, 4);
        viewsWithIds.put(2131427816, 5);
    }

    /**
     * The parameters follow the superclass constructor's order (label, icon, poster, progress,
     * title), not the index order of the table above, so callers must pass the views in this
     * order.
     */
    public ItemVodBinding(DataBindingComponent bindingComponent, View root, ImageView favoriteLabel, ImageView favoriteIcon, ImageView posterImage, ProgressBar progressBar, TextView titleView) {
        super(bindingComponent, root, favoriteLabel, favoriteIcon, posterImage, progressBar, titleView);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True only between an invalidateAll and the next executeBindings.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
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
