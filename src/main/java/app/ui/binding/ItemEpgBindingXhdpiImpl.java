/*
 * Binding for a row whose ConstraintLayout root holds two text views, found by one mapBindings
 * pass over a three-slot table. The private constructor hands slot 2 to titleText and slot 1 to
 * valueText, clears the root's tag, registers itself on the root and ends with invalidateAll,
 * leaving one pending rebind that executeBindings clears.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public final class ItemEpgBindingXhdpiImpl extends ItemEpgBinding {

    public static final SparseIntArray viewIndexes;

    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexes = sparseIntArray;
        sparseIntArray.put(2131428354, 1);
        viewIndexes.put(2131428329, 2);
    }

    public ItemEpgBindingXhdpiImpl(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 3, null, viewIndexes));
    }

    private ItemEpgBindingXhdpiImpl(View view, Object[] objects) {
        super(null, view, (TextView) objects[2], (TextView) objects[1]);
        ((ConstraintLayout) objects[0]).setTag(null);
        // All bits set until invalidateAll() resets the value to 1 and requests a rebind.
        this.dirtyFlags = -1L;
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clears every pending bit, since nothing else needs binding.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // Requested after the lock is released, so the rebind is scheduled without holding this
        // binding's monitor.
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
