/*
 * Wraps the same label binding as OptionHolder; FocusStyler casts to it for any type other than 0
 * or 1.
 */
package app.adapter;

import android.view.View;

import app.ui.binding.ItemHideCategoryBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class OptionRowHolder extends RecyclerView.ViewHolder {
    public ItemHideCategoryBinding binding;

    public OptionRowHolder(View root) {
        super(root);
    }
}
