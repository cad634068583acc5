package app.menu;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ItemMenuBinding;

/**
 * Holder for a side-menu row with icon and title (CheckableListAdapter mode 1); binding is set by
 * the adapter after construction.
 */
public final class ItemHeaderHolder extends RecyclerView.ViewHolder {
    /**
     * Stays null until the adapter assigns it after the holder is built.
     */
    public ItemMenuBinding binding;

    public ItemHeaderHolder(View root) {
        super(root);
    }
}
