package app.data;

import io.realm.RealmQuery;
import io.realm.w_2;
import io.realm.x_2;

import iptv.smartplayer.onlinetv.models.MovieModel;

public final class MovieRecentUpdateTransaction implements w_2 {
        public final String tmdbId;
        public final String streamId;
        public final boolean isRecent;
        public final long time;
        public final int pro;
    public MovieRecentUpdateTransaction(long time, String streamId, String tmdbId,int pro, boolean isRecent) {
            this.streamId = streamId;
            this.isRecent = isRecent;
            this.time = time;
            this.pro = pro;
            this.tmdbId = tmdbId;
        }

    @Override
    public final void f(x_2 it) {
            RealmQuery query = it.B(MovieModel.class);
            query.c("stream_id", this.streamId);
            MovieModel updated = (MovieModel) query.e();
            if (updated != null) {
                updated.setIs_recent(this.isRecent);
                updated.setTime(this.time);
                updated.setPro(this.pro);
                updated.setTmdb_id(this.tmdbId);
            }
            
        }
    }
