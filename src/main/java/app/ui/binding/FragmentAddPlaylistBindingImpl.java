/*
 * Concrete binding for the playlist form. Its constructor only forwards views that are already
 * resolved. Unlike the other bindings here, it never calls mapBindings, setRootTag or
 * invalidateAll, so dirtyFlags keeps Java's default 0 and hasPendingBindings stays false until a
 * caller invalidates. The static table lists eighteen slots for the layout's ids.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

/**
 * Binding for the add-playlist form; views arrive already looked up by the caller.
 */
public final class FragmentAddPlaylistBindingImpl extends FragmentAddPlaylistBinding {
    public static final SparseIntArray viewIdToIndex;
    public long dirtyFlags;

    public FragmentAddPlaylistBindingImpl(DataBindingComponent bindingComponent, View root, AppCompatButton buttonAdd, AppCompatButton cancelButton, EditText nameInput, EditText passwordInput, EditText urlInput, EditText usernameInput, ConstraintLayout rootLayout, TextView nameLabel, TextView macLabel, TextView passwordLabel, TextView urlLabel, TextView usernameLabel, AppCompatButton buttonOne, AppCompatButton buttonTwo, TextView macAddressText, TextView titleText) {
        // Arguments pass straight through in the same order. Nothing is tagged and no rebind is
        // scheduled here.
        super(bindingComponent, root, buttonAdd, cancelButton, nameInput, passwordInput, urlInput, usernameInput, rootLayout, nameLabel, macLabel, passwordLabel, urlLabel, usernameLabel, buttonOne, buttonTwo, macAddressText, titleText);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Reads 0 until invalidateAll runs, because the constructor never sets the flag.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any non-zero value marks work as pending. requestRebind below then schedules a pass
            // that runs executeBindings.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    static {
        // The slots run from 1 to 18 with no gaps and no repeated ids, leaving 0 for the root as
        // in the other tables.
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdToIndex = sparseIntArray;
        sparseIntArray.put(2131428329, 1);
        viewIdToIndex.put(2131427925, 2);
        viewIdToIndex.put(2131428301, 3);
        viewIdToIndex.put(2131428302, 4);
        viewIdToIndex.put(2131427922, 5);
        viewIdToIndex.put(2131427824, 6);
        viewIdToIndex.put(2131428208, 7);
        viewIdToIndex.put(2131428326, 8);
        viewIdToIndex.put(2131428205, 9);
        viewIdToIndex.put(2131427624, 10);
        viewIdToIndex.put(2131428221, 11);
        viewIdToIndex.put(2131427633, 12);
        viewIdToIndex.put(2131428222, 13);
        viewIdToIndex.put(2131427634, 14);
        viewIdToIndex.put(2131428213, 15);
        viewIdToIndex.put(2131427627, 16);
        viewIdToIndex.put(2131427466, 17);
        viewIdToIndex.put(2131427470, 18);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false: no observable fields are registered, so nothing here asks for a rebind.
        return false;
    }
}
