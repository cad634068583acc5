/*
 * Builds the binding for that layout from an inflated root view. mapBindings sorts the root and
 * the id-mapped views into a five-slot array. The private constructor hands slots 4 and 3 to the
 * base fields, and the dirty-flag methods track whether a rebind is pending. The layout has no
 * variables, so executeBindings only clears the flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public final class FragmentLockBindingImpl extends FragmentLockBinding {
    // view id -> index in the bindings array
    public static final SparseIntArray VIEW_ID_MAP;
    /**
     * Starts at -1; the constructor's invalidateAll() replaces it with 1, and executeBindings()
     * sets it to 0.
     */
    public long dirtyFlags = -1L;

    static {
        SparseIntArray ids = new SparseIntArray();
        VIEW_ID_MAP = ids;
        ids.put(2131427926, 1);
        ids.put(2131428320, 2);
        ids.put(2131427626, 3);
        ids.put(2131427485, 4);
    }

    public FragmentLockBindingImpl(View root) {
        // The size 5 is one more than the highest slot in VIEW_ID_MAP, because slot 0 holds the
        // root ConstraintLayout that the next constructor casts.
        this(root, ViewDataBinding.mapBindings(null, root, 5, null, VIEW_ID_MAP));
    }

    private FragmentLockBindingImpl(View root, Object[] bindings) {
        super(null, root, (AppCompatButton) bindings[4], (AppCompatEditText) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view under the library's own tag key, so the binding can
        // be found again from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // Runs after the lock is released, and schedules a rebind rather than calling
        // executeBindings() here.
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
