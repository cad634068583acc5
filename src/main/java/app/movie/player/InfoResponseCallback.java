/*
 * Takes the result of an info request and hands it to the fragment that asked for it. Kind 0 casts
 * the owner to MovieInfoFragment and the result to MovieInfoResponse; any other kind casts them to
 * SeriesDetailsFragment and InfoSerie. A non-null result is stored on the owner and bound into its
 * views, while null clears the owner's details. Exceptions thrown while binding are swallowed, and
 * invoke always returns null.
 */
package app.movie.player;

import android.widget.Toast;

import iptv.smartplayer.onlinetv.app.MyApp;
import iptv.smartplayer.onlinetv.models.InfoSerie;
import iptv.smartplayer.onlinetv.models.MovieInfoResponse;

import kotlin.jvm.functions.Function1;

import app.series.SeriesDetailsFragment;

import app.sync.KeyEventFragment;

public final class InfoResponseCallback implements Function1 {
    public final int kind;
    public final KeyEventFragment owner;

    /**
     * kind must match the owner's real class, because the casts in invoke sit outside the try and
     * would throw ClassCastException.
     */
    public InfoResponseCallback(KeyEventFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object result) {
        switch (kind) {
            case 0:
                {
                    MovieInfoResponse response = (MovieInfoResponse) result;
                    MovieInfoFragment owner = (MovieInfoFragment) this.owner;
                    owner.getClass();
                    try {
                        if (response != null) {
                            // The response is stored before binding, so MovieInfoFragment.onClick
                            // can read the plot and trailer even if binding later throws.
                            owner.movieInfoResponse = response;
                            owner.bindMovieInfo(response.getInfo(), owner.movie);
                        } else {
                            owner.clearMovieInfo();
                        }
                    } catch (Exception e) {}
                    return null;
                }
            default:
                {
                    InfoSerie serie = (InfoSerie) result;
                    SeriesDetailsFragment owner = (SeriesDetailsFragment) this.owner;
                    owner.getClass();
                    try {
                        if (serie != null) {
                            owner.seriesInfo = serie;
                            owner.bindSeriesDetails(serie, owner.seriesModel);
                            owner.bindSeries(serie);
                        } else {
                            // For series, a null result also shows a short no-episode toast after
                            // the details are cleared.
                            owner.clearDetails();
                            Toast.makeText(owner.getContext(), MyApp.strings.getNo_episode(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {}
                    return null;
                }
        }
    }
}
