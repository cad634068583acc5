/*
 * Concrete binding of the add-playlist row. With nothing to bind, dirtyFlags is its only state:
 * invalidateAll raises it and requests a rebind, executeBindings clears it, and hasPendingBindings
 * reads it, all under the lock on this.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public final class PortalItemAddBindingImpl extends PortalItemAddBinding {
    /**
     * Assigned in the static block below; Java runs that block when the class is initialized,
     * before any instance exists, so its place after the methods does not matter.
     */
    public static final SparseIntArray viewIdToIndex;
    public long dirtyFlags;

    public PortalItemAddBindingImpl(DataBindingComponent bindingComponent, View root, TextView titleText) {
        super(bindingComponent, root, titleText);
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
        requestRebind();
    }

    static {
        // Two keys, mapped to indices 1 and 2.
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdToIndex = sparseIntArray;
        sparseIntArray.put(2131427829, 1);
        viewIdToIndex.put(2131428329, 2);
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
