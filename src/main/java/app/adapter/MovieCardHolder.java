package app.adapter;

import android.view.View;

import app.ui.binding.PortalItemAddBinding;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder for a movie card built on the playlist item layout.
 */
public final class MovieCardHolder extends RecyclerView.ViewHolder {
    public PortalItemAddBinding binding;

    public MovieCardHolder(View root) {
        super(root);
    }
}
