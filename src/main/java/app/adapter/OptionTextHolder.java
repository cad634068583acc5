/*
 * Wraps the same label binding as OptionHolder; FocusStyler casts to it when its type is 1.
 */
package app.adapter;

import android.view.View;

import app.ui.binding.ItemHideCategoryBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class OptionTextHolder extends RecyclerView.ViewHolder {
    public ItemHideCategoryBinding binding;

    public OptionTextHolder(View root) {
        super(root);
    }
}
