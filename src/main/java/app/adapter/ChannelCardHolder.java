/*
 * Holds a live channel card's view; its binding is assigned after construction.
 */
package app.adapter;

import android.view.View;

import app.ui.binding.ItemHomeLiveBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class ChannelCardHolder extends RecyclerView.ViewHolder {
    public ItemHomeLiveBinding binding;

    public ChannelCardHolder(View itemView) {
        super(itemView);
    }
}
