/*
 * Handles focus changes for one bound row, with the row type chosen by kind. Each instance holds
 * the adapter, the holder and the position captured at bind time, and adapters create a new one on
 * every bind. Kind 0 hands the work to SelectableListAdapter.styleCatchupDate. Kind 1 restyles a
 * season row and reports the focused season to the adapter's listener. Any other kind restyles an
 * icon-and-title category row and reports its option. A report is sent only when the row gains
 * focus, always with Boolean.FALSE as the third argument.
 */
package app.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.view.View;

import app.ui.binding.ItemSettingBinding;

import androidx.core.content.ContextCompat;

import iptv.smartplayer.onlinetv.R;
import iptv.smartplayer.onlinetv.models.Season;

import java.util.ArrayList;
import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

import app.series.SeasonSelectionListener;

import app.settings.CategorySelectListener;

import app.sync.OptionItem;

public final class AdapterFocusListener implements View.OnFocusChangeListener {
    // 0: catch-up date row, 1: season row, otherwise: category row
    public final int kind;
    public final RecyclerView.Adapter adapter;
    public final RecyclerView.ViewHolder holder;
    /**
     * Captured when the row was bound. SelectableListAdapter replaces this listener on each bind,
     * so it follows the row's latest binding.
     */
    public final int position;

    public AdapterFocusListener(RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.kind) {
            case 0:
                ((SelectableListAdapter) this.adapter).styleCatchupDate((NameItemHolder) this.holder, this.position, hasFocus);
                return;
            case 1:
                RecyclerView.ViewHolder seasonHolder = (NameItemHolder) this.holder;
                SelectableListAdapter seasonAdapter = (SelectableListAdapter) this.adapter;
                seasonAdapter.getClass();
                View itemView = seasonHolder.itemView;
                // These are the same backgrounds that SelectableListAdapter applies when it binds
                // a season row, so a bound row and a focused row look alike.
                if (hasFocus) {
                    itemView.setBackgroundResource(R.color.white_30);
                } else {
                    itemView.setBackgroundResource(R.color.white_10);
                }
                int index = this.position;
                // The adapter's items must be a List of Season. The position indexes it directly,
                // so a list that has shrunk past this index throws IndexOutOfBoundsException.
                Season season = (Season) ((List) seasonAdapter.items).get(index);
                // Losing focus only restyles the row. Only a gained focus tells the listener which
                // season is now under the cursor.
                if (hasFocus) {
                    ((SeasonSelectionListener) seasonAdapter.listener).onResult(season, index, Boolean.FALSE);
                }
                return;
            default:
                // Here the adapter's items field holds the category listener and categories holds
                // the list, unlike SelectableListAdapter where items is the list.
                MultiTypeAdapter multiTypeAdapter = (MultiTypeAdapter) this.adapter;
                multiTypeAdapter.getClass();
                IconOptionHolder optionHolder = (IconOptionHolder) this.holder;
                Context context = optionHolder.itemView.getContext();
                ItemSettingBinding listItemBinding = optionHolder.binding;
                // On focus the option is reported first and then drawn black and bold. On losing
                // focus it goes back to white with a normal weight, and nothing is reported.
                if (hasFocus) {
                    CategorySelectListener categorySelectListener = (CategorySelectListener) multiTypeAdapter.items;
                    ArrayList<OptionItem> options = (ArrayList) multiTypeAdapter.categories;
                    int itemIndex = this.position;
                    categorySelectListener.onResult(options.get(itemIndex), itemIndex, Boolean.FALSE);
                    // SRC_IN replaces the colour of every opaque pixel of the logo with the given
                    // colour, so the icon takes the same colour as the title.
                    listItemBinding.logoImage.setColorFilter(ContextCompat.getColor(context, R.color.black), PorterDuff.Mode.SRC_IN);
                    listItemBinding.titleText.setTextColor(ContextCompat.getColor(context, R.color.black));
                    listItemBinding.titleText.setTypeface(null, Typeface.BOLD);
                    return;
                }
                listItemBinding.logoImage.setColorFilter(ContextCompat.getColor(context, R.color.white), PorterDuff.Mode.SRC_IN);
                listItemBinding.titleText.setTextColor(ContextCompat.getColor(context, R.color.white));
                listItemBinding.titleText.setTypeface(null, Typeface.NORMAL);
                return;
        }
    }
}
