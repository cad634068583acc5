package app.adapter;

import app.ui.binding.ListRowBaseBinding;

import recycler.GridViewHolder;

/**
 * Row holder for a category; unlike the other holders, its binding is final and is passed in at
 * construction.
 */
public final class CategoryHolder extends GridViewHolder {
    public final ListRowBaseBinding binding;

    public CategoryHolder(ListRowBaseBinding binding) {
        super(binding.d);
        this.binding = binding;
    }
}
