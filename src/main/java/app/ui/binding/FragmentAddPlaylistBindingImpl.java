package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

/**
 * Binding for a login form built on the settings base; views arrive already looked up by the
 * caller.
 */
public final class FragmentAddPlaylistBindingImpl extends FragmentAddPlaylistBinding {
    public static final SparseIntArray viewIdToIndex;
    public long dirtyFlags;

    /**
     * Arguments are passed straight through in the same order, so the caller must follow the base
     * constructor's parameter order.
     */
    public FragmentAddPlaylistBindingImpl(DataBindingComponent bindingComponent, View root, AppCompatButton button, AppCompatButton button2, EditText editText, EditText editText2, EditText editText3, EditText editText4, ConstraintLayout constraintLayout, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, AppCompatButton button3, AppCompatButton button4, TextView textView6, TextView textView7) {
        super(bindingComponent, root, button, button2, editText, editText2, editText3, editText4, constraintLayout, textView, textView2, textView3, textView4, textView5, button3, button4, textView6, textView7);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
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
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    static {
        // Eighteen ids, slots 1 to 18; an array built from this map needs at least 19 slots.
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
        return false;
    }
}
