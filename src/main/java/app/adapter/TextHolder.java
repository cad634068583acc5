package app.adapter;

import android.view.View;

import app.ui.binding.EpgItemBindingBase;

import recycler.GridViewHolder;

/**
 * Row holder for a text item; binding is set after construction.
 */
public final class TextHolder extends GridViewHolder {
    public EpgItemBindingBase binding;

    public TextHolder(View itemView) {
        super(itemView);
    }
}
