/*
 * Holds a category row's data binding, whose root view is passed up as the item view, so the two
 * always refer to the same layout.
 */
package app.adapter;

import app.ui.binding.ItemLiveCategoryBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class CategoryHolder extends RecyclerView.ViewHolder {
    public final ItemLiveCategoryBinding binding;

    public CategoryHolder(ItemLiveCategoryBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
