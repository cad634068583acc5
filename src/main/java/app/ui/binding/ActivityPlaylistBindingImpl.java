/*
 * Builds ActivityPlaylistBinding from an inflated layout whose root is a LinearLayout. The static
 * map gives each view id a slot from 1 to 25, mapBindings fills a 26-slot array from the root, and
 * the private constructor casts nineteen slots into the base constructor. A single dirty-flag
 * word, guarded by the instance lock, is set by invalidateAll, cleared by executeBindings and read
 * by hasPendingBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import iptv.smartplayer.onlinetv.base.view.LiveVerticalGridView;

public final class ActivityPlaylistBindingImpl extends app.ui.binding.ActivityPlaylistBinding {

    // view id -> index in the bindings array
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131428368, 1);
        sViewsWithIds.put(2131427794, 2);
        sViewsWithIds.put(2131427792, 3);
        sViewsWithIds.put(2131428300, 4);
        sViewsWithIds.put(2131427490, 5);
        sViewsWithIds.put(2131428037, 6);
        sViewsWithIds.put(2131428357, 7);
        sViewsWithIds.put(2131427940, 8);
        sViewsWithIds.put(2131427497, 9);
        sViewsWithIds.put(2131427813, 10);
        sViewsWithIds.put(2131428215, 11);
        sViewsWithIds.put(2131428209, 12);
        sViewsWithIds.put(2131428204, 13);
        sViewsWithIds.put(2131428203, 14);
        sViewsWithIds.put(2131428220, 15);
        sViewsWithIds.put(2131428202, 16);
        sViewsWithIds.put(2131428208, 17);
        sViewsWithIds.put(2131428326, 18);
        sViewsWithIds.put(2131428198, 19);
        sViewsWithIds.put(2131428312, 20);
        sViewsWithIds.put(2131428311, 21);
        sViewsWithIds.put(2131427486, 22);
        sViewsWithIds.put(2131428107, 23);
        sViewsWithIds.put(2131428091, 24);
        // Slot 25 is the highest, so 26 below is the smallest array that holds it with the root at
        // 0.
        sViewsWithIds.put(2131427446, 25);
    }

    public ActivityPlaylistBindingImpl(View root) {
        // mapBindings needs no qualifier because it is a static method inherited from
        // ViewDataBinding.
        this(root, mapBindings(null, root, 26, null, sViewsWithIds));
    }
    private ActivityPlaylistBindingImpl(View root, Object[] bindings) {
        // Slots 1, 2, 3, 13, 14 and 16 are located but passed nowhere; bindings[25] is the first
        // view argument, overlay, and bindings[7] the last, desc5.
        super(null, root
            , (android.view.View) bindings[25], (androidx.appcompat.widget.AppCompatButton) bindings[22], (androidx.appcompat.widget.AppCompatButton) bindings[5], (androidx.appcompat.widget.AppCompatButton) bindings[9], (android.widget.ImageView) bindings[10], (android.widget.LinearLayout) bindings[8], (android.widget.TextView) bindings[6], (androidx.constraintlayout.widget.ConstraintLayout) bindings[24], (LiveVerticalGridView) bindings[23], (android.widget.TextView) bindings[19], (android.widget.TextView) bindings[17], (android.widget.TextView) bindings[12], (android.widget.TextView) bindings[11], (android.widget.TextView) bindings[15], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[21], (android.widget.TextView) bindings[20], (android.widget.TextView) bindings[18], (android.widget.TextView) bindings[7]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Instance field initializers run before this body, so mDirtyFlags already holds all ones
        // even though it is declared lower down; this call narrows it to 1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets exactly bit 0 and drops every other bit.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means a rebind is pending: 1 after construction gives true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only resets the flags, since there is nothing to write to the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, a change notice never requests a rebind.
        return false;
    }
}
