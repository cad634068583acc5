/*
 * Shows series or movie posters from a Realm collection and redraws the whole grid whenever those
 * results change. A change listener is registered while the adapter is attached to a RecyclerView
 * and moved over when the data is replaced. Binding fills in the title, favourite badge, poster
 * and, for movies, a progress bar. It also installs the click, long-click and focus handlers and
 * gives focus to the remembered position. CardFocusListener, in turn, reads `controller` from this
 * adapter to update the owning fragment.
 */
package app.adapter;

import com.bumptech.glide.Glide;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import bindings.MediaItemBinding;

import io.realm.OrderedRealmCollection;
import io.realm.RealmChangeListener;
import io.realm.RealmModel;
import io.realm.RealmResults;
import io.realm.log.RealmLog;

import iptv.smartplayer.onlinetv.R;
import iptv.smartplayer.onlinetv.models.MovieModel;
import iptv.smartplayer.onlinetv.models.SeriesModel;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Poster grid backed by a live Realm collection; a content type of 0 binds series, anything else movies.
 */
public final class PosterGridAdapter extends RecyclerView.Adapter {
    /**
     * Null or invalid means the grid reports zero items rather than failing.
     */
    public OrderedRealmCollection collection;
    /**
     * Set true in the only constructor, so listener registration on attach, detach and updateData
     * is always active.
     */
    public final boolean autoUpdate;
    /**
     * CardFocusListener kinds 7 and 8 cast this to FavoritesController when a poster gains focus,
     * so it must be set before any cell can take focus.
     */
    public Object controller;
    /**
     * Starts at 0, so the first bound row requests focus unless the caller changes this.
     */
    public int selectedPosition;
    /**
     * 0 selects series binding; any other value selects movie binding, in both bind and recycle.
     */
    public final int contentType;
    public final RealmChangeListener changeListener;
    public final boolean hasListener;

    public PosterGridAdapter(OrderedRealmCollection collection, int type) {
        super();
        contentType = type;
        this.collection = collection;
        autoUpdate = true;
        // Any change to the live results redraws the whole grid.
        changeListener = results -> notifyDataSetChanged();
        hasListener = true;
    }

    public final boolean isDataValid() {
        // Realm reports a collection invalid once its Realm is closed, so a grid over closed
        // results shows as empty.
        return this.collection != null && this.collection.isValid();
    }

    @Override
    public final int getItemCount() {
        return this.isDataValid() ? this.collection.size() : 0;
    }

    public final RealmModel getItem(int i) {
        // A negative index throws. An index at or past the end, or any index on null or invalid
        // data, returns null; with 10 items, getItem(10) is null.
        if (i < 0) {
            throw new IllegalArgumentException(FragmentHelper.concat(i, "Only indexes >= 0 are allowed. Input was: "));
        } else {
            return this.collection != null && i >= this.collection.size() ? null : (this.isDataValid() ? (RealmModel) this.collection.get(i) : null);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch(this.contentType) {
            case 0:
                MediaHolder seriesHolder = (MediaHolder) holder;
                // Bind relies on getItem returning a model, which holds for positions below
                // getItemCount.
                SeriesModel series = (SeriesModel) this.getItem(position);
                seriesHolder.binding.titleView.setText(series.getName());

                if (series.isIs_favorite()) {
                    seriesHolder.binding.favoriteIcon.setVisibility(View.VISIBLE);
                    seriesHolder.binding.favoriteLabel.setVisibility(View.VISIBLE);
                } else {
                    seriesHolder.binding.favoriteIcon.setVisibility(View.GONE);
                    seriesHolder.binding.favoriteLabel.setVisibility(View.GONE);
                }

                // Glide shows the placeholder while loading and the error drawable if the icon
                // cannot be loaded.
                Glide.with(seriesHolder.binding.posterImage.getContext()).load(series.getStream_icon()).placeholder(R.drawable.poster_placeholder).error(R.drawable.poster_error).into(seriesHolder.binding.posterImage);
                seriesHolder.itemView.setOnClickListener(new ClickHandler(this, position, series, 14));
                // The focus listener is installed and the scale reset before requestFocus below.
                // That way, focusing the selected row runs the kind 7 highlight and grows the cell
                // from 0.95 back to 1.0.
                seriesHolder.itemView.setOnFocusChangeListener(new CardFocusListener(this, seriesHolder, position, seriesHolder.itemView.getContext(), 7));
                // Rows start at 0.95 scale; CardFocusListener kinds 7 and 8 restore 1.0 on focus and
                // shrink back on loss.
                seriesHolder.itemView.setScaleX(0.95F);
                seriesHolder.itemView.setScaleY(0.95F);
                seriesHolder.itemView.setOnLongClickListener(new LongClickListener(this, series, position, 1));
                // Rebinding the remembered position pulls focus back to it, for example after
                // notifyDataSetChanged from the Realm listener.
                if (this.selectedPosition == position) {
                    seriesHolder.itemView.requestFocus();
                }
                return;
                default:
                    MediaHolder viewHolder = (MediaHolder) holder;
                    MovieModel movie = (MovieModel) this.getItem(position);
                    viewHolder.binding.titleView.setText(movie.getName());

                    if (movie.isIs_favorite()) {
                        viewHolder.binding.favoriteIcon.setVisibility(View.VISIBLE);
                        viewHolder.binding.favoriteLabel.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.binding.favoriteIcon.setVisibility(View.GONE);
                        viewHolder.binding.favoriteLabel.setVisibility(View.GONE);
                    }
                    // A progress value of 0 hides the bar. Any other value, for example 40, is
                    // shown as the bar's progress.
                    if (movie.getPro() == 0) {
                        viewHolder.binding.progressBar.setVisibility(View.GONE);
                    } else {
                        viewHolder.binding.progressBar.setProgress(movie.getPro());
                        viewHolder.binding.progressBar.setVisibility(View.VISIBLE);
                    }

                    Glide.with(viewHolder.binding.posterImage.getContext()).load(movie.getStreamIcon()).placeholder(R.drawable.poster_placeholder).error(R.drawable.poster_error).into(viewHolder.binding.posterImage);
                    viewHolder.itemView.setOnClickListener(new ClickHandler(this, position, movie, 15));
                    viewHolder.itemView.setOnFocusChangeListener(new CardFocusListener(this, viewHolder, position, viewHolder.itemView.getContext(), 8));
                    viewHolder.itemView.setScaleX(0.95F);
                    viewHolder.itemView.setScaleY(0.95F);

                    viewHolder.itemView.setOnLongClickListener(new LongClickListener(this, movie, position, 2));
                    if (this.selectedPosition == position) {
                        viewHolder.itemView.requestFocus();
                    }
                    return;

            }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both content types use the same item layout, so viewType is ignored.
        return new MediaHolder((MediaItemBinding) androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_vod, parent, false));
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        // Clearing the handlers on recycle keeps a reused view from reporting the position and
        // model of its previous row until it is rebound.
        switch(this.contentType) {
            case 0:
                MediaHolder seriesHolder = (MediaHolder) holder;
                seriesHolder.itemView.setOnClickListener((View.OnClickListener) null);
                seriesHolder.itemView.setOnFocusChangeListener((View.OnFocusChangeListener) null);
                seriesHolder.itemView.setOnLongClickListener((View.OnLongClickListener) null);
                return;
            default:
                MediaHolder viewHolder = (MediaHolder) holder;
                viewHolder.itemView.setOnClickListener((View.OnClickListener) null);
                viewHolder.itemView.setOnFocusChangeListener((View.OnFocusChangeListener) null);
                viewHolder.itemView.setOnLongClickListener((View.OnLongClickListener) null);
                return;
        }
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // The listener lives only while the adapter is attached; this pairs with the removal on
        // detach.
        if (autoUpdate && isDataValid()) {
            this.addListener(this.collection);
        }
    }

    @Override
    public final void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        if (autoUpdate && isDataValid()) {
            this.removeListener(this.collection);
        }
    }

    /**
     * The listener moves from the old collection, if it is still valid, to the new one before the
     * swap. A non-RealmResults argument throws at addListener, so the old collection stays in
     * place but no longer has the listener. Passing null leaves the grid empty.
     */
    public final void updateData(OrderedRealmCollection collection) {
        if (autoUpdate) {
            if (this.isDataValid()) {
                this.removeListener(this.collection);
            }
            if (collection != null) {
                this.addListener(collection);
            }
        }
        this.collection = collection;
        this.notifyDataSetChanged();
    }

    /**
     * Only RealmResults collections are accepted; anything else throws IllegalArgumentException.
     * Registration also fails on a thread that cannot deliver notifications.
     */
    public final void addListener(OrderedRealmCollection collection) {
        if (collection instanceof RealmResults) {
            RealmResults results = (RealmResults) collection;
            if (changeListener == null) {
                throw new IllegalArgumentException("Listener should not be null");
            } else {
                // Every registration uses the same changeListener instance, so removeListener can
                // detach it later.
                results.addChangeListener(changeListener);
            }
        } else {
            throw new IllegalArgumentException("RealmCollection not supported: " + String.valueOf(collection.getClass()));
        }
    }

    public final void removeListener(OrderedRealmCollection collection) {
        if (collection instanceof RealmResults) {
            RealmResults results = (RealmResults) collection;
            if (changeListener == null) {
                throw new IllegalArgumentException("Listener should not be null");
            } else {
                // A closed Realm only triggers a warning; removal is still attempted afterwards.
                if (results.getRealm().isClosed()) {
                    RealmLog.warn("Calling removeChangeListener on a closed Realm %s, make sure to close all listeners before closing the Realm.", results.getRealm().getPath());
                }
                results.removeChangeListener(changeListener);
            }
        } else {
            throw new IllegalArgumentException("RealmCollection not supported: " + String.valueOf(collection.getClass()));
        }
    }

    /**
     * Redraws one cell, for example after its favourite flag or progress changes.
     */
    public void refreshItem(int i) { notifyItemChanged(i); }
}
