/*
 * Row binding whose mapBindings pass fills a three-slot array from the root; the private
 * constructor casts slot 0 to ConstraintLayout and passes slots 2 and 1 on as title and value.
 * Construction ends with invalidateAll, so a rebind is pending from the start until
 * executeBindings clears the flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public final class ItemEpgBindingImpl extends ItemEpgBinding {

    public static final SparseIntArray viewIndexes;

    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexes = sparseIntArray;
        sparseIntArray.put(2131428354, 1);
        viewIndexes.put(2131428329, 2);
    }

    public ItemEpgBindingImpl(View view) {
        // Size 3 covers the root in slot 0 plus the two mapped ids; a smaller count would leave no
        // room for slot 2.
        this(view, ViewDataBinding.mapBindings(null, view, 3, null, viewIndexes));
    }

    private ItemEpgBindingImpl(View root, Object[] objects) {
        super(null, root, (TextView) objects[2], (TextView) objects[1]);
        ((ConstraintLayout) objects[0]).setTag(null);
        // Every flag bit starts set until invalidateAll() replaces the value with 1.
        this.dirtyFlags = -1L;
        // Registers this binding on the root so it can be found again from that view.
        setRootTag(root);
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
