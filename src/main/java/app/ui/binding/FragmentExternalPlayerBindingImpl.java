/*
 * Builds the binding for one layout. mapBindings gathers the root plus seven id-mapped views into
 * eight slots, and the private constructor passes four of them up to
 * FragmentExternalPlayerBinding. The constructor then tags the root and schedules a rebind. The
 * layout has no variables, so afterwards only dirtyFlags changes.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class FragmentExternalPlayerBindingImpl extends FragmentExternalPlayerBinding {

    /**
     * Maps view ids to slot indices 1 to 7; slot 0 holds the root.
     */
    public static final SparseIntArray viewIndexes;

    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexes = sparseIntArray;
        sparseIntArray.put(2131427913, 1);
        sparseIntArray.put(2131428320, 2);
        sparseIntArray.put(2131428350, 3);
        sparseIntArray.put(2131428098, 4);
        sparseIntArray.put(2131427912, 5);
        sparseIntArray.put(2131427485, 6);
        sparseIntArray.put(2131427470, 7);
    }

    public FragmentExternalPlayerBindingImpl(View view) {
        // 8 slots: the root plus the seven mapped ids.
        this(view, ViewDataBinding.mapBindings(null, view, 8, null, viewIndexes));
    }

    private FragmentExternalPlayerBindingImpl(View view, Object[] objects) {
        // Slot 7 becomes cancelButton, 6 okButton, 4 recyclerView and 2 titleText, in the
        // parameter order of the base constructor.
        super(null, view, (AppCompatButton) objects[7], (AppCompatButton) objects[6], (RecyclerView) objects[4], (TextView) objects[2]);

        LinearLayout buttonRow = (LinearLayout) objects[5];

        LinearLayout headerRow = (LinearLayout) objects[1];

        TextView secondaryText = (TextView) objects[3];

        ((ConstraintLayout) objects[0]).setTag(null);

        // invalidateAll() below replaces this with 1L; both values read as pending.
        this.dirtyFlags = -1L;

        setRootTag(view);
        // Kept last so the rebind it schedules follows a fully built object.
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
        // Nothing observable is registered, so this never asks for a rebind.
        return false;
    }
}
