/*
 * Binds live channel rows that show the name plus favourite, lock and archive marks read from each
 * EPGChannel. Selection is tracked by channel number rather than by row index: selectedPosition
 * and focusedId both hold parsed getNum values. ListRowFocusListener kind 1 writes focusedId when
 * a row gains focus. setChannels swaps the list and the selection together. Clicks go to
 * ClickHandler kind 8, and long presses go to LongClickListener kind 0, which reports to the
 * ChannelActionCallback.
 */
package app.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.ChannelActionCallback;
import app.ui.binding.ItemLiveChannelBinding;

import androidx.core.content.ContextCompat;

import iptv.smartplayer.onlinetv.R;
import iptv.smartplayer.onlinetv.models.EPGChannel;

import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

public final class ChannelAdapter extends RecyclerView.Adapter {
    public List channels;
    /**
     * Parsed getNum of the channel that last gained focus, or -1 when there is none.
     */
    public int focusedId = -1;
    public int selectedId = -1;
    /**
     * Holds a channel number, compared with Integer.parseInt(getNum()) of each row rather than
     * with the row's position.
     */
    public int selectedPosition;
    public ChannelActionCallback listener;

    public ChannelAdapter(List channels, int selectedPos, ChannelActionCallback listener) {
        this.channels = channels;
        this.selectedPosition = selectedPos;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        return channels == null ? 0 : channels.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemLiveChannelBinding binding = (ItemLiveChannelBinding) androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_live_channel, parent, false);
        ChannelHolder holder = new ChannelHolder(binding.getRoot());
        holder.binding = binding;
        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChannelHolder channelHolder = (ChannelHolder)holder;
        EPGChannel channel = (EPGChannel)this.channels.get(position);
        View itemView = channelHolder.itemView;
        Context context = itemView.getContext();
        Log.d("************", this.selectedPosition + "");

        channelHolder.binding.textView.setText(channel.getName());
        // Each flag sets its icon to VISIBLE or GONE in both branches, so a recycled row never
        // keeps another channel's marks.
        if (channel.is_favorite()) {
            channelHolder.binding.favoriteIcon.setVisibility(View.VISIBLE);
        } else {
            channelHolder.binding.favoriteIcon.setVisibility(View.GONE);
        }

        if (channel.is_locked()) {
            channelHolder.binding.iconView.setVisibility(View.VISIBLE);
        } else {
            channelHolder.binding.iconView.setVisibility(View.GONE);
        }

        // Shows the archive mark only when tv_archive is "1", ignoring case; a null tv_archive
        // throws.
        if (channel.getTv_archive().equalsIgnoreCase("1")) {
            channelHolder.binding.archiveIcon.setVisibility(View.VISIBLE);
        } else {
            channelHolder.binding.archiveIcon.setVisibility(View.GONE);
        }
        itemView.setOnClickListener(new ClickHandler(this, channel, position, 8));
        itemView.setOnFocusChangeListener(new ListRowFocusListener(this, channel, channelHolder, context, position));
        itemView.setOnLongClickListener(new LongClickListener(this, channel, position, 0));
        // A getNum that is not a decimal integer makes parseInt throw NumberFormatException here.
        // For example, selectedPosition 12 marks the row whose getNum is "12", wherever that row
        // sits in the list.
        if (this.selectedPosition == Integer.parseInt(channel.getNum())) {
            // If another view holds focus, no channel row is focused, so focusedId is cleared and
            // the selected row falls back to selected_text.
            View focusedView = itemView.getRootView().findFocus();
            if (focusedView != null && focusedView.getId() != itemView.getId()) {
                focusedId = -1;
            }

            int colorResId = R.color.black;
            // Black only when the selected channel is also the focused one; both values compared
            // here are channel numbers.
            if (this.focusedId != this.selectedPosition) {
                colorResId = R.color.selected_text;
            }

            channelHolder.binding.textView.setTextColor(ContextCompat.getColor(context, colorResId));

            // The overlay marks only the selected channel and is hidden again in the else branch
            // when a row is recycled.
            channelHolder.binding.imageOverlay.setVisibility(View.VISIBLE);
        } else {
            channelHolder.binding.textView.setTextColor(ContextCompat.getColor(context, R.color.item_text));

            channelHolder.binding.imageOverlay.setVisibility(View.GONE);
        }
    }

    /**
     * Drops all three listeners, which capture the old channel and position, until the next bind
     * sets new ones.
     */
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        ChannelHolder channelHolder = (ChannelHolder)holder;
        channelHolder.itemView.setOnClickListener((View.OnClickListener)null);
        channelHolder.itemView.setOnFocusChangeListener((View.OnFocusChangeListener)null);
        channelHolder.itemView.setOnLongClickListener((View.OnLongClickListener)null);
    }

    /**
     * Replaces the list and the selected channel number, clears focusedId and rebinds every row.
     * Like selectedPosition, position here is a channel number, not an index.
     */
    public final void setChannels(int position, List channels) {
        this.focusedId = -1;
        this.channels = channels;
        this.selectedPosition = position;
        this.notifyDataSetChanged();
    }

    public void refreshItem(int i) { notifyItemChanged(i); }
}
