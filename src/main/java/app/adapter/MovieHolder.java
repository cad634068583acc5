/*
 * ViewHolder for home-screen movie cards, keeping the binding whose root becomes the item view.
 */
package app.adapter;

import app.ui.binding.ItemHomeVodBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class MovieHolder extends RecyclerView.ViewHolder {
    public final ItemHomeVodBinding binding;

    public MovieHolder(ItemHomeVodBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
