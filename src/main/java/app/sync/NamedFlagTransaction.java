/*
 * Marks one stored row, found by exact name, as favorite or locked inside a Realm transaction.
 * kind picks the table and the flag. Kinds 0, 6 and 8 lock an EPGChannel. Kinds 3, 5 and 7 mark an
 * EPGChannel as favorite. Kinds 1, 9 and 10 mark a MovieModel as favorite. Kinds 2, 4 and any
 * other value mark a SeriesModel as favorite. The shown callers build one instance per name and
 * run each one right after the matching catalog has been rewritten.
 */
package app.sync;

import io.realm.Realm;
import io.realm.RealmQuery;

import iptv.smartplayer.onlinetv.models.EPGChannel;
import iptv.smartplayer.onlinetv.models.MovieModel;
import iptv.smartplayer.onlinetv.models.SeriesModel;

public final class NamedFlagTransaction implements Realm.Transaction {
    public final String name;
    public final int kind;

    public NamedFlagTransaction(String name, int kind) {
        this.kind = kind;
        this.name = name;
    }

    @Override
    public final void execute(Realm realm) {
        // Only the model class and the setter differ between cases. Within a group, such as 3, 5
        // and 7, the code is identical.
        switch (this.kind) {
            case 0: {
                RealmQuery query = realm.where(EPGChannel.class);
                query.equalTo("name", this.name);
                // findFirst flags only the first row with this name, so other rows with the same
                // name stay unflagged. A name with no match writes nothing.
                EPGChannel epgChannel = (EPGChannel) query.findFirst();
                if (epgChannel != null) {
                    // Flags are only ever set to true here. A name left out of the caller's list
                    // keeps whatever value the freshly inserted row carries.
                    epgChannel.setIs_locked(true);
                } else {
                    return;
                }
                break;
            }
            case 1: {
                // Movie favorite, used with kind 1 by ChannelSyncConsumer and with kinds 9 and 10
                // by PlaylistCallback.
                RealmQuery query = realm.where(MovieModel.class);
                query.equalTo("name", this.name);
                MovieModel movie = (MovieModel) query.findFirst();
                if (movie != null) {
                    movie.setIs_favorite(true);
                    return;
                }
                return;
            }
            case 2: {
                RealmQuery query = realm.where(SeriesModel.class);
                query.equalTo("name", this.name);
                SeriesModel series = (SeriesModel) query.findFirst();
                if (series != null) {
                    series.setIs_favorite(true);
                    return;
                }
                return;
            }
            case 3: {
                RealmQuery query = realm.where(EPGChannel.class);
                query.equalTo("name", this.name);
                EPGChannel epgChannel = (EPGChannel) query.findFirst();
                if (epgChannel != null) {
                    epgChannel.setIs_favorite(true);
                } else {
                    return;
                }
                break;
            }
            case 4: {
                // Series favorite, used by PlaylistCallback's kind 0 response path.
                RealmQuery query = realm.where(SeriesModel.class);
                query.equalTo("name", this.name);
                SeriesModel series = (SeriesModel) query.findFirst();
                if (series != null) {
                    series.setIs_favorite(true);
                    return;
                }
                return;
            }
            case 5: {
                // Channel favorite, used together with lock kind 6 by PlaylistCallback kind 1.
                RealmQuery query = realm.where(EPGChannel.class);
                query.equalTo("name", this.name);
                EPGChannel epgChannel = (EPGChannel) query.findFirst();
                if (epgChannel != null) {
                    epgChannel.setIs_favorite(true);
                    return;
                }
                return;
            }
            case 6: {
                RealmQuery query = realm.where(EPGChannel.class);
                query.equalTo("name", this.name);
                EPGChannel epgChannel = (EPGChannel) query.findFirst();
                if (epgChannel != null) {
                    epgChannel.setIs_locked(true);
                } else {
                    return;
                }
                break;
            }
            case 7: {
                // Channel favorite, used together with lock kind 8 by PlaylistCallback kind 2.
                RealmQuery query = realm.where(EPGChannel.class);
                query.equalTo("name", this.name);
                EPGChannel epgChannel = (EPGChannel) query.findFirst();
                if (epgChannel != null) {
                    epgChannel.setIs_favorite(true);
                    return;
                }
                return;
            }
            case 8: {
                RealmQuery query = realm.where(EPGChannel.class);
                query.equalTo("name", this.name);
                EPGChannel epgChannel = (EPGChannel) query.findFirst();
                if (epgChannel != null) {
                    epgChannel.setIs_locked(true);
                    return;
                }
                return;
            }
            case 9: {
                RealmQuery query = realm.where(MovieModel.class);
                query.equalTo("name", this.name);
                MovieModel movie = (MovieModel) query.findFirst();
                if (movie != null) {
                    movie.setIs_favorite(true);
                    return;
                }
                return;
            }
            case 10: {
                RealmQuery query = realm.where(MovieModel.class);
                query.equalTo("name", this.name);
                MovieModel movie = (MovieModel) query.findFirst();
                if (movie != null) {
                    movie.setIs_favorite(true);
                    return;
                }
                return;
            }
            default: {
                // Any kind outside 0 to 10, including 11 from PlaylistCallback's default series
                // path, lands here.
                RealmQuery query = realm.where(SeriesModel.class);
                query.equalTo("name", this.name);
                SeriesModel series = (SeriesModel) query.findFirst();
                if (series != null) {
                    series.setIs_favorite(true);
                    return;
                }
                return;
            }
        }
    }
}
