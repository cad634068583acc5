/*
 * Lists the playlists in items, followed by one extra row for adding a playlist, with separate
 * layouts and holders for the two row kinds. Its fields are assigned by the caller, since there is
 * no constructor. selectedPosition picks the one playlist row that shows its icon. Clicks and
 * focus on both kinds go to PlaylistClickListener and PlaylistFocusListener, with kind 0 for the
 * add row and kind 1 for playlist rows.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.settings.CategorySelectListener;
import app.ui.binding.PortalItemBinding;
import app.ui.binding.PortalItemAddBinding;

import iptv.smartplayer.onlinetv.R;
import iptv.smartplayer.onlinetv.app.MyApp;
import iptv.smartplayer.onlinetv.models.AppInfoModel;

import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

public final class PlaylistAdapter extends RecyclerView.Adapter {
    public List items;
    public int selectedPosition;
    public CategorySelectListener listener;

    @Override
    public final int getItemCount() {
        // One more than the list size, for the trailing add row. A null list shows no rows at all,
        // not even the add row. For example, 3 playlists give 4 rows.
        return items == null ? 0 : items.size() + 1;
    }

    @Override
    public final int getItemViewType(int position) {
        // The position equal to the list size is the add row, type 0. With 3 playlists, positions
        // 0 to 2 are type 1 and position 3 is type 0.
        return position == this.items.size() ? 0 : 1;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            PortalItemAddBinding binding = (PortalItemAddBinding) androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.portal_item_add, parent, false);
            AddPlaylistHolder holder = new AddPlaylistHolder(binding.getRoot());
            holder.binding = binding;
            return holder;
        } else {
            PortalItemBinding binding = (PortalItemBinding) androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.portal_item, parent, false);
            UrlHolder holder = new UrlHolder(binding.getRoot());
            holder.binding = binding;
            return holder;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppInfoModel.UrlModel item;
        switch (holder.getItemViewType()) {
            case 0:
                AddPlaylistHolder addPlaylistHolder = (AddPlaylistHolder) holder;
                // The add row's title comes from MyApp.strings rather than from items, so it needs
                // no list entry.
                addPlaylistHolder.binding.titleText.setText(MyApp.strings.getAdd_playlist());
                addPlaylistHolder.itemView.setOnClickListener(new PlaylistClickListener(this, position, 0));
                addPlaylistHolder.itemView.setOnFocusChangeListener(new PlaylistFocusListener(this, position, 0));
                break;
            case 1:
                UrlHolder urlHolder = (UrlHolder) holder;
                PortalItemBinding binding = urlHolder.binding;
                item = (AppInfoModel.UrlModel) this.items.get(position);
                binding.labelText.setText(item.getName());
                // Only the selected playlist shows its icon.
                if (this.selectedPosition == position) {
                    binding.iconView.setVisibility(View.VISIBLE);
                } else {
                    binding.iconView.setVisibility(View.GONE);
                }

                // These listeners capture the position; onViewRecycled clears them before the
                // holder is reused.
                urlHolder.itemView.setOnClickListener(new PlaylistClickListener(this, position, 1));
                urlHolder.itemView.setOnFocusChangeListener(new PlaylistFocusListener(this, position, 1));

        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        holder.itemView.setOnClickListener((View.OnClickListener) null);
        holder.itemView.setOnFocusChangeListener((View.OnFocusChangeListener) null);
    }
}
