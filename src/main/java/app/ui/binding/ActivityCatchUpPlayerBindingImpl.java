/*
 * Binds the player layout's views by id. A static table maps 19 view ids to slots 1 to 19,
 * ViewDataBinding.mapBindings fills a 20-slot array from the inflated hierarchy, and the private
 * constructor casts those slots into the base class's fields. No expressions are bound, so
 * dirtyFlags is the only state: invalidateAll sets it, hasPendingBindings reads it and
 * executeBindings clears it, each under the instance lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.AspectRatioFrameLayout;
import androidx.media3.ui.PlayerView;

public final class ActivityCatchUpPlayerBindingImpl extends ActivityCatchUpPlayerBinding {

    /**
     * Keys are view ids and values are array slots from 1 to 19. Slot 0 is not in the table; it
     * holds the layout root.
     */
    public static final SparseIntArray viewIndexes;

    /**
     * A nonzero value means a rebind is pending. It starts at -1, with all bits set, and
     * invalidateAll then sets it to 1.
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexes = sparseIntArray;
        sparseIntArray.put(2131428377, 1);
        sparseIntArray.put(2131428085, 2);
        sparseIntArray.put(2131427915, 3);
        sparseIntArray.put(2131427469, 4);
        sparseIntArray.put(2131428329, 5);
        sparseIntArray.put(2131427911, 6);
        sparseIntArray.put(2131427445, 7);
        sparseIntArray.put(2131428369, 8);
        sparseIntArray.put(2131428371, 9);
        sparseIntArray.put(2131427489, 10);
        sparseIntArray.put(2131427493, 11);
        sparseIntArray.put(2131427487, 12);
        sparseIntArray.put(2131427477, 13);
        sparseIntArray.put(2131427484, 14);
        sparseIntArray.put(2131428348, 15);
        sparseIntArray.put(2131428314, 16);
        sparseIntArray.put(2131428150, 17);
        sparseIntArray.put(2131427807, 18);
        sparseIntArray.put(2131427818, 19);
    }

    public ActivityCatchUpPlayerBindingImpl(View view) {
        // The 20 must be larger than the highest slot in viewIndexes, 19, so that every mapped
        // view has a place in the array.
        this(view, ViewDataBinding.mapBindings(null, view, 20, null, viewIndexes));
    }

    private ActivityCatchUpPlayerBindingImpl(View view, Object[] objects) {
        // Slots follow the id table. For example, the view whose id is 2131427469 lands in slot 4
        // and becomes playButton, and slot 7 (id 2131427445) becomes overlayView.
        super(null, view,
                (View) objects[7],
                (ImageButton) objects[4],
                (ImageButton) objects[13],
                (ImageButton) objects[14],
                (ImageButton) objects[12],
                (ImageButton) objects[10],
                (ImageButton) objects[11],
                (ImageView) objects[18],
                (ImageView) objects[19],
                (ConstraintLayout) objects[3],
                (PlayerView) objects[2],
                (SeekBar) objects[17],
                (TextView) objects[16],
                (TextView) objects[5],
                (TextView) objects[15]);

        ConstraintLayout innerLayout = (ConstraintLayout) objects[6];

        Guideline firstGuideline = (Guideline) objects[8];

        Guideline secondGuideline = (Guideline) objects[9];

        AspectRatioFrameLayout aspectRatioFrameLayout = (AspectRatioFrameLayout) objects[1];

        ((ConstraintLayout) objects[0]).setTag(null);

        this.dirtyFlags = -1L;

        // Records this binding on the root view so the library can find it from that view later.
        setRootTag(view);
        // invalidateAll() must run after setRootTag(view), so the rebind it triggers sees the root already attached.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // With nothing to bind, executing only clears the pending flag. After that,
        // hasPendingBindings returns false until invalidateAll runs again.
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
        // requestRebind runs after the lock is released, so scheduling the rebind never holds this
        // instance's monitor.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is tracked, so a field change never marks this binding dirty.
        return false;
    }
}
