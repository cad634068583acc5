/*
 * Wraps an ItemDateHorizontalBinding and uses its root as the row view. SelectableListAdapter uses
 * it for both catch-up date rows and season rows.
 */
package app.adapter;

import app.ui.binding.ItemDateHorizontalBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class NameItemHolder extends RecyclerView.ViewHolder {
    public final ItemDateHorizontalBinding binding;

    public NameItemHolder(ItemDateHorizontalBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
