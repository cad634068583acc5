/*
 * Attaches a binding to one fixed layout. mapBindings first gathers the root ConstraintLayout and
 * four views into five slots. The private constructor then casts those views for
 * FragmentEpisodeBinding and triggers the first rebind. Nothing is bound from data, so
 * executeBindings() and invalidateAll() do no more than clear or set mDirtyFlags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class FragmentEpisodeBindingTvdpiImpl extends FragmentEpisodeBinding
{
    /**
     * Maps view ids to array slots; it is shared by all instances and filled once when the class
     * loads.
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
     * mapBindings fills 5 slots: the root plus four mapped ids.
     */
    public FragmentEpisodeBindingTvdpiImpl(final View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 5, null, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private FragmentEpisodeBindingTvdpiImpl(final View view, final Object[] bindings) {
        // Indices follow the values in sViewsWithIds: 1 is the ImageButton, 2 the RecyclerView,
        // and 3 and 4 the TextViews.
        super(null, view, (ImageButton) bindings[1], (RecyclerView) bindings[2], (TextView) bindings[3], (TextView) bindings[4]);
        mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clears the flag, so hasPendingBindings() returns false until the next
            // invalidateAll().
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, so both -1L and 1L return true.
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
