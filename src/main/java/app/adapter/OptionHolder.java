package app.adapter;

import android.view.View;

import app.ui.binding.CheckedItemBinding;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder for a checkable option row, mode 0.
 */
public final class OptionHolder extends RecyclerView.ViewHolder {
    public CheckedItemBinding binding;

    public OptionHolder(View root) {
        super(root);
    }
}
