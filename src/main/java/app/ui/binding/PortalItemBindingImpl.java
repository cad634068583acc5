/*
 * Concrete binding for a portal row. It has no variables, so executeBindings only resets
 * dirtyFlags, invalidateAll sets it and requests a rebind, and hasPendingBindings reports whether
 * it is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public final class PortalItemBindingImpl extends PortalItemBinding {
    /**
     * Filled by the static block at the end of the class when the class is initialized: three
     * keys, mapped to indices 1 to 3.
     */
    public static final SparseIntArray viewIdToIndex;
    /**
     * 0 or 1, accessed only under the lock on this.
     */
    public long dirtyFlags;

    public PortalItemBindingImpl(DataBindingComponent bindingComponent, View root, ImageView iconView, TextView labelText) {
        super(bindingComponent, root, iconView, labelText);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // Called after the lock is released, once the flag is set.
        requestRebind();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdToIndex = sparseIntArray;
        sparseIntArray.put(2131427829, 1);
        viewIdToIndex.put(2131428329, 2);
        viewIdToIndex.put(2131427827, 3);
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
