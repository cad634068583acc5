/*
 * Implements the live category binding without a mapBindings step: the public constructor takes
 * every view directly and forwards it to the base. dirtyFlags starts at 0 and the constructor
 * never calls invalidateAll, so hasPendingBindings returns false until a caller invalidates. From
 * then on, invalidateAll sets the flag to 1 and executeBindings clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ItemLiveCategoryBindingImpl extends ItemLiveCategoryBinding {
    // view id -> index in the bindings array
    public static final SparseIntArray VIEW_ID_MAP;
    /**
     * Zero by default; it becomes 1 only through invalidateAll() and returns to 0 in
     * executeBindings().
     */
    public long dirtyFlags;

    static {
        SparseIntArray ids = new SparseIntArray();
        VIEW_ID_MAP = ids;
        ids.put(2131428329, 1);
        ids.put(2131428307, 2);
        ids.put(2131428382, 3);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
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
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // Called after leaving the synchronized block, so scheduling the rebind does not hold this
        // object's lock.
        requestRebind();
    }

    /**
     * No tags are set or cleared here and no rebind is requested; the caller supplies views it has
     * already found.
     */
    public ItemLiveCategoryBindingImpl(androidx.databinding.DataBindingComponent component, View root, ConstraintLayout layoutRoot, TextView textTitle, TextView textSubtitle, View dividerView) {
        super(component, root, layoutRoot, textTitle, textSubtitle, dividerView);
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
