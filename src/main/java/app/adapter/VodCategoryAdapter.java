/*
 * Lists VOD categories with the number of matching movies or series shown next to each name.
 * Clicks and focus are handed to ClickHandler and ListRowFocusListener. The row at
 * selectedPosition is highlighted and shows its divider. The count comes from a DataRepository
 * query run each time a row is bound.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.binding.ItemLiveCategoryBinding;

import androidx.core.content.ContextCompat;

import app.repository.DataRepository;

import iptv.smartplayer.onlinetv.R;
import iptv.smartplayer.onlinetv.models.CategoryModel;

import java.util.ArrayList;

import presenter.ItemSelectCallback;

import androidx.recyclerview.widget.RecyclerView;

public final class VodCategoryAdapter extends RecyclerView.Adapter {
    public final ArrayList<CategoryModel> items;
    public ItemSelectCallback listener;

    public int selectedPosition;
    /**
     * showCount true counts through getMovies, false through getSeries; showEpisodes is passed to
     * either query.
     */
    public final boolean showCount, showEpisodes;
    /**
     * Set to the empty string by the only constructor, which makes the contains check below always
     * true and every count query run with an empty filter.
     */
    public final String searchQuery;
    /**
     * Starts at 0 and is set to -1 once focus is found on a view with a different ID; nothing in
     * this class sets it back.
     */
    public int lastFocusPosition = 0;

    public VodCategoryAdapter(ArrayList<CategoryModel> items, int selected, boolean episodes, boolean hasCount, ItemSelectCallback onResult) {
        this.items = items;
        this.listener = onResult;
        this.selectedPosition = selected;
        this.showCount = hasCount;
        this.showEpisodes = episodes;
        this.searchQuery = "";
    }

    @Override
    public final int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CategoryHolder viewHolder = (CategoryHolder) holder;
        CategoryModel item = items.get(position);
        View view = viewHolder.itemView;
        Context context = view.getContext();
        ItemLiveCategoryBinding binding = viewHolder.binding;
        binding.textSubtitle.setText(item.getName());
        // A name that contains the query drops the filter; with the query empty, that holds for
        // every name.
        boolean isAll = item.getName().toLowerCase().contains(searchQuery.toLowerCase());
        if (showCount) {
            binding.textTitle.setText(String.valueOf(DataRepository.getInstance().getMovies(item, isAll?"":searchQuery, showEpisodes, 0).size()));
        } else {
            binding.textTitle.setText(String.valueOf(DataRepository.getInstance().getSeries(item, isAll?"":searchQuery, showEpisodes, 0).size()));
        }

        view.setOnFocusChangeListener(new ListRowFocusListener(this, position, viewHolder, context, item, 2));
        view.setOnClickListener(new ClickHandler(this, position, item, 11));
        // Only the selected row shows its divider.
        if (selectedPosition == position) {
            View focusedView = view.getRootView().findFocus();
            // Focus is held by another view, so the selected row is not the focused one.
            if (focusedView != null) {int focusedId = focusedView.getId(); if (focusedId!= view.getId()) { lastFocusPosition = -1; }}
            // The subtitle turns black only while lastFocusPosition still equals selectedPosition.
            // For example, with both at 0 and no focus elsewhere it is black, and after a reset to
            // -1 it stays selected_text. Rows inflated from the same layout share an ID, so focus
            // on another row of this list does not trigger that reset.
            binding.textSubtitle.setTextColor(ContextCompat.getColor(context, lastFocusPosition == selectedPosition ? R.color.black : R.color.selected_text));
            binding.textTitle.setTextColor(ContextCompat.getColor(context, R.color.selected_text));
            binding.dividerView.setVisibility(View.VISIBLE);
        } else {
            binding.textSubtitle.setTextColor(ContextCompat.getColor(context, R.color.item_text));
            binding.textTitle.setTextColor(ContextCompat.getColor(context, R.color.item_text));
            binding.dividerView.setVisibility(View.GONE);
        }

    }


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategoryHolder((ItemLiveCategoryBinding) androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_live_category, parent, false));
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        // Clearing both handlers on recycle keeps a reused row from acting for its old position
        // before it is rebound.
        CategoryHolder viewHolder = (CategoryHolder) holder;
        viewHolder.itemView.setOnClickListener((View.OnClickListener) null);
        viewHolder.itemView.setOnFocusChangeListener((View.OnFocusChangeListener) null);
    }

    /**
     * Redraws one row, for example to move the selection highlight.
     */
    public void refreshItem(int i) { notifyItemChanged(i); }
}
