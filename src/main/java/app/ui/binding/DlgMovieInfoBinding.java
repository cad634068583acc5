/*
 * Finds the dialog's root and five child views once through mapBindings, hands the five to
 * DetailBinding, and attaches itself to the root. No values flow into the views: invalidateAll
 * marks work as pending and requests a rebind, and executeBindings only clears that mark.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import bindings.DetailBinding;

/**
 * Binding of the layout dlg_movie_info (message dialog with a banner image); it binds no variables.
 */
public final class DlgMovieInfoBinding extends DetailBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings returns; slot numbers belong to
     * this table alone.
     */
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;

    static {
        // Index 0 is the root: banner 1, title 2, message 3, footer 4 and the OK button 5.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(2131427783, 1);
        viewsWithIds.put(2131428311, 2);
        viewsWithIds.put(2131428320, 3);
        viewsWithIds.put(2131428326, 4);
        viewsWithIds.put(2131427485, 5);
    }

    public DlgMovieInfoBinding(View root) {
        // Six slots: the root at 0 plus the five table entries.
        this(root, mapBindings(null, root, 6, null, viewsWithIds));
    }

    private DlgMovieInfoBinding(View root, Object[] bindings) {
        // The slots follow DetailBinding's parameter order, not slot order: the button from slot 5
        // comes first, then the image from slot 1, then the texts from slots 4, 3 and 2.
        super(null, root, (AppCompatButton) bindings[5], (ImageView) bindings[1], (TextView) bindings[4],
                (TextView) bindings[3], (TextView) bindings[2]);
        // invalidateAll at the end of the constructor replaces this with 1. Any non-zero value
        // counts as pending.
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is written to views, so resetting the flag is the whole pass. Afterwards
            // hasPendingBindings reports false.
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
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed field can change, so this path never asks for a rebind.
        return false;
    }
}
