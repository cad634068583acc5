package app.adapter;

import android.view.View;

import app.ui.binding.PosterItemBinding;

import q1.W_2;

/**
 * Holder for the episode card layout, mode 1.
 */
public final class EpisodeCardHolder extends W_2 {
    public PosterItemBinding binding;

    public EpisodeCardHolder(View root) {
        super(root);
    }
}
