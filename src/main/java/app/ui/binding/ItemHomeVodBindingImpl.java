/*
 * Binds an inflated home VOD tile. mapBindings uses the two-entry id table to fill a three-slot
 * array: slot 0 is the ConstraintLayout root, and slots 1 and 2 become the base's icon and label.
 * Only the dirty flag changes over time. invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is nonzero.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public final class ItemHomeVodBindingImpl extends ItemHomeVodBinding {
    // view id -> index in the bindings array
    public static final SparseIntArray VIEW_ID_MAP;
    /**
     * Initialised to all ones at the field, so the object already looks dirty before the
     * constructor body runs; invalidateAll() then narrows it to 1.
     */
    public long dirtyFlags = -1L;

    static {
        SparseIntArray ids = new SparseIntArray();
        VIEW_ID_MAP = ids;
        ids.put(2131427813, 1);
        ids.put(2131428329, 2);
    }

    public ItemHomeVodBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, VIEW_ID_MAP));
    }

    private ItemHomeVodBindingImpl(View root, Object[] bindings) {
        super(null, root, (ImageView) bindings[1], (TextView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The root's tag has just been cleared; setRootTag now stores this binding on the root
        // view so it can be retrieved from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // Called after the synchronized block, so scheduling the rebind does not happen while this
        // object's lock is held.
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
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
