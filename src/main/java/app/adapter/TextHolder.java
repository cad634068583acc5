package app.adapter;

import android.view.View;

import app.ui.binding.ItemProgramVerticalBinding;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder for a text item; binding is set after construction.
 */
public final class TextHolder extends RecyclerView.ViewHolder {
    public ItemProgramVerticalBinding binding;

    public TextHolder(View itemView) {
        super(itemView);
    }
}
