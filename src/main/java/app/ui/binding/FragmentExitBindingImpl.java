package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

/**
 * Maps five view ids to slots 1 through 5, but this class has no inflating constructor; the caller
 * passes the views in directly.
 */
public final class FragmentExitBindingImpl extends FragmentExitBinding {

    /**
     * Five ids fill slots 1 to 5 and slot 0 is the root, so a mapBindings call over this table
     * needs 6 slots.
     */
    public static final SparseIntArray viewIndexes;

    /**
     * Nonzero means a pass is pending; every access in this class holds the instance lock.
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexes = sparseIntArray;
        sparseIntArray.put(2131427926, 1);
        sparseIntArray.put(2131428339, 2);
        sparseIntArray.put(2131428311, 3);
        sparseIntArray.put(2131427485, 4);
        sparseIntArray.put(2131427470, 5);
    }

    @Override
    public void executeBindings() {
        // Clearing the flags under the lock keeps hasPendingBindings() from reading a half-updated value on another
        // thread.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reading inside the lock pairs with the writes in executeBindings() and
            // invalidateAll().
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // Runs after the lock is released, so the rebind request never holds this monitor.
        requestRebind();
    }

    public FragmentExitBindingImpl(DataBindingComponent bindingComponent, View view, AppCompatButton firstButton, AppCompatButton secondButton, ConstraintLayout rootLayout, TextView titleText, TextView subtitleText) {
        // Views are handed straight to the base class, so the dirtyFlags field stays at 0 until
        // invalidateAll() is called.
        super(bindingComponent, view, firstButton, secondButton, rootLayout, titleText, subtitleText);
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
