/*
 * Maps the layout's views into a 21-slot array. Fourteen go to FragmentEpgBinding in its parameter
 * order and the other six are only cast. The constructor then clears the root's plain tag,
 * attaches the binding to the root and schedules the first rebind. Nothing is bound, so each
 * rebind only resets mDirtyFlags.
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
import androidx.databinding.ViewDataBinding;

import iptv.smartplayer.onlinetv.base.view.LiveHorizontalGridView;
import iptv.smartplayer.onlinetv.base.view.LiveVerticalGridView;

import pl.droidsonroids.gif.GifImageView;

public final class FragmentEpgBindingImpl extends FragmentEpgBinding
{
    /**
     * Twenty ids map to slots 1 to 20; mapBindings is given 21 so slot 0 can hold the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at Java's default 0, is set to -1 and then to 1 in the constructor, and returns to 0
     * after each executeBindings.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(2131428368, 1);
        sViewsWithIds.put(2131428384, 2);
        sViewsWithIds.put(2131428383, 3);
        sViewsWithIds.put(2131427772, 4);
        sViewsWithIds.put(2131427852, 5);
        sViewsWithIds.put(2131428223, 6);
        sViewsWithIds.put(2131428304, 7);
        sViewsWithIds.put(2131428338, 8);
        sViewsWithIds.put(2131427854, 9);
        sViewsWithIds.put(2131428348, 10);
        sViewsWithIds.put(2131428346, 11);
        sViewsWithIds.put(2131428314, 12);
        sViewsWithIds.put(2131427785, 13);
        sViewsWithIds.put(2131428295, 14);
        sViewsWithIds.put(2131428137, 15);
        sViewsWithIds.put(2131428311, 16);
        sViewsWithIds.put(2131427855, 17);
        sViewsWithIds.put(2131428103, 18);
        sViewsWithIds.put(2131428108, 19);
        sViewsWithIds.put(2131427811, 20);
    }

    public FragmentEpgBindingImpl(final View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 21, null, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private FragmentEpgBindingImpl(final View view, final Object[] bindings) {
        // Worked slot: id 2131428384 sits at 2, so bindings[2] arrives as the last argument,
        // actionButton. Slot order and argument order differ throughout.
        super(null, view,
                (ImageView) bindings[13], (LiveHorizontalGridView) bindings[18], (LiveVerticalGridView) bindings[19], (ScrollView) bindings[15], (ImageView) bindings[6], (TextView) bindings[14], (TextView) bindings[7], (TextView) bindings[16], (TextView) bindings[12], (TextView) bindings[8], (TextView) bindings[11], (TextView) bindings[10], (ViewSwitcher) bindings[3], (View) bindings[2]);
        // invalidateAll replaces this with 1 at the end of the constructor.
        mDirtyFlags = -1L;
        // Type checks for the views that no field keeps.
        Guideline firstGuideline = (Guideline) bindings[4];
        GifImageView gifImage = (GifImageView) bindings[20];
        LinearLayout firstContainer = (LinearLayout) bindings[5];
        LinearLayout secondContainer = (LinearLayout) bindings[9];
        LinearLayout thirdContainer = (LinearLayout) bindings[17];
        Guideline secondGuideline = (Guideline) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Attaches this binding to the root view after its plain tag was cleared just above.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Only the check runs under the lock. Returning true after the lock is released gives
            // the same answer, since the value was read inside it.
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Runs outside the lock and schedules the later pass that calls executeBindings.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false: the superclass registered zero observable fields, so there is never a
        // change to act on.
        return false;
    }
}
