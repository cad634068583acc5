package app.adapter;

import android.view.View;

import app.ui.binding.PortalItemBinding;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder for a playlist entry; binding is set by the adapter after construction.
 */
public final class UrlHolder extends RecyclerView.ViewHolder {
    public PortalItemBinding binding;

    public UrlHolder(View view) {
        super(view);
    }
}
