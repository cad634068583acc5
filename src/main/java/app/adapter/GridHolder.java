package app.adapter;

import android.view.View;

import app.ui.binding.TitleItemBinding;

import recycler.GridViewHolder;

/**
 * Holder for a title item used by channel cards; binding is set after construction.
 */
public final class GridHolder extends GridViewHolder {
    public TitleItemBinding binding;

    public GridHolder(View itemView) {
        super(itemView);
    }
}
