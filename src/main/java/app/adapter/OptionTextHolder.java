package app.adapter;

import android.view.View;

import app.ui.binding.CheckedItemBinding;

import q1.W_2;

/**
 * Holder for a checkable option row, used by FocusStyler type 1.
 */
public final class OptionTextHolder extends W_2 {
    public CheckedItemBinding binding;

    public OptionTextHolder(View root) {
        super(root);
    }
}
