package app.adapter;

import android.view.View;

import app.ui.binding.CheckedItemBinding;

import q1.W_2;

/**
 * Holder for a checkable option row, used by the FocusStyler default type.
 */
public final class OptionRowHolder extends W_2 {
    public CheckedItemBinding binding;

    public OptionRowHolder(View root) {
        super(root);
    }
}
