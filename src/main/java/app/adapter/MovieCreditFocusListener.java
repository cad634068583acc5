/*
 * Highlights a movie credit card while it has focus and reports the credit to the activity.
 * Gaining focus scales the icon to full size, selects the label, switches to the focused
 * background and passes item on through adapter.listener, which must be a MovieCreditListener.
 * Losing focus shrinks the icon to 95 percent and restores the normal background without a
 * callback.
 */
package app.adapter;

import android.view.View;

import app.movie.player.MovieCreditListener;

import iptv.smartplayer.onlinetv.R;
import iptv.smartplayer.onlinetv.models.MovieCreditModel;

public final class MovieCreditFocusListener implements View.OnFocusChangeListener {
    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            holder.binding.imageIcon.setScaleX(1.0f);
            holder.binding.imageIcon.setScaleY(1.0f);
            holder.binding.textLabel.setSelected(true);
            holder.binding.imageIcon.setBackgroundResource(R.drawable.card_focused);
            ((MovieCreditListener) adapter.listener).activity.onCreditSelected(item);
        } else {
            holder.binding.imageIcon.setScaleX(0.95f);
            holder.binding.imageIcon.setScaleY(0.95f);
            holder.binding.textLabel.setSelected(false);
            holder.binding.imageIcon.setBackgroundResource(R.drawable.card_normal);
        }
    }

    public final MovieCreditModel item;

    public final MovieHolder holder;

    public final SelectableListAdapter adapter;

    /**
     * The type argument is accepted but not stored.
     */
    public MovieCreditFocusListener(SelectableListAdapter adapter, MovieHolder holder, MovieCreditModel item, int type) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
    }
}
