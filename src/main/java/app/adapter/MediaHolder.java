/*
 * ViewHolder for poster cells, keeping the item binding whose root becomes the item view.
 */
package app.adapter;

import bindings.MediaItemBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class MediaHolder extends RecyclerView.ViewHolder {
    public final MediaItemBinding binding;

    public MediaHolder(MediaItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
