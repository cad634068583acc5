/*
 * Adapts one of three checkable lists to a RecyclerView, with the shape fixed by type. Type 0
 * binds a String array plus a parallel boolean array into OptionHolder rows. Type 1 binds an
 * ArrayList of CheckableItem into ItemHeaderHolder rows, and any other value binds a List of
 * CheckableItem into IconHolder rows. The untyped fields items, checked and selectedValue are cast
 * on every call, so they must hold the types the mode expects. onCreateViewHolder,
 * onBindViewHolder and onViewRecycled switch on the same value, and recycling removes the
 * listeners that binding added.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.data.AppConfig;
import app.menu.CheckableItem;
import app.menu.IconHolder;
import app.menu.ItemHeaderHolder;
import app.ui.binding.ItemHideCategoryBinding;
import app.ui.binding.ItemMenuIconBinding;
import app.ui.binding.ItemMenuBinding;

import iptv.smartplayer.onlinetv.R;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function2;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

public final class CheckableListAdapter extends RecyclerView.Adapter {
    /**
     * Chosen once; decides the layout, the holder class and how items is cast in every callback.
     */
    public final int type;

    /**
     * Leaves items, checked and selectedValue null, so they must be assigned before the adapter is
     * attached, or getItemCount dereferences null.
     */
    public CheckableListAdapter(int type) {
        this.type = type;
    }

    @Override
    public final int getItemCount() {
        // The count is read from whichever collection the mode implies; a collection of another
        // type throws ClassCastException here.
        switch (type) {
        case 0:
            return ((String[]) this.items).length;
        case 1:
            return ((ArrayList) this.items).size();
        default:
            return ((List) this.items).size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        CheckableItem item;
        switch (this.type) {
        // Mode 0: label text and check state come from the same index of items and checked, so
        // checked must be at least as long as items.
        case 0:
            ((OptionHolder) holder).binding.checkedLabel.setText(((String[]) this.items)[position]);
            ((OptionHolder) holder).binding.checkedLabel.setChecked(((boolean[]) this.checked)[position]);
            ((OptionHolder) holder).itemView.setOnClickListener(new ItemClickListener(this, position, 1));
            OptionHolder optionHolder = (OptionHolder) holder;
            // FocusStyler mode 0 casts to OptionHolder, which is the holder this mode creates, and
            // reads colours through the row's own context.
            optionHolder.itemView.setOnFocusChangeListener(new FocusStyler(optionHolder, optionHolder.itemView.getContext(), 0));
            break;
        case 1:
            item = (CheckableItem) ((ArrayList) this.items).get(position);
            final ItemHeaderHolder headerHolder = (ItemHeaderHolder) holder;
            // An icon of -1 means the item has no icon, so the view is hidden. Otherwise the
            // selected icon is shown when the item's key matches selectedValue.
            if (item.icon != -1) {
                headerHolder.binding.iconView.setImageResource(item.key.equals((String) this.selectedValue) ? item.selectedIcon : item.icon);
                headerHolder.binding.iconView.setVisibility(View.VISIBLE);
            } else {
                headerHolder.binding.iconView.setVisibility(View.GONE);
            }
            headerHolder.binding.titleView.setText(item.title);
            headerHolder.itemView.setOnClickListener(new ClickHandler(this, position, item, 16));
            headerHolder.itemView.setOnFocusChangeListener(new CardFocusListener(this, headerHolder, position, item, 9));
            // Holders are reused, so every bind resets title weight, colour and icon to the
            // unselected look, which a row that was focused earlier may have changed.
            updateCheckmark(false, headerHolder, position);
            break;
        default:
            item = (CheckableItem) ((List) this.items).get(position);
            final IconHolder iconHolder = (IconHolder) holder;
            if (item.icon != -1) {
                iconHolder.binding.iconView.setImageResource(item.key.equals((String) this.selectedValue) ? item.selectedIcon : item.icon);
                iconHolder.binding.iconView.setVisibility(View.VISIBLE);
            } else {
                iconHolder.binding.iconView.setVisibility(View.GONE);
            }
            // Rows in this mode get a click listener only while clicks are enabled, and never a
            // focus listener, which is why recycling clears just the click listener.
            if (!AppConfig.isClickDisabled()) {
                iconHolder.itemView.setOnClickListener(new ClickHandler(this, position, item, 17));
            }
            break;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored: every row of one adapter uses the layout and holder of its mode,
        // and onBindViewHolder relies on that for its casts.
        switch (this.type) {
        case 0:
            ItemHideCategoryBinding optionBinding = (ItemHideCategoryBinding) androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_hide_category, parent, false);
            OptionHolder optionHolder = new OptionHolder(optionBinding.getRoot());
            optionHolder.binding = optionBinding;
            return optionHolder;
        case 1:
            ItemMenuBinding headerBinding = (ItemMenuBinding) androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_menu, parent, false);
            ItemHeaderHolder headerHolder = new ItemHeaderHolder(headerBinding.getRoot());
            headerHolder.binding = headerBinding;
            return headerHolder;
        default:
            ItemMenuIconBinding iconBinding = (ItemMenuIconBinding) androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_menu_icon, parent, false);
            IconHolder iconHolder = new IconHolder(iconBinding.getRoot());
            iconHolder.binding = iconBinding;
            return iconHolder;
        }
    }

    /**
     * Detaching listeners drops the position and item they captured at bind time, so a reused view
     * cannot fire for its old row before it is bound again.
     */
    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        switch (this.type) {
        case 0:
            ((OptionHolder) holder).itemView.setOnClickListener(null);
            ((OptionHolder) holder).itemView.setOnFocusChangeListener(null);
            break;
        case 1:
            ((ItemHeaderHolder) holder).itemView.setOnClickListener(null);
            ((ItemHeaderHolder) holder).itemView.setOnFocusChangeListener(null);
            break;
        default:
            ((IconHolder) holder).itemView.setOnClickListener(null);
            break;
        }
    }

    /**
     * Mode 0 only: sets the first items.length flags of checked to value, so three labels set
     * checked[0] to checked[2]. It then rebinds every row so the labels show the new state.
     */
    public void setAllChecked(boolean value) {
        for (int index = 0; index < ((String[]) this.items).length; index++) {
            ((boolean[]) this.checked)[index] = value;
        }
        notifyDataSetChanged();
    }

    /**
     * Selected rows show the selected icon in bold with the first colour. Unselected rows show the
     * plain icon (the selected icon for the key in selectedValue) in normal weight with the
     * other colour. Only valid in mode 1.
     */
    public void updateCheckmark(boolean selected, ItemHeaderHolder holder, int index) {
        Context context = holder.itemView.getContext();
        CheckableItem item = (CheckableItem) ((ArrayList) this.items).get(index);
        if (selected) {
            holder.binding.iconView.setImageResource(item.selectedIcon);
            holder.binding.titleView.setTypeface(null, Typeface.BOLD);
            holder.binding.titleView.setTextColor(ContextCompat.getColor(context, R.color.black));
        } else {
            holder.binding.iconView.setImageResource(item.key.equals((String) this.selectedValue) ? item.selectedIcon : item.icon);
            holder.binding.titleView.setTypeface(null, Typeface.NORMAL);
            holder.binding.titleView.setTextColor(ContextCompat.getColor(context, R.color.white));
        }
    }

    /**
     * String[] in mode 0, ArrayList of CheckableItem in mode 1, List of CheckableItem otherwise.
     */
    public Object items;
    /**
     * boolean[] parallel to items in mode 0, read when binding and written by setAllChecked; the
     * other modes never read it.
     */
    public Object checked;
    // Option presenter in mode 0, key of the selected item in the other modes.
    public Object selectedValue;

    /**
     * Builds a mode 0 adapter; the arrays are held by reference, so writes to checked by the
     * caller appear once the rows are rebound.
     */
    public CheckableListAdapter(String[] list, boolean[] checked, Function2 presenter) {
        this.type = 0;
        this.items = list;
        this.checked = checked;
        this.selectedValue = presenter;
    }

    /**
     * Rebinds just row i, for example after its checked flag changed; refreshAll rebinds every
     * row.
     */
    public void refreshItem(int i) { notifyItemChanged(i); }

    public void refreshAll() { notifyDataSetChanged(); }
}
