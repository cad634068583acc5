package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Resolves its views from the root itself; the buttons and title go into the base class fields.
 */
public final class FragmentUpdateBindingImpl extends FragmentUpdateBinding
{
    /**
     * Five ids fill slots 1 to 5; mapBindings is given 6 to include the root in slot 0.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Holds -1 during construction, 1 after the constructor's invalidateAll, and 0 after a pass.
     */
    public long mDirtyFlags;

    static {
        // Each slot here must match the index the constructor casts; a view of the wrong type at
        // that slot throws ClassCastException.
        sViewsWithIds.put(2131427938, 1);
        sViewsWithIds.put(2131428320, 2);
        sViewsWithIds.put(2131428311, 3);
        sViewsWithIds.put(2131427470, 4);
        sViewsWithIds.put(2131427485, 5);
    }

    /**
     * Resolves the views once through mapBindings before the private constructor casts them.
     */
    public FragmentUpdateBindingImpl(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 6, null, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private FragmentUpdateBindingImpl(View view, Object[] bindings) {
        // Slots 4, 5 and 3 feed the buttons and title; reordering them would hand the wrong view
        // to each field.
        super(null, view,
                (AppCompatButton) bindings[4],
                (AppCompatButton) bindings[5],
                (TextView) bindings[3]);
        // Marks everything dirty before the first rebind is requested.
        mDirtyFlags = -1L;
        // Type checks for the views that no field keeps.
        ConstraintLayout layout = (ConstraintLayout) bindings[1];
        TextView text = (TextView) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The root is tagged with this binding before the first pass.
        setRootTag(view);
        // Replaces -1 with 1 and requests the first pass.
        invalidateAll();
    }

    /**
     * Nothing is bound, so this only clears the pending flag.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    /**
     * Reads the flag under the same lock as writers.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    /**
     * The flag is set before the rebind so the pass sees work.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Runs outside the lock, so the rebind request does not hold this binding's monitor.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never request a rebind.
        return false;
    }
}
