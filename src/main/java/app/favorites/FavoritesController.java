package app.favorites;

/**
 * Carries the list fragment (MovieListFragment or SeriesListFragment) that owns a poster grid; the
 * grid adapter keeps it in PosterGridAdapter.controller so row clicks, focus and favourite toggles
 * can reach the fragment. kind tells which list it serves (24 movies, 28 series).
 */
public final class FavoritesController implements retrofit2.Callback {
    public final int kind;
    /**
     * When this object is used as a retrofit callback, fragment must be a Function1, or the casts
     * below throw.
     */
    public final Object fragment;

    public FavoritesController(int kind, Object fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    /** Kind 23: the get_vod_info answer goes to the result callback held in fragment; failure gives null. */
    @Override
    public void onResponse(retrofit2.Call call, retrofit2.Response response) {
        ((kotlin.jvm.functions.Function1) fragment).invoke(response.isSuccessful() ? response.body() : null);
    }

    /**
     * A network or conversion failure reaches the callback as null, the same as an unsuccessful
     * response, so the callback must accept null.
     */
    @Override
    public void onFailure(retrofit2.Call call, Throwable t) {
        ((kotlin.jvm.functions.Function1) fragment).invoke(null);
    }
}
