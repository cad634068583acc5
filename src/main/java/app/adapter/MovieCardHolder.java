package app.adapter;

import android.view.View;

import app.ui.binding.PlaylistItemBinding;

import q1.W_2;

/**
 * Holder for a movie card built on the playlist item layout.
 */
public final class MovieCardHolder extends W_2 {
    public PlaylistItemBinding binding;

    public MovieCardHolder(View root) {
        super(root);
    }
}
