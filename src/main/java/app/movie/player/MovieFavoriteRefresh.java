/*
 * After a favorite change in the movie grid, marks the row at position as changed, reloads the
 * session's favorite list from DataRepository and re-runs the grid query. Both kinds do the same
 * thing.
 */
package app.movie.player;

import app.data.ActionCallback;

import app.favorites.FavoritesController;

import app.repository.DataRepository;

public final class MovieFavoriteRefresh implements ActionCallback {
    public final int kind;
    public final FavoritesController owner;
    public final int position;

    public MovieFavoriteRefresh(FavoritesController owner, int position, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onDone() {
        switch (kind) {
            case 0:
                // owner.fragment must be a MovieListFragment whose view is still alive, or the
                // cast or the streamAdapter access fails.
                MovieListFragment fragment1 = (MovieListFragment) owner.fragment;
                fragment1.streamAdapter.notifyItemChanged(position);
                fragment1.session.setFavoriteMovies(DataRepository.getInstance().getFavoriteMovies());
                fragment1.refreshStreams();
                break;
            default:
                MovieListFragment fragment2 = (MovieListFragment) owner.fragment;
                fragment2.streamAdapter.notifyItemChanged(position);
                fragment2.session.setFavoriteMovies(DataRepository.getInstance().getFavoriteMovies());
                fragment2.refreshStreams();
                break;
        }
    }
}
