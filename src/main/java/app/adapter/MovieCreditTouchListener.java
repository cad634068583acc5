/*
 * Gives touch input the same highlight as focus on a movie credit card. A press highlights the
 * card, and a release highlights it and reports the credit to the activity through
 * adapter.listener. A cancelled gesture restores the shrunken normal look.
 */
package app.adapter;

import android.view.MotionEvent;
import android.view.View;

import app.movie.player.MovieCreditListener;

import iptv.smartplayer.onlinetv.R;
import iptv.smartplayer.onlinetv.models.MovieCreditModel;

public final class MovieCreditTouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // A cancel is neither DOWN nor UP, so after reverting the style the method returns false
        // below.
        if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            holder.binding.imageIcon.setScaleX(0.95f);
            holder.binding.imageIcon.setScaleY(0.95f);
            holder.binding.textLabel.setSelected(false);
            holder.binding.imageIcon.setBackgroundResource(R.drawable.card_normal);
        }
        // Returning true for DOWN makes the view receive the rest of the gesture, including the UP
        // that reports the credit.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            holder.binding.imageIcon.setScaleX(1.0f);
            holder.binding.imageIcon.setScaleY(1.0f);
            holder.binding.textLabel.setSelected(true);
            holder.binding.imageIcon.setBackgroundResource(R.drawable.card_focused);
            return true;
        } else if (event.getAction() != MotionEvent.ACTION_UP) {
            return false;
        } else {
            holder.binding.imageIcon.setScaleX(1.0f);
            holder.binding.imageIcon.setScaleY(1.0f);
            holder.binding.textLabel.setSelected(true);
            holder.binding.imageIcon.setBackgroundResource(R.drawable.card_focused);
            ((MovieCreditListener) adapter.listener).activity.onCreditSelected(item);
            return false;
        }
    }

    public final MovieCreditModel item;

    public final MovieHolder holder;

    public final SelectableListAdapter adapter;

    public MovieCreditTouchListener(SelectableListAdapter adapter, MovieHolder holder, MovieCreditModel item, int type) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
    }
}
