package app.adapter;

import android.view.View;

import app.ui.binding.PosterItemBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class EpisodeRowHolder extends RecyclerView.ViewHolder {
    public PosterItemBinding binding;

    public EpisodeRowHolder(View root) {
        super(root);
    }
}
