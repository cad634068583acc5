package app.adapter;

import android.view.View;

import app.ui.binding.CheckedItemBinding;

import q1.W_2;

/**
 * Holder for a checkable option row, mode 0.
 */
public final class OptionHolder extends W_2 {
    public CheckedItemBinding binding;

    public OptionHolder(View root) {
        super(root);
    }
}
