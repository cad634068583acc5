package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public final class ImageTextBinding extends ImageTextBaseBinding
{
    /**
     * The id table read by the (View) constructor.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at zero; the (View) constructor calls invalidateAll, which marks a pass pending.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(2131427825, 1);
        sViewsWithIds.put(2131428329, 2);
    }

    public ImageTextBinding(final DataBindingComponent bindingComponent, final View view, final ImageView iconImage, final ConstraintLayout container, final TextView labelText) {
        super(bindingComponent, view, iconImage, container, labelText);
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
     * Reads the flag under the same lock as writers.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    /**
     * The flag is set before the rebind request.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public ImageTextBinding(View root) {
        this(root, mapBindings(null, root, 3, null, sViewsWithIds));
    }

    private ImageTextBinding(View root, Object[] bindings) {
        this(null, root, (ImageView) bindings[1], (ConstraintLayout) bindings[0], (TextView) bindings[2]);
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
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
