/*
 * Holds the play item binding that EpisodeAdapter assigns right after inflating it in its default
 * mode.
 */
package app.adapter;

import android.view.View;

import app.ui.binding.ItemEpisodePlayBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class EpisodeRowHolder extends RecyclerView.ViewHolder {
    public ItemEpisodePlayBinding binding;

    public EpisodeRowHolder(View root) {
        super(root);
    }
}
