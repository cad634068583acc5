/*
 * Gives touch feedback on cards for channels, series and movies, and reports a finished tap to the
 * owning MultiTypeAdapter's categories object cast to RowItemListener. Kind 0 handles a
 * ChannelCardHolder, 1 a SeriesHolder, and any other value a MovieHolder. Down and up restore full
 * scale and set the highlight, while cancel shrinks the card to 95%. Only down returns true; up
 * passes the item, its position and Boolean.TRUE on to the listener.
 */
package app.adapter;

import android.view.MotionEvent;
import android.view.View;

import app.livetv.RowItemListener;

import io.realm.RealmObject;

import iptv.smartplayer.onlinetv.R;
import iptv.smartplayer.onlinetv.models.EPGChannel;
import iptv.smartplayer.onlinetv.models.MovieModel;
import iptv.smartplayer.onlinetv.models.SeriesModel;

import androidx.recyclerview.widget.RecyclerView;

public final class TouchListener implements View.OnTouchListener {
    /**
     * Decides both the holder type that is cast to and the model type passed on up; a holder of
     * the wrong type throws ClassCastException.
     */
    public final int kind;
    public final RecyclerView.Adapter owner;
    public final RecyclerView.ViewHolder holder;
    public final RealmObject item;
    public final int position;

    public TouchListener(RecyclerView.Adapter owner, RecyclerView.ViewHolder holder, RealmObject item, int position, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.holder = holder;
        this.item = item;
        this.position = position;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        boolean consumed;
        switch (this.kind) {
            case 0:
                MultiTypeAdapter channelAdapter = (MultiTypeAdapter) this.owner;
                ChannelCardHolder channelHolder = (ChannelCardHolder) this.holder;
                // For channels the whole item view is scaled and given a new background; the
                // series and movie branches change only imageIcon.
                View channelItemView = channelHolder.itemView;
                // Cancel shrinks to 95% and drops the highlight.
                if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                    channelItemView.setScaleX(0.95F);
                    channelItemView.setScaleY(0.95F);
                    channelHolder.binding.labelText.setSelected(false);
                    channelItemView.setBackgroundResource(R.drawable.channel_card_focused);
                }
                consumed = false;
                // Down restores full size, highlights, and returns true so the
                // later UP reaches this listener.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    channelItemView.setScaleX(1.0F);
                    channelItemView.setScaleY(1.0F);
                    channelHolder.binding.labelText.setSelected(true);
                    channelItemView.setBackgroundResource(R.drawable.channel_card_normal);
                    consumed = true;
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    channelItemView.setScaleX(1.0F);
                    channelItemView.setScaleY(1.0F);
                    channelHolder.binding.labelText.setSelected(true);
                    channelItemView.setBackgroundResource(R.drawable.channel_card_normal);
                    ((RowItemListener) channelAdapter.categories).onResult((EPGChannel) this.item, this.position, Boolean.TRUE);
                }
                return consumed;
            case 1:
                // Same sequence as the channel branch, applied to the poster image and label:
                // cancel shrinks, down highlights and returns true, and up highlights and reports
                // the tap.
                MultiTypeAdapter seriesAdapter = (MultiTypeAdapter) this.owner;
                SeriesHolder seriesHolder = (SeriesHolder) this.holder;
                consumed = false;
                // Cancel returns the poster to card_normal at 95% scale.
                if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                    seriesHolder.binding.imageIcon.setScaleX(0.95F);
                    seriesHolder.binding.imageIcon.setScaleY(0.95F);
                    seriesHolder.binding.textLabel.setSelected(false);
                    seriesHolder.binding.imageIcon.setBackgroundResource(R.drawable.card_normal);
                }

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    seriesHolder.binding.imageIcon.setScaleX(1.0F);
                    seriesHolder.binding.imageIcon.setScaleY(1.0F);
                    seriesHolder.binding.textLabel.setSelected(true);
                    seriesHolder.binding.imageIcon.setBackgroundResource(R.drawable.card_focused);
                    consumed = true;
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    seriesHolder.binding.imageIcon.setScaleX(1.0F);
                    seriesHolder.binding.imageIcon.setScaleY(1.0F);
                    seriesHolder.binding.textLabel.setSelected(true);
                    seriesHolder.binding.imageIcon.setBackgroundResource(R.drawable.card_focused);
                    ((RowItemListener) seriesAdapter.categories).onResult((SeriesModel) this.item, this.position, Boolean.TRUE);
                }
                return consumed;
            default:
                // Mirrors the series branch with a MovieHolder, but has no return of its own and
                // ends at the final return.
                MultiTypeAdapter movieAdapter = (MultiTypeAdapter) this.owner;
                MovieHolder movieHolder = (MovieHolder) this.holder;
                consumed = false;
                if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                    movieHolder.binding.imageIcon.setScaleX(0.95F);
                    movieHolder.binding.imageIcon.setScaleY(0.95F);
                    movieHolder.binding.textLabel.setSelected(false);
                    movieHolder.binding.imageIcon.setBackgroundResource(R.drawable.card_normal);
                }

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    movieHolder.binding.imageIcon.setScaleX(1.0F);
                    movieHolder.binding.imageIcon.setScaleY(1.0F);
                    movieHolder.binding.textLabel.setSelected(true);
                    movieHolder.binding.imageIcon.setBackgroundResource(R.drawable.card_focused);
                    consumed = true;
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    movieHolder.binding.imageIcon.setScaleX(1.0F);
                    movieHolder.binding.imageIcon.setScaleY(1.0F);
                    movieHolder.binding.textLabel.setSelected(true);
                    movieHolder.binding.imageIcon.setBackgroundResource(R.drawable.card_focused);
                    ((RowItemListener) movieAdapter.categories).onResult((MovieModel) this.item, this.position, Boolean.TRUE);
                }
        }
        // Reached only from the movie branch: true after down, false for every other action.
        return consumed;
    }
}
