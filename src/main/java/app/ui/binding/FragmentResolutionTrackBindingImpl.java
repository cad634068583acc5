/*
 * Creates the two-field binding from an inflated root. mapBindings fills four slots: the root at 0
 * and three id-mapped views at 1 to 3. The constructor passes slot 3 as the RecyclerView and slot
 * 2 as the TextView, then attaches itself to the root. The dirty flag records whether a rebind is
 * pending, and executeBindings only clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class FragmentResolutionTrackBindingImpl extends FragmentResolutionTrackBinding {

    /**
     * Holds 0 during super(), then -1 once the constructor body starts, then 1 after its
     * invalidateAll().
     */
    public long dirtyFlags;

    public static final SparseIntArray viewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(2131427913, 1);
        sparseIntArray.put(2131428320, 2);
        sparseIntArray.put(2131428098, 3);
    }

    public FragmentResolutionTrackBindingImpl(View root) {
        // Four slots: the root plus the three mapped ids.
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, viewsWithIds));
    }

    private FragmentResolutionTrackBindingImpl(View root, Object[] views) {
        super(null, root, (RecyclerView) views[3], (TextView) views[2]);
        this.dirtyFlags = -1;
        // Views without a field of their own are only type-checked.
        ConstraintLayout container = (ConstraintLayout) views[1];
        ((ConstraintLayout) views[0]).setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // Called after the lock is released; it schedules the rebind instead of running
        // executeBindings() directly.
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
