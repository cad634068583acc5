/*
 * Holds the checkable label binding that CheckableListAdapter assigns after inflating it in mode
 * 0.
 */
package app.adapter;

import android.view.View;

import app.ui.binding.ItemHideCategoryBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class OptionHolder extends RecyclerView.ViewHolder {
    public ItemHideCategoryBinding binding;

    public OptionHolder(View root) {
        super(root);
    }
}
