/*
 * Binds a three-slot layout. mapBindings fills slots from two ids: slot 2 becomes gifView, slot 1
 * is only type-checked as an ImageView, and slot 0 is the root ConstraintLayout. Binding then
 * consists of one empty rebind that clears dirtyFlags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import pl.droidsonroids.gif.GifImageView;

public final class ActivitySplashBindingImpl extends ActivitySplashBinding {

    public long dirtyFlags;

    public static final SparseIntArray viewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        // Id 2131427811 maps to slot 2, the GifImageView passed to super, and id 2131427794 maps
        // to slot 1.
        sparseIntArray.put(2131427794, 1);
        sparseIntArray.put(2131427811, 2);
    }

    public ActivitySplashBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, viewsWithIds));
    }

    private ActivitySplashBindingImpl(View root, Object[] views) {
        super(null, root, (GifImageView) views[2]);
        this.dirtyFlags = -1;
        // Views without a field of their own are only type-checked.
        ImageView image = (ImageView) views[1];
        ((ConstraintLayout) views[0]).setTag((Object) null);
        // Reached only after both casts succeed. A missing view leaves its slot null instead of
        // failing.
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
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value keeps hasPendingBindings true until executeBindings runs.
            this.dirtyFlags = 1;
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
        return false;
    }
}
