/*
 * Binds live-TV category rows to a RecyclerView. Each row shows the category name and a channel
 * count that is fetched from DataRepository every time the row is bound. Focus is handled by
 * ListRowFocusListener kind 0, which writes focusedPosition and reports the focused category to
 * the listener. Clicks go to ClickHandler kind 7. selectedPosition and focusedPosition together
 * decide each row's colours, and refreshItem lets callers rebind one row after either value
 * changes.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ui.binding.ItemLiveCategoryBinding;

import androidx.core.content.ContextCompat;

import iptv.smartplayer.onlinetv.R;
import iptv.smartplayer.onlinetv.models.CategoryModel;

import java.util.List;

import presenter.ItemSelectCallback;

import androidx.recyclerview.widget.RecyclerView;

import app.repository.DataRepository;

public final class CategoryAdapter extends RecyclerView.Adapter {
    public List items;
    /**
     * Row index that last gained focus, written by ListRowFocusListener, where -1 means no row.
     * onBindViewHolder resets it to -1 when focus sits in some other view.
     */
    public int focusedPosition = -1;
    /**
     * Row index drawn as selected, starting from the constructor value and compared directly with
     * bind positions.
     */
    public int selectedPosition;
    public ItemSelectCallback listener;
    /**
     * Only forwarded to getLiveChannels for each count; the count view is made visible either way.
     */
    public final boolean showCounts;

    public CategoryAdapter(List categories, boolean showCounts, int selectedPos, ItemSelectCallback listener) {
        this.items = categories;
        this.listener = listener;
        this.showCounts = showCounts;
        this.selectedPosition = selectedPos;
    }

    @Override
    public final int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemLiveCategoryBinding binding = (ItemLiveCategoryBinding) androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_live_category, parent, false);
        return new CategoryHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CategoryHolder categoryHolder = (CategoryHolder) holder;
        CategoryModel categoryItem = (CategoryModel) items.get(position);
        View itemView = categoryHolder.itemView;
        Context context = itemView.getContext();
        categoryHolder.binding.textSubtitle.setText(categoryItem.getName());
        // The count is the size of the list DataRepository returns for this category with an empty
        // string, 0 and false. It is recomputed on every bind, including every refreshItem call.
        String streamCount = String.valueOf(DataRepository.getInstance().getLiveChannels(categoryItem, "", showCounts, 0, false).size());
        categoryHolder.binding.textTitle.setText(streamCount);
        categoryHolder.binding.textTitle.setVisibility(View.VISIBLE);
        // These listeners capture this bind's position, holder and category. onViewRecycled
        // removes them, so a recycled view keeps none from an earlier row.
        itemView.setOnFocusChangeListener(new ListRowFocusListener(this, position, categoryHolder, context, categoryItem, 0));
        itemView.setOnClickListener(new ClickHandler(this, position, categoryItem, 7));
        if (this.selectedPosition == position) {
            // If a view outside this row holds focus, the selected row is not the focused one, so
            // focusedPosition is cleared before the colour is picked.
            View focusedView = itemView.getRootView().findFocus();
            if (focusedView != null && focusedView.getId() != itemView.getId()) {
                this.focusedPosition = -1;
            }

            TextView subtitleView = categoryHolder.binding.textSubtitle;
            int colorResId = R.color.black;
            // Black text only when the selected row is also the focused one, since it then sits on
            // the focused background. For example, selected 2 and focused 2 gives black, while
            // selected 2 and focused 5 gives selected_text.
            if (this.focusedPosition != this.selectedPosition) {
                colorResId = R.color.selected_text;
            }

            subtitleView.setTextColor(ContextCompat.getColor(context, colorResId));
            categoryHolder.binding.textTitle.setTextColor(ContextCompat.getColor(context, R.color.selected_text));
            categoryHolder.binding.dividerView.setVisibility(View.VISIBLE);
        } else {
            // Unselected rows get item_text and a hidden divider, which undoes anything a recycled
            // selected row left behind.
            categoryHolder.binding.textSubtitle.setTextColor(ContextCompat.getColor(context, R.color.item_text));
            categoryHolder.binding.textTitle.setTextColor(ContextCompat.getColor(context, R.color.item_text));
            categoryHolder.binding.dividerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        CategoryHolder categoryHolder = (CategoryHolder)holder;
        categoryHolder.itemView.setOnClickListener((View.OnClickListener)null);
        categoryHolder.itemView.setOnFocusChangeListener((View.OnFocusChangeListener)null);
    }

    /**
     * Rebinds one row so its colours follow new selectedPosition or focusedPosition values.
     */
    public void refreshItem(int i) { notifyItemChanged(i); }
}
