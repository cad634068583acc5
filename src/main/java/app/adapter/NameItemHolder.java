package app.adapter;

import app.ui.binding.ViewTextBaseBinding;

import recycler.GridViewHolder;

/**
 * Holder shared by catch-up date rows and season rows, which inflate the same layout.
 */
public final class NameItemHolder extends GridViewHolder {
    public final ViewTextBaseBinding binding;

    public NameItemHolder(ViewTextBaseBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
