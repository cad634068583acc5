package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.b_2;

/**
 * Maps five view ids to slots 1 through 5, but this class has no inflating constructor; the caller
 * passes the views in directly.
 */
public final class ButtonPanelBinding extends ButtonPairTextBindingBase {

    public static final SparseIntArray viewIndexes;

    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexes = sparseIntArray;
        sparseIntArray.put(2131427926, 1);
        sparseIntArray.put(2131428339, 2);
        sparseIntArray.put(2131428311, 3);
        sparseIntArray.put(2131427485, 4);
        sparseIntArray.put(2131427470, 5);
    }

    @Override
    public void J() {
        // Clearing the flags under the lock keeps M() from reading a half-updated value on another
        // thread.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean M() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void O() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        R();
    }

    public ButtonPanelBinding(b_2 bindingComponent, View view, AppCompatButton firstButton, AppCompatButton secondButton, ConstraintLayout rootLayout, TextView titleText, TextView subtitleText) {
        // Views are handed straight to the base class, so the dirtyFlags field stays at 0 until
        // O() is called.
        super(bindingComponent, view, firstButton, secondButton, rootLayout, titleText, subtitleText);
    }
}
