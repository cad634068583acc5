/*
 * Concrete binding for the subtitle colour row. It binds no variables, so its only state is
 * dirtyFlags: invalidateAll sets it to 1 and requests a rebind, executeBindings resets it to 0,
 * and hasPendingBindings reports whether it is still nonzero.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

public final class ItemSubtitleColorBindingImpl extends ItemSubtitleColorBinding {

    /**
     * Guarded by the lock on this; 1 means a rebind is pending.
     */
    public long dirtyFlags;

    public static final SparseIntArray viewsWithIds;

    static {
        // Two keys, mapped to indices 1 and 2.
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(2131427800, 1);
        sparseIntArray.put(2131427799, 2);
    }

    public ItemSubtitleColorBindingImpl(DataBindingComponent bindingComponent, View root, ImageView imageView, ImageView imageView2) {
        // The two ImageViews are passed on in the same order, so the first ends up as iconView.
        super(bindingComponent, root, imageView, imageView2);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // Called outside the lock, after the flag is set.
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
