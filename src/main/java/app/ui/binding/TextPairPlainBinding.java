package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.e_2;

/**
 * Two-text binding: slot 0 is the root, slots 1 and 2 are the text views, 3 slots total.
 */
public final class TextPairPlainBinding extends TwoTextBaseBinding {

    public static final SparseIntArray viewIndexes;

    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexes = sparseIntArray;
        sparseIntArray.put(2131428354, 1);
        viewIndexes.put(2131428329, 2);
    }

    public TextPairPlainBinding(View view) {
        this(view, e_2.Q(view, 3, null, viewIndexes));
    }

    private TextPairPlainBinding(View view, Object[] objects) {
        // Slot 2 becomes the first TextView and slot 1 the second.
        super(null, view, (TextView) objects[2], (TextView) objects[1]);
        ((ConstraintLayout) objects[0]).setTag(null);
        // All bits set until O() narrows the value to 1.
        this.dirtyFlags = -1L;
        S(view);
        O();
    }

    @Override
    public void J() {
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
}
