/*
 * Concrete binding for a one-button layout that also inflates that layout through DataBindingUtil.
 * One dirty flag records pending work: invalidateAll sets it to 1 and requests a rebind,
 * executeBindings clears it, and hasPendingBindings is true while it is nonzero. With no variables
 * or observed fields, setVariable and onFieldChange only return.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ItemConnectBinding extends ViewDataBinding
{
    public static final int rootIndex = 0;
    /**
     * Stays 0 after construction because the constructor never calls invalidateAll.
     */
    public long mDirtyFlags;
    public final AppCompatButton actionButton;

    public ItemConnectBinding(final DataBindingComponent bindingComponent, final View view, final AppCompatButton actionButton) {
        super(bindingComponent, view, 0);
        this.actionButton = actionButton;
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

    /** Inflates the layout item_connect and returns its binding. */
    public static ItemConnectBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The returned binding is cast to ItemConnectBinding at this call, so a different binding
        // class registered for the id would throw ClassCastException.
        return DataBindingUtil.inflate(inflater, 2131624034, parent, attachToParent);
    }
}
