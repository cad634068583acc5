/*
 * Binds a two-text-view row from an already inflated root: the public constructor maps views once
 * into a three-slot array, and the private one casts the slots, clears the root's tag, registers
 * the binding on the root and marks everything dirty. Afterwards a single flag tracks pending work
 * between invalidateAll and executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public final class ItemEpgBindingHdpiImpl extends ItemEpgBinding {

    /**
     * Maps each of two view ids to its slot, 1 and 2; slot 0 holds the root.
     */
    public static final SparseIntArray viewIndexes;

    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexes = sparseIntArray;
        sparseIntArray.put(2131428354, 1);
        viewIndexes.put(2131428329, 2);
    }

    public ItemEpgBindingHdpiImpl(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 3, null, viewIndexes));
    }

    private ItemEpgBindingHdpiImpl(View root, Object[] objects) {
        // Slot 2 becomes titleText and slot 1 valueText, so the second id in the table is the
        // title.
        super(null, root, (TextView) objects[2], (TextView) objects[1]);

        ((ConstraintLayout) objects[0]).setTag(null);

        // All bits set marks every binding dirty, so the first invalidateAll() pass refreshes everything.
        this.dirtyFlags = -1L;

        setRootTag(root);
        // invalidateAll() overwrites the all-ones flags with 1 and then calls requestRebind(), so -1 is only briefly
        // visible.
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
