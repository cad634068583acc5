/*
 * Restores a series' watch state. The first SeriesModel whose name equals the saved name is marked
 * recent and gets its season and episode positions. All three kinds run the same code. The shown
 * callers run it through executeTransactionAsync, so it is written on a background thread after
 * the caller has moved on.
 */
package app.sync;

import io.realm.Realm;
import io.realm.RealmQuery;

import iptv.smartplayer.onlinetv.models.ResumeSeriesModel;
import iptv.smartplayer.onlinetv.models.SeriesModel;

public final class ResumeSeriesTransaction implements Realm.Transaction {
    public final ResumeSeriesModel resume;
    public final int kind;

    public ResumeSeriesTransaction(ResumeSeriesModel resume, int kind) {
        this.kind = kind;
        this.resume = resume;
    }

    @Override
    public final void execute(Realm realm) {
        switch (this.kind) {
            case 0: {
                RealmQuery query = realm.where(SeriesModel.class);
                // Series are matched by name. With duplicate names only the first row is updated,
                // and with no match nothing is written.
                query.equalTo("name", this.resume.getName());
                SeriesModel series = (SeriesModel) query.findFirst();
                if (series != null) {
                    series.setIs_recent(true);
                    series.setSeason_pos(this.resume.getSeason_pos());
                    series.setEpisode_pos(this.resume.getEpisode_pos());
                    return;
                }
                return;
            }
            case 1: {
                RealmQuery query = realm.where(SeriesModel.class);
                query.equalTo("name", this.resume.getName());
                SeriesModel series = (SeriesModel) query.findFirst();
                if (series != null) {
                    series.setIs_recent(true);
                    series.setSeason_pos(this.resume.getSeason_pos());
                    series.setEpisode_pos(this.resume.getEpisode_pos());
                    return;
                }
                return;
            }
            // Kind 2, from PlaylistCallback's default series path, lands here.
            default: {
                RealmQuery query = realm.where(SeriesModel.class);
                query.equalTo("name", this.resume.getName());
                SeriesModel series = (SeriesModel) query.findFirst();
                if (series != null) {
                    series.setIs_recent(true);
                    series.setSeason_pos(this.resume.getSeason_pos());
                    series.setEpisode_pos(this.resume.getEpisode_pos());
                    return;
                }
                return;
            }
        }
    }
}
