package app.menu;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ItemMenuIconBinding;

/**
 * Holder for a collapsed side-menu row that shows only an icon (CheckableListAdapter icon mode);
 * binding is set by the adapter after construction.
 */
public final class IconHolder extends RecyclerView.ViewHolder {
    /**
     * Null until the adapter assigns it, so nothing may read it in the constructor.
     */
    public ItemMenuIconBinding binding;

    public IconHolder(View root) {
        super(root);
    }
}
