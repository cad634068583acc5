package app.adapter;

import android.view.View;

import app.ui.binding.ListItemBinding;

import recycler.GridViewHolder;

public final class ChannelHolder2 extends GridViewHolder {
    public ListItemBinding binding;

    /**
     * binding is not set here; whoever creates the holder must assign it before use.
     */
    public ChannelHolder2(View itemView) {
        super(itemView);
    }
}
