package app.adapter;

import android.view.View;

import app.ui.binding.PosterItemBinding;

import q1.W_2;

public final class EpisodeRowHolder extends W_2 {
    public PosterItemBinding binding;

    public EpisodeRowHolder(View root) {
        super(root);
    }
}
