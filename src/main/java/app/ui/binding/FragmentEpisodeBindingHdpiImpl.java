/*
 * Wires one fixed layout to FragmentEpisodeBinding. The public constructor finds the root
 * ConstraintLayout and four child views by id. The private constructor casts those views into the
 * base constructor and asks for a first rebind. There are no variables or observable fields, so
 * later calls only move mDirtyFlags between 1 and 0.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class FragmentEpisodeBindingHdpiImpl extends FragmentEpisodeBinding
{
    /**
     * Maps each view id to its slot in the array mapBindings returns; slot 0 holds the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(2131427472, 1);
        sViewsWithIds.put(2131428105, 2);
        sViewsWithIds.put(2131428200, 3);
        sViewsWithIds.put(2131428345, 4);
    }

    /**
     * mapBindings fills 5 slots: the root plus the four mapped ids.
     */
    public FragmentEpisodeBindingHdpiImpl(final View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 5, null, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private FragmentEpisodeBindingHdpiImpl(final View view, final Object[] bindings) {
        // Slots 1 to 4 must hold an ImageButton, a RecyclerView and two TextViews, or these casts
        // throw ClassCastException.
        super(null, view,
                (ImageButton) bindings[1], (RecyclerView) bindings[2], (TextView) bindings[3], (TextView) bindings[4]);
        // invalidateAll() below overwrites this with 1L; both values read as pending.
        mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so running the bindings only clears the flag.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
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

    /**
     * Returns true for every id, although nothing is stored.
     */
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
