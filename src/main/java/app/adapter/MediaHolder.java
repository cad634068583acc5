package app.adapter;

import bindings.MediaItemBinding;

import recycler.GridViewHolder;

/**
 * Keeps the binding so adapters reach child views without lookups.
 */
public final class MediaHolder extends GridViewHolder {
    public final MediaItemBinding binding;

    public MediaHolder(MediaItemBinding binding) {
        super(binding.d);
        this.binding = binding;
    }
}
