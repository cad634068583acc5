/*
 * Refreshes a series list after a favourite change: when the ActionCallback fires, it redraws the
 * row at the stored position in the controller's SeriesListFragment and copies the repository's
 * current favourite series into that fragment's settings.
 */
package app.series;

import app.data.ActionCallback;

import app.favorites.FavoritesController;

import app.repository.DataRepository;

public final class SeriesFavoriteRefresh implements ActionCallback {
    public final int kind;
    public final FavoritesController owner;
    public final int position;

    public SeriesFavoriteRefresh(final FavoritesController controller, final int position, final int kind) {
        this.kind = kind;
        this.owner = controller;
        this.position = position;
    }

    @Override
    public final void onDone() {
        onComplete();
    }

    public final void onComplete() {
        // Both kind values run the same steps; owner.fragment must be a SeriesListFragment, or the
        // cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                SeriesListFragment fragment = (SeriesListFragment) this.owner.fragment;
                fragment.seriesAdapter.notifyItemChanged(this.position);
                fragment.settings.setFavoriteSeries(DataRepository.getInstance().getFavoriteSeries());
                break;
            default:
                fragment = (SeriesListFragment) this.owner.fragment;
                fragment.seriesAdapter.notifyItemChanged(this.position);
                fragment.settings.setFavoriteSeries(DataRepository.getInstance().getFavoriteSeries());
                break;
        }
    }
}
