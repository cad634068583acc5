package app.adapter;

import android.view.View;

import app.ui.binding.ItemCastBinding;

import androidx.recyclerview.widget.RecyclerView;

// View holder for a cast row; holds the row's binding.
public final class CastViewHolder extends RecyclerView.ViewHolder {
    /**
     * Assigned by the adapter right after construction. It is null until then.
     */
    public ItemCastBinding binding;
    public CastViewHolder(View view) {
        super(view);
    }
}
