package app.adapter;

import android.view.View;

import app.ui.binding.ImageTextItemBaseBinding;

import recycler.GridViewHolder;

/**
 * Holder for image and text cards used for series; binding is set after construction.
 */
public final class SeriesHolder extends GridViewHolder {
    public ImageTextItemBaseBinding binding;

    public SeriesHolder(View itemView) {
        super(itemView);
    }
}
