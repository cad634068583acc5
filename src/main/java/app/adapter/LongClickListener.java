/*
 * Handles long presses on channel rows and on series or movie posters, where kind 0 means channel,
 * 1 means series and any other value means movie. A channel is passed to the adapter's
 * ChannelActionCallback. A series or movie has its favourite flag toggled through DataRepository,
 * with a refresh object built from the adapter's FavoritesController and the row position. Every
 * path returns true.
 */
package app.adapter;

import android.view.View;

import app.series.SeriesFavoriteRefresh;
import app.movie.player.MovieFavoriteRefresh;
import app.movie.player.MovieListFragment;
import app.sync.AdultIds;

import app.favorites.FavoritesController;

import io.realm.RealmObject;

import iptv.smartplayer.onlinetv.models.CategoryModel;
import iptv.smartplayer.onlinetv.models.EPGChannel;
import iptv.smartplayer.onlinetv.models.MovieModel;
import iptv.smartplayer.onlinetv.models.SeriesModel;

import androidx.recyclerview.widget.RecyclerView;

import app.repository.DataRepository;

public final class LongClickListener implements View.OnLongClickListener {
    public final int kind;
    public final RecyclerView.Adapter owner;
    public final RealmObject item;
    public final int position;

    public LongClickListener(RecyclerView.Adapter owner, RealmObject item, int position, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
        this.position = position;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (this.kind) {
            case 0:
                ChannelAdapter channelAdapter = (ChannelAdapter) this.owner;
                // Same callback that focus uses, but with TRUE as the fourth argument.
                channelAdapter.listener.onChannelAction((EPGChannel)this.item, this.position, Boolean.FALSE, Boolean.TRUE);
                break;
            case 1:
                PosterGridAdapter seriesAdapter = (PosterGridAdapter) this.owner;
                SeriesModel series = (SeriesModel) this.item;
                int pos = this.position;
                // Toggles the flag: an existing favourite is removed with refresh kind 1, and a
                // non-favourite is added with kind 0.
                if (series.isIs_favorite()) {
                    FavoritesController controller = (FavoritesController) seriesAdapter.controller;
                    DataRepository.getInstance().setSeriesFavorite(series.getName(), false, new SeriesFavoriteRefresh(controller, pos, 1));
                } else {
                    FavoritesController controller = (FavoritesController) seriesAdapter.controller;
                    DataRepository.getInstance().setSeriesFavorite(series.getName(), true, new SeriesFavoriteRefresh(controller, pos, 0));
                }
                break;
            default:
                PosterGridAdapter movieAdapter = (PosterGridAdapter) this.owner;
                MovieModel movie = (MovieModel) this.item;
                int moviePos = this.position;
                // Movie refresh kinds are the reverse of the series ones: removing uses 0 and
                // adding uses 1.
                if (movie.isIs_favorite()) {
                    FavoritesController controller = (FavoritesController) movieAdapter.controller;
                    DataRepository.getInstance().setMovieFavorite(movie.getName(), false, new MovieFavoriteRefresh(controller, moviePos, 0));
                } else {
                    // The add path casts the controller's fragment to MovieListFragment and reads
                    // the category at its categoryIndex. It throws if the fragment is another type
                    // or the index is out of range.
                    FavoritesController controller = (FavoritesController) movieAdapter.controller;
                    // Adding a movie favorite is skipped when the host's current category is in
                    // AdultIds.vodAdultCategoryIds; removing is always allowed.
                    if (!AdultIds.vodAdultCategoryIds.contains(((CategoryModel) ((MovieListFragment) controller.fragment).categories.get(((MovieListFragment) controller.fragment).categoryIndex)).getId())) {
                        DataRepository.getInstance().setMovieFavorite(movie.getName(), true, new MovieFavoriteRefresh(controller, moviePos, 1));
                    }
                }
        }

        // Returning true consumes the long press, so Android does not also deliver a click to the
        // view.
        return true;
    }
}
