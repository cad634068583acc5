/*
 * Holds a row view and its ItemEpisodeGridBinding, which the creator assigns after construction
 * and PosterPreDrawListener reads.
 */
package app.adapter;

import android.view.View;

import app.ui.binding.ItemEpisodeGridBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class ImageItemHolder extends RecyclerView.ViewHolder {
    public ItemEpisodeGridBinding binding;

    public ImageItemHolder(View view) {
        super(view);
    }
}
