/*
 * Shows a list of plain text sort labels in a spinner-style list, one row per item, with a custom
 * background on drop-down rows. A null list counts as empty.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import app.ui.binding.ItemSortBinding;

import iptv.smartplayer.onlinetv.R;
import java.util.ArrayList;

public final class SortOptionAdapter extends BaseAdapter {
    public final ArrayList items;

    public SortOptionAdapter(ArrayList items) {
        this.items = items;
    }

    @Override
    public final int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public final Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public final long getItemId(int position) {
        return (long)position;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        // A new row is inflated on every call; the passed-in view is not reused.
        ItemSortBinding binding = (ItemSortBinding) androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_sort, parent, false);
        // Items must be CharSequence values, or this cast throws ClassCastException.
        binding.titleView.setText((CharSequence) items.get(position));
        return binding.getRoot();
    }

    @Override
    public final View getDropDownView(int position, View view, ViewGroup parent) {
        // BaseAdapter builds the drop-down row through getView, so drop-down rows only add the
        // background on top.
        View dropDownView = super.getDropDownView(position, view, parent);
        if (dropDownView != null) {
            dropDownView.setBackgroundResource(R.drawable.spinner_item_bg);
        }
        return dropDownView;
    }
}
