/*
 * Connects an inflated grid episode row to its binding. A static table maps view ids to slots,
 * mapBindings fills a six-slot array from it, and the private constructor casts those slots into
 * the base class's typed views. The layout binds no expressions, so the dirty flag is the only
 * state: invalidateAll sets it and requests a rebind, and executeBindings only clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public final class ItemEpisodeGridBindingImpl extends ItemEpisodeGridBinding {

    /**
     * Keys are view ids and values are slots 1 to 5; slot 0 of the mapped array holds the root
     * LinearLayout.
     */
    public static final SparseIntArray viewIndexes;

    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexes = sparseIntArray;
        sparseIntArray.put(2131427805, 1);
        sparseIntArray.put(2131428321, 2);
        sparseIntArray.put(2131428313, 3);
        sparseIntArray.put(2131427816, 4);
        sparseIntArray.put(2131428329, 5);
    }

    public ItemEpisodeGridBindingImpl(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 6, null, viewIndexes));
    }

    private ItemEpisodeGridBindingImpl(View view, Object[] objects) {
        // Slots go in the base constructor's order, not index order: 1 and 4 are passed as the
        // images, then 3, 2 and 5 as the texts.
        super(null, view, (ImageView) objects[1], (ImageView) objects[4], (TextView) objects[3], (TextView) objects[2], (TextView) objects[5]);

        ((LinearLayout) objects[0]).setTag(null);

        // Every flag starts set until invalidateAll() below replaces the value with 1.
        this.dirtyFlags = -1L;

        // Stores this binding on the root view, so it can later be retrieved from that view.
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
