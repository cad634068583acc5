/*
 * Creates the two-field binding from an inflated root. mapBindings fills six slots: the root at 0
 * and five id-mapped views at 1 to 5. The constructor gives slot 4 to searchField and slot 5 to
 * channelGrid, casts the other views to check their types, and attaches itself to the root. The
 * dirty flag then records whether a rebind is pending, and executeBindings only clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import iptv.smartplayer.onlinetv.base.view.LiveVerticalGridView;

public final class FragmentSearchBindingImpl extends FragmentSearchBinding {

    public long dirtyFlags;

    public static final SparseIntArray viewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(2131427926, 1);
        sparseIntArray.put(2131427928, 2);
        sparseIntArray.put(2131427820, 3);
        sparseIntArray.put(2131427628, 4);
        sparseIntArray.put(2131428101, 5);
    }

    public FragmentSearchBindingImpl(View root) {
        // Six slots: slot 0 for the root plus the ids mapped to 1 through 5.
        this(root, ViewDataBinding.mapBindings(null, root, 6, null, viewsWithIds));
    }

    private FragmentSearchBindingImpl(View root, Object[] views) {
        super(null, root, (EditText) views[4], (LiveVerticalGridView) views[5]);
        this.dirtyFlags = -1;
        // Views without a field of their own are only type-checked.
        ImageView image = (ImageView) views[3];
        ConstraintLayout firstContainer = (ConstraintLayout) views[1];
        ConstraintLayout secondContainer = (ConstraintLayout) views[2];
        ((ConstraintLayout) views[0]).setTag((Object) null);
        // The root's plain tag, which mapBindings read to place the root in slot 0, is cleared on
        // the line above; setRootTag then stores the binding under the library's own tag key.
        setRootTag(root);
        invalidateAll();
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
            // Example: just after construction the flag is 1, so this returns true; after
            // executeBindings() it is 0 and this returns false.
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
