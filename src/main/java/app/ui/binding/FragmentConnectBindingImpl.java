package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import eightbitlab.com.blurview.BlurView;

/**
 * Binding that evaluates no expressions. It only hands views mapped by id to the base fields.
 */
public final class FragmentConnectBindingImpl extends FragmentConnectBinding
{
    /**
     * Id-to-slot table read by mapBindings; slots 1 to 8 here, and the 9 passed to mapBindings is that count plus the
     * root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts dirty so the first pass always runs, even before the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(2131427794, 1);
        sViewsWithIds.put(2131427447, 2);
        sViewsWithIds.put(2131427755, 3);
        sViewsWithIds.put(2131427759, 4);
        sViewsWithIds.put(2131428112, 5);
        sViewsWithIds.put(2131427792, 6);
        sViewsWithIds.put(2131428378, 7);
        sViewsWithIds.put(2131428335, 8);
    }

    /**
     * mapBindings resolves every view once into an array of 9, so the private constructor can hand slots to
     * the superclass without a second lookup.
     */
    public FragmentConnectBindingImpl(final View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 9, null, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private FragmentConnectBindingImpl(final View root, final Object[] bindings) {
        // Slots 2, 6, 5, 8 and 7 fill blurView, closeButton, listView, titleText and divider. Slot
        // 7 is cast only to View, so its concrete type is never checked.
        super(null, root, (BlurView) bindings[2], (ImageButton) bindings[6], (RecyclerView) bindings[5], (TextView) bindings[8], (View) bindings[7]);
        // Type checks for the views that no field keeps.
        Guideline firstGuideline = (Guideline) bindings[3];
        Guideline secondGuideline = (Guideline) bindings[4];
        // Slot 1 must hold an ImageView, or construction fails here.
        ImageView image = (ImageView) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tags the root with this binding so it can be found again from the view.
        setRootTag(root);
        // Schedules the first binding pass once all fields are set.
        invalidateAll();
    }

    /**
     * Nothing is bound, so this only clears the pending flag.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    /**
     * Reads the flag under the same lock that writers take.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // The lock is released before true is returned; only the read needs it.
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    /**
     * The flag is set before requestRebind so the scheduled pass finds work.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change ever asks for a rebind.
        return false;
    }
}
