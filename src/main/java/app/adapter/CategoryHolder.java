package app.adapter;

import app.ui.binding.ListRowBaseBinding;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder for a category; unlike the other holders, its binding is final and is passed in at
 * construction.
 */
public final class CategoryHolder extends RecyclerView.ViewHolder {
    public final ListRowBaseBinding binding;

    public CategoryHolder(ListRowBaseBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
