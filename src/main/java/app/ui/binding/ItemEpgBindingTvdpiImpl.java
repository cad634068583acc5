/*
 * Row binding that resolves its root and two text views in one mapBindings pass, then passes slot
 * 2 as title and slot 1 as value to the base. The dirty flag is 1 after construction because
 * invalidateAll runs last, and executeBindings only resets it to 0, since no variables or observed
 * fields exist to bind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public final class ItemEpgBindingTvdpiImpl extends ItemEpgBinding {

    public static final SparseIntArray viewIndexes;

    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexes = sparseIntArray;
        sparseIntArray.put(2131428354, 1);
        viewIndexes.put(2131428329, 2);
    }

    public ItemEpgBindingTvdpiImpl(View view) {
        // The id table maps its two ids to slots 1 and 2; mapBindings returns the array the
        // private constructor reads.
        this(view, ViewDataBinding.mapBindings(null, view, 3, null, viewIndexes));
    }

    private ItemEpgBindingTvdpiImpl(View view, Object[] objects) {
        super(null, view, (TextView) objects[2], (TextView) objects[1]);
        ((ConstraintLayout) objects[0]).setTag(null);
        // Starting at -1 means "everything dirty"; the invalidateAll() call below sets the value to 1.
        this.dirtyFlags = -1L;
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
            // Checked under the lock that guards every write to dirtyFlags.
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
