package app.adapter;

import android.view.View;

import app.ui.binding.CheckedItemBinding;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder for a checkable option row, used by FocusStyler type 1.
 */
public final class OptionTextHolder extends RecyclerView.ViewHolder {
    public CheckedItemBinding binding;

    public OptionTextHolder(View root) {
        super(root);
    }
}
