package app.adapter;

import android.view.View;

import app.ui.binding.TwoTextBaseBinding;

import recycler.GridViewHolder;

/**
 * Holder for EPG rows; its binding is assigned after construction in onCreateViewHolder.
 */
public final class EpgTitleHolder extends GridViewHolder {
    public TwoTextBaseBinding binding;

    public EpgTitleHolder(View view) {
        super(view);
    }
}
