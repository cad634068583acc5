/*
 * Wires ActivityMovieMobilePlayerBinding's fields from an inflated hierarchy using the same
 * 23-entry id table and slot order as the other player Impl classes. mapBindings returns a 24-slot
 * array, with the root in slot 0, and the private constructor casts slots into the base
 * constructor's arguments. dirtyFlags is the only mutable state: set to 1 by invalidateAll, read
 * by hasPendingBindings and cleared by executeBindings, always under the instance lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

public final class ActivityMovieMobilePlayerBindingXhdpiImpl extends ActivityMovieMobilePlayerBinding {
    // view id -> index in the bindings array
    public static final SparseIntArray VIEW_ID_MAP;
    /**
     * Any nonzero value means work is pending. It starts at -1 and becomes 1 once the constructor
     * calls invalidateAll.
     */
    public long dirtyFlags = -1L;

    static {
        SparseIntArray ids = new SparseIntArray();
        VIEW_ID_MAP = ids;
        ids.put(2131428377, 1);
        ids.put(2131428085, 2);
        ids.put(2131427915, 3);
        ids.put(2131427469, 4);
        ids.put(2131427491, 5);
        ids.put(2131427468, 6);
        ids.put(2131427494, 7);
        ids.put(2131427476, 8);
        ids.put(2131427481, 9);
        ids.put(2131428329, 10);
        ids.put(2131428314, 11);
        ids.put(2131428150, 12);
        ids.put(2131428348, 13);
        ids.put(2131428379, 14);
        ids.put(2131427455, 15);
        ids.put(2131427796, 16);
        ids.put(2131427456, 17);
        ids.put(2131428392, 18);
        ids.put(2131427826, 19);
        ids.put(2131428393, 20);
        ids.put(2131427487, 21);
        ids.put(2131427477, 22);
        ids.put(2131427493, 23);
    }

    public ActivityMovieMobilePlayerBindingXhdpiImpl(View root) {
        // The array needs 24 entries because the highest slot in VIEW_ID_MAP is 23 and slot 0 is
        // the root.
        this(root, ViewDataBinding.mapBindings(null, root, 24, null, VIEW_ID_MAP));
    }

    private ActivityMovieMobilePlayerBindingXhdpiImpl(View root, Object[] bindings) {
        // For example, id 2131428329 is slot 10 and becomes durationText, id 2131428314 is slot 11
        // and becomes currentTimeText, and id 2131428150 is slot 12 and becomes progressBar.
        super(null, root, (AppCompatSeekBar) bindings[17], (ImageButton) bindings[6], (ImageButton) bindings[4],
                (ImageButton) bindings[8], (ImageButton) bindings[22], (ImageButton) bindings[9],
                (ImageButton) bindings[21], (ImageButton) bindings[5], (ImageButton) bindings[23],
                (ImageButton) bindings[7], (ConstraintLayout) bindings[3], (PlayerView) bindings[2],
                (SeekBar) bindings[12], (TextView) bindings[11], (TextView) bindings[10], (TextView) bindings[13],
                (View) bindings[14], (AppCompatSeekBar) bindings[20]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Registers this binding on the root so the library can retrieve it from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // The rebind is requested only after the synchronized block ends, so no lock is held while
        // it is scheduled.
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        // Nothing needs applying, so the flag is simply reset to 0, and hasPendingBindings returns
        // false until the next invalidateAll.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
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
