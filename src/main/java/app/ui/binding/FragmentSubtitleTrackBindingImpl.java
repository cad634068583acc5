package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Looks up its own views from the root and keeps none of them in fields.
 */
public final class FragmentSubtitleTrackBindingImpl extends FragmentSubtitleTrackBinding
{
    /**
     * Id-to-slot table for mapBindings; three ids fill slots 1 to 3, so mapBindings is given 4 to include the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Holds -1 during construction and 1 once the constructor's invalidateAll runs.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(2131427913, 1);
        sViewsWithIds.put(2131428320, 2);
        sViewsWithIds.put(2131428098, 3);
    }

    /**
     * mapBindings resolves the views once; the private constructor reads them from the returned array.
     */
    public FragmentSubtitleTrackBindingImpl(final View view) {
        // A count of 4 covers the root at slot 0 and the ids at slots 1 to 3; a smaller count
        // leaves no slot for the highest id.
        this(view, ViewDataBinding.mapBindings(null, view, 4, null, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private FragmentSubtitleTrackBindingImpl(final View view, final Object[] bindings) {
        // Zero local fields means nothing observable is tracked, which matches onFieldChange
        // always returning false.
        super(null, view,
                0);
        // Marks everything dirty after the superclass constructor, before the first rebind is
        // requested.
        mDirtyFlags = -1L;
        // Type checks for the views that no field keeps.
        ConstraintLayout layout = (ConstraintLayout) bindings[1];
        // The list sits in slot 3 and the text in slot 2, following the id table rather than the
        // order of these lines.
        RecyclerView list = (RecyclerView) bindings[3];
        TextView text = (TextView) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Ties the root view to this binding before the first pass is scheduled.
        setRootTag(view);
        // Replaces -1 with 1, so a pass is pending when construction returns.
        invalidateAll();
    }

    /**
     * No expressions are bound, so this only clears the pending flag.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    /**
     * Flag is read under the same lock as writers.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    /**
     * Flag set first so the requested rebind has work to see.
     */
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
