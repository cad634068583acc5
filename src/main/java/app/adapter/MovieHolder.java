package app.adapter;

import app.ui.binding.ImageTextItemBaseBinding;

import recycler.GridViewHolder;

/**
 * Keeps the binding so adapters reach child views without lookups.
 */
public final class MovieHolder extends GridViewHolder {
    public final ImageTextItemBaseBinding binding;

    public MovieHolder(ImageTextItemBaseBinding binding) {
        super(binding.d);
        this.binding = binding;
    }
}
