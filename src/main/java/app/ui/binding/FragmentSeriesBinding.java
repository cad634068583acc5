/*
 * Binds a list layout. mapBindings fills twelve slots from the id table, and five of them are cast
 * and passed up to SeriesListBinding; the rest are only located. There are no variables or
 * observed fields, so a binding pass only clears dirtyFlags. invalidateAll sets the flags to 1 in
 * the constructor, which leaves one pass pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import bindings.SeriesListBinding;
import iptv.smartplayer.onlinetv.base.view.CustomSpinner;
import iptv.smartplayer.onlinetv.base.view.LiveVerticalGridView;

/**
 * Binding of the layout fragment_series; it has the views and ids of fragment_movies and binds no
 * variables.
 */
public final class FragmentSeriesBinding extends SeriesListBinding {
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;

    static {
        // Index 0 is the root; 1 background, 2, 3, 6 and 7 guidelines, 8 the search box.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(2131427783, 1);
        viewsWithIds.put(2131428367, 2);
        viewsWithIds.put(2131427768, 3);
        viewsWithIds.put(2131428299, 4);
        viewsWithIds.put(2131428170, 5);
        viewsWithIds.put(2131428366, 6);
        viewsWithIds.put(2131427769, 7);
        viewsWithIds.put(2131427929, 8);
        viewsWithIds.put(2131427631, 9);
        viewsWithIds.put(2131428099, 10);
        viewsWithIds.put(2131428106, 11);
    }

    public FragmentSeriesBinding(View root) {
        // Twelve slots: eleven mapped ids plus the root at slot 0.
        this(root, mapBindings(null, root, 12, null, viewsWithIds));
    }

    private FragmentSeriesBinding(View root, Object[] bindings) {
        // Arguments go to SeriesListBinding by position. Slots 1, 2, 3, 6, 7 and 8 are never cast,
        // so their view types are not checked here. A view of another type in slot 4, 5, 9, 10 or
        // 11 throws ClassCastException while the binding is built.
        super(null, root, (LiveVerticalGridView) bindings[10], (EditText) bindings[9],
                (LiveVerticalGridView) bindings[11], (CustomSpinner) bindings[5], (TextView) bindings[4]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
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
            // True from construction until the scheduled executeBindings resets the flags to 0.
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
