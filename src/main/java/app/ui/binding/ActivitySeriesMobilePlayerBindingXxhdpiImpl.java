/*
 * Wires the views of a media3 player layout into the fields of ActivitySeriesMobilePlayerBinding
 * and evaluates no binding expressions. mapBindings fills a 23-slot array by the ids in
 * viewsWithIds. The private constructor casts seventeen slots into the superclass and five more
 * only as a type check, then invalidateAll marks one rebind that executeBindings clears without
 * touching any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.AspectRatioFrameLayout;
import androidx.media3.ui.PlayerView;

public final class ActivitySeriesMobilePlayerBindingXxhdpiImpl extends ActivitySeriesMobilePlayerBinding {

    /**
     * The field is zero until the constructor sets it to -1 after super returns. invalidateAll
     * then sets it to 1, and executeBindings resets it to 0.
     */
    public long dirtyFlags;

    public static final SparseIntArray viewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        // Slots run from 1 to 22, and slot 0 stays unmapped for the root. For example, id
        // 2131427456 lands in slot 16, which is the first view argument to super.
        sparseIntArray.put(2131428377, 1);
        sparseIntArray.put(2131428085, 2);
        sparseIntArray.put(2131427915, 3);
        sparseIntArray.put(2131427469, 4);
        sparseIntArray.put(2131427491, 5);
        sparseIntArray.put(2131427468, 6);
        sparseIntArray.put(2131427494, 7);
        sparseIntArray.put(2131428329, 8);
        sparseIntArray.put(2131427474, 9);
        sparseIntArray.put(2131428314, 10);
        sparseIntArray.put(2131428348, 11);
        sparseIntArray.put(2131428150, 12);
        sparseIntArray.put(2131428379, 13);
        sparseIntArray.put(2131427455, 14);
        sparseIntArray.put(2131427796, 15);
        sparseIntArray.put(2131427456, 16);
        sparseIntArray.put(2131428392, 17);
        sparseIntArray.put(2131427826, 18);
        sparseIntArray.put(2131428393, 19);
        sparseIntArray.put(2131427487, 20);
        sparseIntArray.put(2131427477, 21);
        sparseIntArray.put(2131427493, 22);
    }

    public ActivitySeriesMobilePlayerBindingXxhdpiImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 23, null, viewsWithIds));
    }

    private ActivitySeriesMobilePlayerBindingXxhdpiImpl(View root, Object[] views) {
        super(null, root, (AppCompatSeekBar) views[16], (ImageButton) views[6], (ImageButton) views[4], (ImageButton) views[9], (ImageButton) views[21], (ImageButton) views[20], (ImageButton) views[5], (ImageButton) views[22], (ImageButton) views[7], (ConstraintLayout) views[3], (PlayerView) views[2], (SeekBar) views[12], (TextView) views[10], (TextView) views[8], (TextView) views[11], (View) views[13], (AppCompatSeekBar) views[19]);
        this.dirtyFlags = -1;
        // Views without a field of their own are only type-checked.
        ConstraintLayout firstContainer = (ConstraintLayout) views[14];
        // A view of another type in slots 14, 15, 18, 1 or 17 throws ClassCastException even
        // though these locals are discarded. A view missing from the tree leaves null, which casts
        // without error.
        ImageView firstImage = (ImageView) views[15];
        ImageView secondImage = (ImageView) views[18];
        AspectRatioFrameLayout aspectRatioFrame = (AspectRatioFrameLayout) views[1];
        ConstraintLayout secondContainer = (ConstraintLayout) views[17];
        ((ConstraintLayout) views[0]).setTag((Object) null);
        // Runs once every cast has passed, and setRootTag links the root view to this binding.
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
            // The lock matters because a write to a long field is not guaranteed atomic in Java.
            // The reads and writes of dirtyFlags in these three methods all take it.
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
        // Asks ViewDataBinding to schedule the rebind that ends in executeBindings.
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
