/*
 * Reacts to focus changes on list rows for three adapters, restyling the row and recording the
 * focused row in the owning adapter. On gaining focus, a row gets black text, a focused background
 * and a selected title, and the owner's listener receives the item with Boolean.FALSE. On losing
 * focus, the row returns to selected_text or item_text on a transparent background. The two
 * constructors store the holder and the model in swapped fields, so each branch casts item and
 * payload in the order its constructor filled them.
 */
package app.adapter;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import iptv.smartplayer.onlinetv.R;
import iptv.smartplayer.onlinetv.models.CategoryModel;
import iptv.smartplayer.onlinetv.models.EPGChannel;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Focus handler shared by category, channel and movie or series category rows; kind picks the
 * branch: 0 category, 1 channel, anything else movie or series category.
 */
public final class ListRowFocusListener implements View.OnFocusChangeListener {
    /**
     * Any value other than 0 or 1 needs the category constructor and a VodCategoryAdapter owner,
     * because the default branch casts to those.
     */
    public final int kind;
    /**
     * A CategoryHolder when built by the category constructor, an EPGChannel when built by the
     * channel one.
     */
    public final Object item;
    public final RecyclerView.Adapter owner;
    public final int position;
    /**
     * A CategoryModel when built by the category constructor, a ChannelHolder when built by the
     * channel one.
     */
    public final Object payload;
    public final Context context;

    /**
     * Category constructor: the holder goes to item and the category to payload.
     */
    public ListRowFocusListener(RecyclerView.Adapter owner, int position, CategoryHolder holder, Context context, CategoryModel category, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.position = position;
        this.item = holder;
        this.context = context;
        this.payload = category;
    }

    public ListRowFocusListener(ChannelAdapter owner, EPGChannel channel, ChannelHolder holder, Context context, int position) {
        this.kind = 1;
        this.owner = owner;
        this.item = channel;
        this.payload = holder;
        this.context = context;
        this.position = position;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.kind) {
            case 0:
                CategoryAdapter categoryAdapter = (CategoryAdapter) this.owner;
                int itemPosition = this.position;
                CategoryHolder holder = (CategoryHolder) this.item;
                View itemView = holder.itemView;
                if (hasFocus) {
                    // Recorded so a later bind can tell that the selected row is also focused and
                    // keep its text black.
                    categoryAdapter.focusedPosition = itemPosition;
                    holder.binding.textSubtitle.setTextColor(ContextCompat.getColor(context, R.color.black));
                    // Setting the TextView selected is what lets marquee-ellipsized text scroll;
                    // blur sets it back to false.
                    holder.binding.textSubtitle.setSelected(true);
                    itemView.setBackgroundResource(R.drawable.row_focused_bg);
                    CategoryModel model = (CategoryModel) this.payload;
                    int finalPosition = itemPosition;
                    // Focus alone reports the category, passing Boolean.FALSE as the third
                    // argument.
                    categoryAdapter.listener.onResult(model, finalPosition, Boolean.FALSE);
                } else {
                    // focusedPosition is left unchanged on blur; CategoryAdapter clears it on its
                    // next bind if focus is elsewhere.
                    int textColor = R.color.item_text;
                    if(categoryAdapter.selectedPosition == itemPosition) {
                        textColor = R.color.selected_text;
                    }
                    holder.binding.textSubtitle.setTextColor(ContextCompat.getColor(context, textColor));
                    itemView.setBackgroundResource(android.R.color.transparent);
                    holder.binding.textSubtitle.setSelected(false);
                }
                break;
            case 1:
                ChannelAdapter channelAdapter = (ChannelAdapter) this.owner;
                EPGChannel channel = (EPGChannel) this.item;
                ChannelHolder channelHolder = (ChannelHolder) this.payload;
                View channelItemView = channelHolder.itemView;
                Context channelContext = this.context;
                if (hasFocus) {
                    // Stores the channel number rather than the row index, matching how
                    // ChannelAdapter compares selection; a non-numeric getNum throws here.
                    channelAdapter.focusedId = Integer.parseInt(channel.getNum());
                    channelHolder.binding.textView.setTextColor(ContextCompat.getColor(channelContext, R.color.black));
                    channelItemView.setBackgroundResource(R.drawable.row_focused_bg);
                    // Both flags are FALSE on focus; LongClickListener uses the same callback with
                    // TRUE as the fourth argument.
                    channelAdapter.listener.onChannelAction(channel, this.position, Boolean.FALSE, Boolean.FALSE);
                    channelHolder.binding.textView.setSelected(true);
                } else {
                    int textColor = R.color.item_text;
                    // Compares channel numbers: selectedPosition 7 keeps selected_text on the row
                    // whose getNum is "7".
                    if(channelAdapter.selectedPosition == Integer.parseInt(channel.getNum())) {
                        textColor = R.color.selected_text;
                    }
                    channelHolder.binding.textView.setTextColor(ContextCompat.getColor(channelContext, textColor));
                    channelItemView.setBackgroundResource(android.R.color.transparent);
                    channelHolder.binding.textView.setSelected(false);
                }
                break;
            default:
                // Same steps as the category branch, except that the focused row goes to
                // VodCategoryAdapter.lastFocusPosition and the listener runs before the background
                // changes.
                VodCategoryAdapter vodCategoryAdapter = (VodCategoryAdapter) this.owner;
                int vodItemPosition = this.position;
                CategoryHolder vodHolder = (CategoryHolder) this.item;
                View movieItemView = vodHolder.itemView;
                Context vodContext = this.context;
                if (hasFocus) {
                    vodCategoryAdapter.lastFocusPosition = vodItemPosition;
                    vodHolder.binding.textSubtitle.setTextColor(ContextCompat.getColor(vodContext, R.color.black));
                    vodHolder.binding.textSubtitle.setSelected(true);
                    vodCategoryAdapter.listener.onResult((CategoryModel) this.payload, vodItemPosition, Boolean.FALSE);
                    movieItemView.setBackgroundResource(R.drawable.row_focused_bg);
                } else {
                    int textColor = R.color.item_text;
                    if(vodCategoryAdapter.selectedPosition == vodItemPosition) {
                        textColor = R.color.selected_text;
                    }
                    vodHolder.binding.textSubtitle.setTextColor(ContextCompat.getColor(vodContext, textColor));
                    vodHolder.binding.textSubtitle.setSelected(false);
                    movieItemView.setBackgroundResource(android.R.color.transparent);
                }
        }
    }
}
