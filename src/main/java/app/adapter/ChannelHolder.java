/*
 * Holds a channel row's view; ChannelAdapter assigns its binding right after construction.
 */
package app.adapter;

import android.view.View;

import app.ui.binding.ItemLiveChannelBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class ChannelHolder extends RecyclerView.ViewHolder {
    public ItemLiveChannelBinding binding;

    public ChannelHolder(View itemView) {
        super(itemView);
    }
}
