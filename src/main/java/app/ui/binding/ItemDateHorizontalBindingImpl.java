/*
 * Concrete horizontal date item binding without variables: a single dirty flag goes to 1 in
 * invalidateAll, back to 0 in executeBindings, and hasPendingBindings tests it for nonzero. Its
 * views arrive ready as constructor arguments.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public final class ItemDateHorizontalBindingImpl extends ItemDateHorizontalBinding
{
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Begins at 0, because the constructor leaves it unset and never calls invalidateAll.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(2131428310, 1);
        sViewsWithIds.put(2131427449, 2);
    }

    public ItemDateHorizontalBindingImpl(final DataBindingComponent bindingComponent, final View view, final View divider, final ConstraintLayout container, final TextView labelText) {
        super(bindingComponent, view, divider, container, labelText);
    }


    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Read under the same lock used by executeBindings and invalidateAll, so a concurrent
        // write is seen whole.
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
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
