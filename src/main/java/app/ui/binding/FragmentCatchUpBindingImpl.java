/*
 * Builds the binding by mapping the root layout's views into a 26-slot array. Slot 0 is the root,
 * fifteen slots go to FragmentCatchUpBinding, and the other ten are only cast. The constructor
 * then clears the root's plain tag, attaches the binding to the root and lets invalidateAll
 * schedule the first rebind, which only clears dirtyFlags because nothing is bound.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import iptv.smartplayer.onlinetv.base.view.LiveHorizontalGridView;
import iptv.smartplayer.onlinetv.base.view.LiveVerticalGridView;

import pl.droidsonroids.gif.GifImageView;

public final class FragmentCatchUpBindingImpl extends FragmentCatchUpBinding {
    public static final SparseIntArray viewIdToIndex;
    public long dirtyFlags;

    public FragmentCatchUpBindingImpl(View view) {
        // Twenty-six slots: the root at 0 plus the 25 table entries, so every index used below
        // exists.
        this(view, ViewDataBinding.mapBindings(null, view, 26, null, viewIdToIndex));
    }

    private FragmentCatchUpBindingImpl(View root, Object[] bindings) {
        // Worked slot: the table puts id 2131428383 at 9, mapBindings stores that view in
        // bindings[9], and the cast hands it on as flipper. Arguments follow the superclass
        // parameter order, not slot order.
        super((DataBindingComponent) null, root, (ImageView) bindings[18], (LiveVerticalGridView) bindings[7], (LiveVerticalGridView) bindings[8], (LiveHorizontalGridView) bindings[23], (LiveVerticalGridView) bindings[24], (ScrollView) bindings[20], (TextView) bindings[19], (TextView) bindings[3], (TextView) bindings[12], (TextView) bindings[21], (TextView) bindings[17], (TextView) bindings[13], (TextView) bindings[16], (TextView) bindings[15], (ViewSwitcher) bindings[9]);
        // invalidateAll replaces this with 1 at the end of the constructor.
        this.dirtyFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        // Clears the root's plain tag. setRootTag below attaches the binding itself.
        constraintLayout.setTag((Object) null);
        // Views of the layout that this binding does not expose
        ConstraintLayout constraintLayout2 = (ConstraintLayout) bindings[2];
        Guideline guideline = (Guideline) bindings[6];
        Guideline guideline2 = (Guideline) bindings[10];
        GifImageView gifImageView = (GifImageView) bindings[25];
        LinearLayout linearLayout = (LinearLayout) bindings[11];
        LinearLayout linearLayout2 = (LinearLayout) bindings[14];
        LinearLayout linearLayout3 = (LinearLayout) bindings[22];
        Guideline guideline3 = (Guideline) bindings[1];
        Guideline guideline4 = (Guideline) bindings[4];
        Guideline guideline5 = (Guideline) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Non-zero means work is pending. After construction the flag is 1 until the scheduled
            // pass runs executeBindings.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is copied into views, so resetting the flag is the whole pass.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // Called after the lock is released. It schedules a later pass that checks
        // hasPendingBindings and then runs executeBindings.
        requestRebind();
    }

    static {
        // Twenty-five ids map to slots 1 to 25 with no repeats. The same id can hold another slot
        // in another table: 2131428383 is slot 3 in FragmentEpgBindingImpl.
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdToIndex = sparseIntArray;
        sparseIntArray.put(2131428367, 1);
        viewIdToIndex.put(2131427713, 2);
        viewIdToIndex.put(2131428299, 3);
        viewIdToIndex.put(2131428369, 4);
        viewIdToIndex.put(2131428371, 5);
        viewIdToIndex.put(2131427771, 6);
        viewIdToIndex.put(2131428099, 7);
        viewIdToIndex.put(2131428100, 8);
        viewIdToIndex.put(2131428383, 9);
        viewIdToIndex.put(2131427772, 10);
        viewIdToIndex.put(2131427852, 11);
        viewIdToIndex.put(2131428304, 12);
        viewIdToIndex.put(2131428338, 13);
        viewIdToIndex.put(2131427854, 14);
        viewIdToIndex.put(2131428348, 15);
        viewIdToIndex.put(2131428346, 16);
        viewIdToIndex.put(2131428314, 17);
        viewIdToIndex.put(2131427785, 18);
        viewIdToIndex.put(2131428295, 19);
        viewIdToIndex.put(2131428137, 20);
        viewIdToIndex.put(2131428311, 21);
        viewIdToIndex.put(2131427855, 22);
        viewIdToIndex.put(2131428103, 23);
        viewIdToIndex.put(2131428108, 24);
        viewIdToIndex.put(2131427811, 25);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false: zero observable fields were registered, so no change notice can arrive.
        return false;
    }
}
