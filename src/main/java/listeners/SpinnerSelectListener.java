/*
 * Turns a spinner choice into a stored sort order and a reload. The owner must be the fragment
 * type that kind names, because it is cast on every selection.
 */
package listeners;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import app.movie.player.MovieListFragment;
import app.series.SeriesListFragment;

/**
 * Sort spinner of the movie (kind 1) and series (kind 2) lists: a new choice is stored in the
 * preference vod_order / series_order and the grid is reloaded in that order.
 */
public final class SpinnerSelectListener implements AdapterView.OnItemSelectedListener {
    /**
     * Only 1 selects the movie list; any other value is handled as the series list.
     */
    public final int kind;
    public final Object owner;

    public SpinnerSelectListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (kind) {
            case 1: {
                MovieListFragment fragment = (MovieListFragment) owner;
                // Spinners also report their initial selection, so choosing the order already in
                // use returns here without writing prefs or reloading.
                if (fragment.sortOrder == position) {
                    return;
                }
                fragment.sortOrder = position;
                SharedPreferences prefs = fragment.session.prefs;
                // Without prefs the new order still reaches the fragment field and the reload
                // below; it just is not remembered.
                if (prefs != null) {
                    prefs.edit().putInt("vod_order", position).apply();
                }
                fragment.refreshStreams();
                return;
            }
            default: {
                SeriesListFragment fragment = (SeriesListFragment) owner;
                if (fragment.seriesOrder == position) {
                    return;
                }
                fragment.seriesOrder = position;
                SharedPreferences prefs = fragment.settings.prefs;
                if (prefs != null) {
                    prefs.edit().putInt("series_order", position).apply();
                }
                fragment.loadSeries();
                return;
            }
        }
    }

    /**
     * No selection leaves the current order as it is.
     */
    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
