/*
 * Maps eight ids plus the root into nine slots, passes five views to the parent and type-checks
 * three more. The constructor clears the root's plain tag, registers the binding on the root and
 * schedules one pass through invalidateAll. executeBindings then only clears dirtyFlags, since
 * nothing is bound.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import pl.droidsonroids.gif.GifImageView;

public final class FragmentSettingsBindingImpl extends FragmentSettingsBinding {
    public static final SparseIntArray viewIdToIndex;
    public long dirtyFlags;

    public FragmentSettingsBindingImpl(View view) {
        // Nine slots: eight ids from viewIdToIndex and the root at slot 0.
        this(view, ViewDataBinding.mapBindings(null, view, 9, null, viewIdToIndex));
    }

    private FragmentSettingsBindingImpl(View root, Object[] bindings) {
        // Slot 6 becomes actionButton, 7 contentLayout, 5 itemList, 3 titleText and 4
        // subtitleText; these indexes must follow the id table.
        super((DataBindingComponent) null, root, (AppCompatButton) bindings[6], (ConstraintLayout) bindings[7], (RecyclerView) bindings[5], (TextView) bindings[3], (TextView) bindings[4]);
        // -1 marks every dirty bit until invalidateAll sets 1.
        this.dirtyFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag((Object) null);
        // Views of the layout that this binding does not expose
        ConstraintLayout constraintLayout2 = (ConstraintLayout) bindings[2];
        // A view of another type at that id makes the cast throw ClassCastException while the
        // binding is built.
        GifImageView gifImageView = (GifImageView) bindings[8];
        Guideline guideline = (Guideline) bindings[1];
        setRootTag(root);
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
        // Built when the class loads, before any constructor reads it. Each of the eight ids
        // appears once, so each put adds a slot rather than replacing one.
        sparseIntArray.put(2131428367, 1);
        viewIdToIndex.put(2131427713, 2);
        viewIdToIndex.put(2131428299, 3);
        viewIdToIndex.put(2131428326, 4);
        viewIdToIndex.put(2131428111, 5);
        viewIdToIndex.put(2131427486, 6);
        viewIdToIndex.put(2131427904, 7);
        viewIdToIndex.put(2131428091, 8);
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
