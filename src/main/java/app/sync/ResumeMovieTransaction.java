/*
 * Restores a movie's watch state from a saved ResumeModel. The first MovieModel whose stream_id
 * equals the resume id is marked recent and gets the progress and last position copied in. Kinds 1
 * and above also copy the tmdb id. Kind 0, used by ChannelSyncConsumer, does not.
 */
package app.sync;

import io.realm.Realm;
import io.realm.RealmQuery;

import iptv.smartplayer.onlinetv.models.MovieModel;
import iptv.smartplayer.onlinetv.models.ResumeModel;

public final class ResumeMovieTransaction implements Realm.Transaction {
    public final ResumeModel resume;
    public final int kind;

    public ResumeMovieTransaction(ResumeModel resume, int kind) {
        this.kind = kind;
        this.resume = resume;
    }

    @Override
    public final void execute(Realm realm) {
        switch (this.kind) {
            case 0: {
                RealmQuery query = realm.where(MovieModel.class);
                // Movies are matched by stream id, not by name. When no movie has that id, nothing
                // is written.
                query.equalTo("stream_id", this.resume.getId());
                MovieModel movie = (MovieModel) query.findFirst();
                if (movie != null) {
                    movie.setIs_recent(true);
                    movie.setPro(this.resume.getPro());
                    // The saved last position is stored in the movie's time field.
                    movie.setTime(this.resume.getLast_position());
                    return;
                }
                return;
            }
            case 1: {
                RealmQuery query = realm.where(MovieModel.class);
                query.equalTo("stream_id", this.resume.getId());
                MovieModel movie = (MovieModel) query.findFirst();
                if (movie != null) {
                    movie.setIs_recent(true);
                    movie.setPro(this.resume.getPro());
                    movie.setTime(this.resume.getLast_position());
                    movie.setTmdb_id(this.resume.getTmdb_id());
                    return;
                }
                return;
            }
            default: {
                // The default case runs the same code as kind 1. Kind 2 from PlaylistCallback's
                // fallback movie path lands here.
                RealmQuery query = realm.where(MovieModel.class);
                query.equalTo("stream_id", this.resume.getId());
                MovieModel movie = (MovieModel) query.findFirst();
                if (movie != null) {
                    movie.setIs_recent(true);
                    movie.setPro(this.resume.getPro());
                    movie.setTime(this.resume.getLast_position());
                    movie.setTmdb_id(this.resume.getTmdb_id());
                    return;
                }
                return;
            }
        }
    }
}
