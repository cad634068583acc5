/*
 * Restyles a checkable text row when its focus changes: a focused row gets black text on the
 * row_focused_bg drawable, and an unfocused one gets the item_text colour on white_10. type
 * decides which holder class is cast to: 0 for OptionHolder, 1 for OptionTextHolder, any other
 * value for OptionRowHolder. All three carry an ItemHideCategoryBinding, so the styling is
 * identical. Colours are looked up through the context given at construction rather than the view
 * passed in.
 */
package app.adapter;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import iptv.smartplayer.onlinetv.R;

public final class FocusStyler implements View.OnFocusChangeListener {
    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        Context context;
        // A type that does not match the holder's class throws ClassCastException on the first
        // focus change, not at construction.
        switch (type) {
            case 0:
                context = this.context;
                if (hasFocus) {
                    ((OptionHolder) holder).binding.checkedLabel.setTextColor(ContextCompat.getColor(context, R.color.black));
                    ((OptionHolder) holder).itemView.setBackgroundResource(R.drawable.row_focused_bg);
                } else {
                    ((OptionHolder) holder).binding.checkedLabel.setTextColor(ContextCompat.getColor(context, R.color.item_text));
                    ((OptionHolder) holder).itemView.setBackgroundResource(R.color.white_10);
                }
                break;
            case 1:
                context = this.context;
                if (hasFocus) {
                    ((OptionTextHolder) holder).binding.checkedLabel.setTextColor(ContextCompat.getColor(context, R.color.black));
                    ((OptionTextHolder) holder).itemView.setBackgroundResource(R.drawable.row_focused_bg);
                } else {
                    ((OptionTextHolder) holder).binding.checkedLabel.setTextColor(ContextCompat.getColor(context, R.color.item_text));
                    ((OptionTextHolder) holder).itemView.setBackgroundResource(R.color.white_10);
                }
                break;
            default:
                context = this.context;
                if (hasFocus) {
                    ((OptionRowHolder) holder).binding.checkedLabel.setTextColor(ContextCompat.getColor(context, R.color.black));
                    ((OptionRowHolder) holder).itemView.setBackgroundResource(R.drawable.row_focused_bg);
                } else {
                    ((OptionRowHolder) holder).binding.checkedLabel.setTextColor(ContextCompat.getColor(context, R.color.item_text));
                    ((OptionRowHolder) holder).itemView.setBackgroundResource(R.color.white_10);
                }
                break;
        }
    }

    /**
     * The row whose label and background are restyled; its class must match type.
     */
    public final RecyclerView.ViewHolder holder;
    public final Context context;

    public final int type;

    /**
     * mode is stored as type; CheckableListAdapter passes 0 together with an OptionHolder and its
     * item view's context.
     */
    public FocusStyler(RecyclerView.ViewHolder holder, Context context, int mode) {
        this.type = mode;
        this.holder = holder;
        this.context = context;
    }
}
