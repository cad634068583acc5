/*
 * Finds the dialog's views from its root with mapBindings and passes the button and message up to
 * DlgSuccessBinding. It then runs the dirty-flag cycle: invalidateAll marks work and schedules a
 * rebind, and executeBindings clears the mark without touching any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class DlgSuccessBindingImpl extends DlgSuccessBinding {
    public static final SparseIntArray viewIdToIndex;
    public long dirtyFlags;

    public DlgSuccessBindingImpl(View view) {
        // Four slots: the root at 0 plus three table entries. The static block fills the table
        // before any instance exists.
        this(view, ViewDataBinding.mapBindings(null, view, 4, null, viewIdToIndex));
    }

    private DlgSuccessBindingImpl(View root, Object[] bindings) {
        // Slot 3 becomes okButton and slot 2 becomes messageText. A view of another type at either
        // slot throws ClassCastException here.
        super((DataBindingComponent) null, root, (AppCompatButton) bindings[3], (TextView) bindings[2]);
        this.dirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        // View of the layout that this binding does not expose
        TextView textView = (TextView) bindings[1];
        // Attaches this binding to the root view so it can be found from that view later. The
        // root's plain tag was cleared just above.
        setRootTag(root);
        // Sets the flag to 1 and schedules the first pass, which only clears it again.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdToIndex = sparseIntArray;
        sparseIntArray.put(2131428329, 1);
        viewIdToIndex.put(2131428311, 2);
        viewIdToIndex.put(2131427485, 3);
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
