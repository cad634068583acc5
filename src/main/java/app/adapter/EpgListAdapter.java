/*
 * Shows a list of catch-up EPG entries, each as a title plus a start and stop time, using one
 * EpgTitleHolder per entry. Entries come from the public epgs field, which callers assign
 * directly. On bind, the title is formatted and both timestamps are rendered through
 * ChannelCatalog, and the first row gets its own colour and takes focus.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ui.binding.ItemEpgBinding;

import androidx.core.content.ContextCompat;

import iptv.smartplayer.onlinetv.R;
import iptv.smartplayer.onlinetv.models.CatchUpEpg;

import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

import util.ChannelCatalog;

public final class EpgListAdapter extends RecyclerView.Adapter {
    /**
     * Holds CatchUpEpg objects. A null value counts as an empty list in getItemCount.
     */
    public List epgs;

    @Override
    public final int getItemCount() {
        return epgs == null ? 0 : epgs.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        EpgTitleHolder epgTitleHolder = (EpgTitleHolder) holder;
        CatchUpEpg catchUpEpg = (CatchUpEpg) this.epgs.get(position);
        TextView titleView = epgTitleHolder.binding.titleText;
        TextView timeView = epgTitleHolder.binding.valueText;
        titleView.setText(ChannelCatalog.formatText(catchUpEpg.getTitle()));
        try {
            StringBuilder times = new StringBuilder();
            // The timestamps are in seconds. Multiplying by 1000L gives milliseconds in long
            // arithmetic, so 1700000000 becomes 1700000000000 without int overflow.
            times.append(ChannelCatalog.formatTime(catchUpEpg.getStart_timestamp() * 1000L));
            times.append(" ~ ");
            times.append(ChannelCatalog.formatTime(catchUpEpg.getStop_timestamp() * 1000L));
            timeView.setText(times.toString());
        } catch (Exception ignored) {
        }
        View view = epgTitleHolder.itemView;
        Context context = view.getContext();
        // The first entry is highlighted and takes focus
        if (position == 0) {
            titleView.setTextColor(ContextCompat.getColor(context, R.color.white_80));
            timeView.setTextColor(ContextCompat.getColor(context, R.color.white_80));
            // Focus is requested on every bind of position 0, so rebinding the first row pulls
            // focus back to it.
            view.requestFocus();
        } else {
            titleView.setTextColor(ContextCompat.getColor(context, R.color.white));
            timeView.setTextColor(ContextCompat.getColor(context, R.color.white));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The row is inflated without being attached, because RecyclerView attaches it itself. The
        // binding is stored on the holder so onBindViewHolder can reach its text views.
        ItemEpgBinding twoTextBinding = (ItemEpgBinding) androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_epg, viewGroup, false);
        EpgTitleHolder epgTitleHolder = new EpgTitleHolder(twoTextBinding.root);
        epgTitleHolder.binding = twoTextBinding;
        return epgTitleHolder;
    }
}
