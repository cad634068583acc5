/*
 * Data binding for a layout with a logo image and a title text that binds no variables, so its
 * only state is dirtyFlags. invalidateAll sets it and asks the framework for a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is still set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public final class ItemSettingBindingImpl extends ItemSettingBinding {

    /**
     * Nonzero means a rebind is pending; the code here only ever stores 0 or 1. It is read and
     * written under the lock on this, so a flag set on one thread is seen on another.
     */
    public long dirtyFlags;

    public static final SparseIntArray viewsWithIds;

    static {
        // Filled once when the class loads: two keys, mapped to indices 1 and 2.
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(2131427821, 1);
        sparseIntArray.put(2131428347, 2);
    }

    public ItemSettingBindingImpl(DataBindingComponent bindingComponent, View root, ImageView logoImage, TextView titleText) {
        super(bindingComponent, root, logoImage, titleText);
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
        // Runs after the lock is released, with the flag already set, so hasPendingBindings
        // answers true until executeBindings runs.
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
