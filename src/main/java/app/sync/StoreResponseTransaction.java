/*
 * Overwrites one catalog table with a Retrofit response body. It deletes every row of the matching
 * model, then inserts the body cast to Iterable. Kinds 0 and any other value target series, 1 and
 * 2 target channels, and 3 and 4 target movies. Favorite, lock and resume flags on the old rows
 * are lost, which is why PlaylistCallback applies them again after each run.
 */
package app.sync;

import io.realm.Realm;

import iptv.smartplayer.onlinetv.models.EPGChannel;
import iptv.smartplayer.onlinetv.models.MovieModel;
import iptv.smartplayer.onlinetv.models.SeriesModel;

import retrofit2.Response;

public final class StoreResponseTransaction implements Realm.Transaction {
    public final Response response;
    public final int kind;

    public StoreResponseTransaction(Response response, int kind) {
        this.kind = kind;
        this.response = response;
    }

    @Override
    public final void execute(Realm realm) {
        switch (this.kind) {
            case 0:
                realm.where(SeriesModel.class).findAll().deleteAllFromRealm();
                // The body must be non-null and Iterable. Every shown caller builds this only
                // after checking that body() is not null.
                realm.insert((Iterable) this.response.body());
                return;
            case 1:
                realm.where(EPGChannel.class).findAll().deleteAllFromRealm();
                realm.insert((Iterable) this.response.body());
                return;
            case 2:
                realm.where(EPGChannel.class).findAll().deleteAllFromRealm();
                realm.insert((Iterable) this.response.body());
                return;
            case 3:
                realm.where(MovieModel.class).findAll().deleteAllFromRealm();
                realm.insert((Iterable) this.response.body());
                return;
            case 4:
                realm.where(MovieModel.class).findAll().deleteAllFromRealm();
                realm.insert((Iterable) this.response.body());
                return;
            // Kind 5, from PlaylistCallback's default series path, lands here.
            default:
                realm.where(SeriesModel.class).findAll().deleteAllFromRealm();
                realm.insert((Iterable) this.response.body());
                return;
        }
    }
}
