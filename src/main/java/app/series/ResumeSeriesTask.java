/*
 * Runs after a data action finishes and pushes a refreshed series list into the owning fragment's
 * user session. With kind 0 it queries Realm for every SeriesModel flagged is_recent and copies
 * each one's name, season position and episode position into a new ResumeSeriesModel. Any other
 * kind reloads the favorite series from DataRepository instead.
 */
package app.series;

import io.realm.RealmQuery;
import io.realm.Realm;
import io.realm.RealmResults;

import app.data.ActionCallback;
import app.repository.DataRepository;

import iptv.smartplayer.onlinetv.models.ResumeSeriesModel;
import iptv.smartplayer.onlinetv.models.SeriesModel;

import java.util.ArrayList;

public final class ResumeSeriesTask implements ActionCallback {
    /**
     * Chosen at construction and never changed: 0 rebuilds the resume list, and every other value
     * reloads favorites.
     */
    public final int kind;
    public final SeriesDetailsFragment owner;

    public ResumeSeriesTask(SeriesDetailsFragment fragment, int kind) {
        this.kind = kind;
        this.owner = fragment;
    }

    @Override // app.data.ActionCallback
    public final void onDone() {
        switch (this.kind) {
            case 0: {
                // Build resume entries from the series marked as recent
                DataRepository repository = DataRepository.getInstance();
                ArrayList<ResumeSeriesModel> resumeList = new ArrayList<>();
                // Realm instances are confined to the thread that opened them, so onDone must run
                // on the thread that owns the repository's Realm.
                RealmQuery query = ((Realm) repository.realm).where(SeriesModel.class);
                query.equalTo("is_recent", true);
                RealmResults results = query.findAll();
                java.util.Iterator iterator = results.iterator();
                while (iterator.hasNext()) {
                    SeriesModel seriesModel = (SeriesModel) iterator.next();
                    ResumeSeriesModel resumeSeriesModel = new ResumeSeriesModel();
                    resumeSeriesModel.setName(seriesModel.getName());
                    resumeSeriesModel.setSeason_pos(seriesModel.getSeason_pos());
                    resumeSeriesModel.setEpisode_pos(seriesModel.getEpisode_pos());
                    resumeList.add(resumeSeriesModel);
                }
                // The session gets a newly built list each time; with no recent series it receives
                // an empty list.
                owner.userSession.setResumeSeries(resumeList);
                return;
            }
            case 1:
                owner.userSession.setFavoriteSeries(DataRepository.getInstance().getFavoriteSeries());
                return;
            default:
                owner.userSession.setFavoriteSeries(DataRepository.getInstance().getFavoriteSeries());
                return;
        }
    }
}
