package app.adapter;

import android.view.View;

import app.ui.binding.BaseIconBinding;

import recycler.GridViewHolder;

/**
 * Row holder for a playlist entry; binding is set by the adapter after construction.
 */
public final class UrlHolder extends GridViewHolder {
    public BaseIconBinding binding;

    public UrlHolder(View view) {
        super(view);
    }
}
