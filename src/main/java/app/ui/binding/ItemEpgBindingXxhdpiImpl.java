package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for a ConstraintLayout root holding two text views.
 */
public final class ItemEpgBindingXxhdpiImpl extends ItemEpgBinding {

    /**
     * The ids map to slots 1 and 2; slot 0 is the root, so 3 slots are needed.
     */
    public static final SparseIntArray viewIndexes;
    /**
     * Holds -1 while constructing, 1 after invalidateAll, and 0 after executeBindings.
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexes = sparseIntArray;
        sparseIntArray.put(2131428354, 1);
        viewIndexes.put(2131428329, 2);
    }

    public ItemEpgBindingXxhdpiImpl(View view) {
        // Resolves views once; the private constructor only casts the array entries.
        this(view, ViewDataBinding.mapBindings(null, view, 3, null, viewIndexes));
    }

    private ItemEpgBindingXxhdpiImpl(View view, Object[] objects) {
        // Slot order is reversed into the constructor: slot 2 goes first, then slot 1.
        super(null, view, (TextView) objects[2], (TextView) objects[1]);

        ((ConstraintLayout) objects[0]).setTag(null);

        // Starts with every bit dirty, and invalidateAll() below sets the value to 1.
        this.dirtyFlags = -1L;

        // Tags the root with this binding before invalidateAll requests the first pass.
        setRootTag(view);
        invalidateAll();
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
            // Non-zero, whether -1 or 1, means a pass is pending.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // Called after the lock is released, so requestRebind() runs without holding this binding's monitor.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no observable fields are tracked.
        return false;
    }
}
