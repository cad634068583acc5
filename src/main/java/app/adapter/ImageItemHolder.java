package app.adapter;

import android.view.View;

import app.ui.binding.ImageTextTripleBindingBase;

import recycler.GridViewHolder;

/**
 * Holder whose binding is assigned after construction; leftImage carries the poster.
 */
public final class ImageItemHolder extends GridViewHolder {
    public ImageTextTripleBindingBase binding;

    public ImageItemHolder(View view) {
        super(view);
    }
}
