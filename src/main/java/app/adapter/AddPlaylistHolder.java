package app.adapter;

import android.view.View;

import app.ui.binding.PortalItemAddBinding;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder for the "add playlist" row, built on the playlist item layout.
 */
public final class AddPlaylistHolder extends RecyclerView.ViewHolder {
    /**
     * Null until whoever creates the holder assigns it; the constructor only stores the view.
     */
    public PortalItemAddBinding binding;

    public AddPlaylistHolder(View root) {
        super(root);
    }
}
