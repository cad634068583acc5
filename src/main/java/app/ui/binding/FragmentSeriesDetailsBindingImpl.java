/*
 * Finds the thirty-one id-mapped views of its layout plus the root. Twenty-five of them go to the
 * parent, and the other six are only type-checked. The static table drives mapBindings. The
 * private constructor casts slots by index, clears the root's plain tag, registers the binding on
 * the root and calls invalidateAll, which schedules a pass of executeBindings. That pass only
 * resets dirtyFlags, since the layout has no variables or observed fields.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import iptv.smartplayer.onlinetv.base.view.LiveHorizontalGridView;

import pl.droidsonroids.gif.GifImageView;

public final class FragmentSeriesDetailsBindingImpl extends FragmentSeriesDetailsBinding {
    /**
     * Filled by the static block near the end of the class. That block runs when the class loads,
     * before any constructor hands the table to mapBindings.
     */
    public static final SparseIntArray viewIdToIndex;
    public long dirtyFlags;

    public FragmentSeriesDetailsBindingImpl(View view) {
        // 32 slots: 31 mapped ids and the root at slot 0; the private constructor reads every slot
        // from 0 to 31.
        this(view, ViewDataBinding.mapBindings(null, view, 32, null, viewIdToIndex));
    }

    private FragmentSeriesDetailsBindingImpl(View root, Object[] bindings) {
        // Slots reach parameters by position, not in slot order; for example, castText comes from
        // slot 22 and backButton from slot 4. When the id table changes, these indexes must change
        // with it, or a cast fails or a field gets the wrong view.
        super((DataBindingComponent) null, root, (TextView) bindings[22], (ImageButton) bindings[4], (AppCompatButton) bindings[27], (AppCompatButton) bindings[25], (AppCompatButton) bindings[26], (TextView) bindings[21], (TextView) bindings[23], (TextView) bindings[19], (ImageView) bindings[1], (ImageView) bindings[12], (ImageView) bindings[13], (ImageView) bindings[7], (ImageView) bindings[9], (LinearLayout) bindings[17], (ConstraintLayout) bindings[30], (LiveHorizontalGridView) bindings[29], (LiveHorizontalGridView) bindings[28], (ScrollView) bindings[20], (TextView) bindings[8], (TextView) bindings[16], (TextView) bindings[15], (TextView) bindings[14], (RatingBar) bindings[10], (TextView) bindings[11], (TextView) bindings[5]);
        // -1 marks every dirty bit; invalidateAll below sets it to 1.
        this.dirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        // Views of the layout that this binding does not expose
        Guideline guideline = (Guideline) bindings[6];
        // Each of these casts throws ClassCastException if the view at that id has another type,
        // so a layout that no longer matches the binding fails here.
        ImageView imageView = (ImageView) bindings[18];
        ImageView imageView2 = (ImageView) bindings[2];
        GifImageView gifImageView = (GifImageView) bindings[31];
        LinearLayout linearLayout = (LinearLayout) bindings[24];
        Guideline guideline2 = (Guideline) bindings[3];
        // Stores this binding on the root; this comes after the root's plain tag was cleared two
        // steps earlier.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until the pass scheduled by invalidateAll runs.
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
        // Slot numbers follow table order from 1 to 31. Each id appears once, so no later put
        // replaces an earlier slot.
        sparseIntArray.put(2131427783, 1);
        viewIdToIndex.put(2131427787, 2);
        viewIdToIndex.put(2131428367, 3);
        viewIdToIndex.put(2131427469, 4);
        viewIdToIndex.put(2131428299, 5);
        viewIdToIndex.put(2131427770, 6);
        viewIdToIndex.put(2131427813, 7);
        viewIdToIndex.put(2131428266, 8);
        viewIdToIndex.put(2131427828, 9);
        viewIdToIndex.put(2131428297, 10);
        viewIdToIndex.put(2131428298, 11);
        viewIdToIndex.put(2131427784, 12);
        viewIdToIndex.put(2131427785, 13);
        viewIdToIndex.put(2131428296, 14);
        viewIdToIndex.put(2131428294, 15);
        viewIdToIndex.put(2131428292, 16);
        viewIdToIndex.put(2131427856, 17);
        viewIdToIndex.put(2131427786, 18);
        viewIdToIndex.put(2131427715, 19);
        viewIdToIndex.put(2131428137, 20);
        viewIdToIndex.put(2131427568, 21);
        viewIdToIndex.put(2131427410, 22);
        viewIdToIndex.put(2131427589, 23);
        viewIdToIndex.put(2131427849, 24);
        viewIdToIndex.put(2131427487, 25);
        viewIdToIndex.put(2131427496, 26);
        viewIdToIndex.put(2131427476, 27);
        viewIdToIndex.put(2131428109, 28);
        viewIdToIndex.put(2131428105, 29);
        viewIdToIndex.put(2131427903, 30);
        viewIdToIndex.put(2131427811, 31);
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
