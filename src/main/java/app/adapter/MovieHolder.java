package app.adapter;

import app.ui.binding.ImageTextItemBaseBinding;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps the binding so adapters reach child views without lookups.
 */
public final class MovieHolder extends RecyclerView.ViewHolder {
    public final ImageTextItemBaseBinding binding;

    public MovieHolder(ImageTextItemBaseBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
