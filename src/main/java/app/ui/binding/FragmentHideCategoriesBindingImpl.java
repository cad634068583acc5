/*
 * Binds a layout that declares no variables, so the binding work comes down to tracking a dirty
 * flag. A static table gives each view id an index. The one-argument constructor hands that table
 * to ViewDataBinding.mapBindings, which fills an 8-slot array: slot 0 holds the root view, which
 * the constructor casts and untags, and slots 1 to 7 hold the views in the table. The private
 * constructor then passes chosen slots to the base class. invalidateAll, which the constructor
 * calls, sets the flag to a nonzero value, and executeBindings clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class FragmentHideCategoriesBindingImpl extends FragmentHideCategoriesBinding {

    /**
     * Keys are view ids and values are slots in the array from mapBindings, and every slot must
     * stay below the 8 passed there. Changing a value moves that view to another slot and breaks
     * the matching cast in the private constructor.
     */
    public static final SparseIntArray viewIndexes;

    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexes = sparseIntArray;
        sparseIntArray.put(2131427921, 1);
        sparseIntArray.put(2131427913, 2);
        sparseIntArray.put(2131428320, 3);
        sparseIntArray.put(2131428098, 4);
        sparseIntArray.put(2131427485, 5);
        sparseIntArray.put(2131427467, 6);
        sparseIntArray.put(2131427470, 7);
    }

    public FragmentHideCategoriesBindingImpl(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 8, null, viewIndexes));
    }

    private FragmentHideCategoriesBindingImpl(View view, Object[] objects) {
        super(null, view, (AppCompatButton) objects[6], (AppCompatButton) objects[7], (AppCompatButton) objects[5], (RecyclerView) objects[4], (TextView) objects[3]);

        ConstraintLayout headerLayout = (ConstraintLayout) objects[1];

        ConstraintLayout footerLayout = (ConstraintLayout) objects[2];

        ((ConstraintLayout) objects[0]).setTag(null);

        // All bits are set so everything counts as dirty until invalidateAll() resets the value to 1.
        this.dirtyFlags = -1L;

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
