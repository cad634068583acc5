/*
 * Finds the eighteen views of ActivityMovieMobilePlayerBinding by id. Twenty-three ids map to
 * slots 1 to 23, mapBindings fills a 24-slot array from the inflated root, and the private
 * constructor casts each slot into the matching base field. Nothing is bound to expressions. The
 * pending state is the single dirtyFlags value, changed only inside synchronized blocks, and the
 * constructor ends by invalidating so a first rebind is requested.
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

public final class ActivityMovieMobilePlayerBindingImpl extends ActivityMovieMobilePlayerBinding {
    // view id -> index in the bindings array
    public static final SparseIntArray VIEW_ID_MAP;
    /**
     * The initializer gives -1 before the constructor body runs, and invalidateAll then stores 1.
     * hasPendingBindings treats either value as pending.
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

    public ActivityMovieMobilePlayerBindingImpl(View root) {
        // The 24 and the table must stay in step: the slots run from 1 to 23, and slot 0 is the
        // root.
        this(root, ViewDataBinding.mapBindings(null, root, 24, null, VIEW_ID_MAP));
    }

    private ActivityMovieMobilePlayerBindingImpl(View root, Object[] bindings) {
        // For example, slot 6 (id 2131427468) becomes rewindButton, slot 4 (id 2131427469) becomes
        // forwardButton, and slot 14 (id 2131428379) is passed as the plain View divider.
        super(null, root, (AppCompatSeekBar) bindings[17], (ImageButton) bindings[6], (ImageButton) bindings[4],
                (ImageButton) bindings[8], (ImageButton) bindings[22], (ImageButton) bindings[9],
                (ImageButton) bindings[21], (ImageButton) bindings[5], (ImageButton) bindings[23],
                (ImageButton) bindings[7], (ConstraintLayout) bindings[3], (PlayerView) bindings[2],
                (SeekBar) bindings[12], (TextView) bindings[11], (TextView) bindings[10], (TextView) bindings[13],
                (View) bindings[14], (AppCompatSeekBar) bindings[20]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view so it can later be found from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // requestRebind is left outside the lock, so the flag is already 1 when the rebind is
        // scheduled.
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
        // With no expressions to apply, the only work is marking the binding clean.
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
        // Returns false for every change, because no observable field is tracked.
        return false;
    }
}
