/*
 * Holds the play item binding that EpisodeAdapter assigns right after inflating it in mode 1.
 */
package app.adapter;

import android.view.View;

import app.ui.binding.ItemEpisodePlayBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class EpisodeCardHolder extends RecyclerView.ViewHolder {
    public ItemEpisodePlayBinding binding;

    public EpisodeCardHolder(View root) {
        super(root);
    }
}
