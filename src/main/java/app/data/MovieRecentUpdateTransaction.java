/*
 * Realm transaction that finds the first MovieModel whose stream_id equals streamId and overwrites
 * its recent flag, time, pro and tmdb id.
 */
package app.data;

import io.realm.Realm;
import io.realm.RealmQuery;

import iptv.smartplayer.onlinetv.models.MovieModel;

public final class MovieRecentUpdateTransaction implements Realm.Transaction {
        public final String tmdbId;
        public final String streamId;
        public final boolean isRecent;
        public final long time;
        public final int pro;
    /**
     * Argument order differs from field order: time, streamId, tmdbId, pro, isRecent.
     */
    public MovieRecentUpdateTransaction(long time, String streamId, String tmdbId,int pro, boolean isRecent) {
            this.streamId = streamId;
            this.isRecent = isRecent;
            this.time = time;
            this.pro = pro;
            this.tmdbId = tmdbId;
        }

    @Override
    public final void execute(Realm it) {
            RealmQuery query = it.where(MovieModel.class);
            query.equalTo("stream_id", this.streamId);
            MovieModel updated = (MovieModel) query.findFirst();
            // With no matching row nothing is written and no movie is created.
            if (updated != null) {
                updated.setIs_recent(this.isRecent);
                updated.setTime(this.time);
                updated.setPro(this.pro);
                updated.setTmdb_id(this.tmdbId);
            }
            
        }
    }
