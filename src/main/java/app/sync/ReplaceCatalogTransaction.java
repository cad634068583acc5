/*
 * Replaces a whole catalog table inside one Realm transaction. Kind 0 clears movies, kind 1 clears
 * episodes and series, and any other value clears channels. Then the given items are inserted or
 * updated. Because both steps share one transaction, executeTransaction rolls back the delete if
 * the insert throws.
 */
package app.sync;

import app.config.ConfigSource;
import app.fn.Invokable;

import io.realm.Realm;

import iptv.smartplayer.onlinetv.models.EPGChannel;
import iptv.smartplayer.onlinetv.models.EpisodeModel;
import iptv.smartplayer.onlinetv.models.MovieModel;
import iptv.smartplayer.onlinetv.models.SeriesModel;

import java.util.List;

public final class ReplaceCatalogTransaction implements Realm.Transaction, Invokable {
    public final List items;
    public final int kind;

    public ReplaceCatalogTransaction(int kind, List items) {
        this.kind = kind;
        this.items = items;
    }

    /**
     * The ConfigSource argument is never read. This form always builds kind 3, which takes the
     * channel path.
     */
    public ReplaceCatalogTransaction(ConfigSource ignored, List items) {
        this.kind = 3;
        this.items = items;
    }

    @Override
    public void execute(Realm realm) {
        switch (this.kind) {
            case 0:
                realm.where(MovieModel.class).findAll().deleteAllFromRealm();
                realm.insertOrUpdate(items);
                return;
            case 1:
                // Episodes are cleared along with series, so no episodes from the old catalog
                // remain.
                realm.where(EpisodeModel.class).findAll().deleteAllFromRealm();
                realm.where(SeriesModel.class).findAll().deleteAllFromRealm();
                realm.insertOrUpdate(items);
                return;
            default:
                realm.where(EPGChannel.class).findAll().deleteAllFromRealm();
                realm.insertOrUpdate(items);
                return;
        }
    }

    @Override
    public void invoke(Object value) {
        // no-op
    }
}
