/*
 * Maps nineteen ids plus the root into twenty slots, passes thirteen views to the parent and only
 * type-checks six. Construction runs mapBindings, casts the slots, clears the root's plain tag,
 * stores the binding on the root and calls invalidateAll. That schedules one pass of
 * executeBindings, which only clears dirtyFlags because the layout binds no variables.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class FragmentSubscriptionBindingImpl extends FragmentSubscriptionBinding {
    public static final SparseIntArray viewIdToIndex;
    public long dirtyFlags;

    public FragmentSubscriptionBindingImpl(View view) {
        // Twenty slots: nineteen mapped ids and the root at slot 0.
        this(view, ViewDataBinding.mapBindings(null, view, 20, null, viewIdToIndex));
    }

    private FragmentSubscriptionBindingImpl(View root, Object[] bindings) {
        // Slots go to the parent by position: 12 becomes cancelButton, 10 continueButton, 13
        // retryButton, 11 reloadButton, and so on. These indexes must change with the id table, or
        // a cast fails or a field gets the wrong view.
        super((DataBindingComponent) null, root, (AppCompatButton) bindings[12], (AppCompatButton) bindings[10], (AppCompatButton) bindings[13], (AppCompatButton) bindings[11], (ImageView) bindings[18], (LinearLayout) bindings[17], (TextView) bindings[7], (TextView) bindings[16], (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[8], (TextView) bindings[6], (TextView) bindings[3]);
        // -1 marks all dirty bits until invalidateAll sets 1.
        this.dirtyFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag((Object) null);
        // Views of the layout that this binding does not expose
        LinearLayout linearLayout = (LinearLayout) bindings[9];
        ImageView imageView = (ImageView) bindings[2];
        LinearLayout linearLayout2 = (LinearLayout) bindings[15];
        TextView textView = (TextView) bindings[19];
        TextView textView2 = (TextView) bindings[14];
        // Casting slot 1 checks that the view at that id is a Guideline; any other type throws
        // ClassCastException here.
        Guideline guideline = (Guideline) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the scheduled pass resets the flags.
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
        // Each of the nineteen ids is unique, so each put adds a new slot rather than replacing
        // one.
        sparseIntArray.put(2131428368, 1);
        viewIdToIndex.put(2131427906, 2);
        viewIdToIndex.put(2131428351, 3);
        viewIdToIndex.put(2131428311, 4);
        viewIdToIndex.put(2131428208, 5);
        viewIdToIndex.put(2131428326, 6);
        viewIdToIndex.put(2131428198, 7);
        viewIdToIndex.put(2131428312, 8);
        viewIdToIndex.put(2131427912, 9);
        viewIdToIndex.put(2131427473, 10);
        viewIdToIndex.put(2131427490, 11);
        viewIdToIndex.put(2131427470, 12);
        viewIdToIndex.put(2131427486, 13);
        viewIdToIndex.put(2131428336, 14);
        viewIdToIndex.put(2131428204, 15);
        viewIdToIndex.put(2131428203, 16);
        viewIdToIndex.put(2131428094, 17);
        viewIdToIndex.put(2131427817, 18);
        viewIdToIndex.put(2131428215, 19);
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
