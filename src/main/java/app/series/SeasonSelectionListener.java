/*
 * Routes selection callbacks from the season and episode lists to the series details fragment.
 * Kind 0 treats the item as a Season. When chosen, it loads that season's episodes into the
 * fragment's episode adapter, refreshes the adapter and calls selectSeason; otherwise it only
 * records the position. Other kinds treat the item as an EpisodeModel and either start playback or
 * record the episode position. In both unchosen paths, the host MainActivity's hasSubmenu flag
 * becomes true only at position 0; for example, position 2 clears it.
 */
package app.series;

import app.adapter.EpisodeAdapter;
import app.sync.HostActivity;
import presenter.ItemSelectCallback;

import iptv.smartplayer.onlinetv.models.EpisodeModel;
import iptv.smartplayer.onlinetv.models.Season;
import iptv.smartplayer.onlinetv.pages.MainActivity;

import java.util.List;

public final class SeasonSelectionListener implements ItemSelectCallback {
    public final int kind;
    public final SeriesDetailsFragment owner;

    public SeasonSelectionListener(SeriesDetailsFragment fragment, int kind) {
        this.kind = kind;
        this.owner = fragment;
    }

    @Override // presenter.ItemSelectCallback
    public final void onResult(Object item, Object position, Boolean chosen) {
        switch (this.kind) {
            case 0:
                Season season = (Season) item;
                Integer seasonPosition = (Integer) position;
                if (chosen.booleanValue()) {
                    EpisodeAdapter episodeAdapter = owner.episodeAdapter;
                    List<EpisodeModel> episodeModels = season.getEpisodeModels();
                    int seasonIndex = seasonPosition.intValue();
                    // Episodes and season index are assigned before notifyDataSetChanged so the
                    // redraw reads the new season; the reverse order would redraw stale rows.
                    episodeAdapter.episodes = episodeModels;
                    episodeAdapter.season = seasonIndex;
                    // refresh the episode list
                    episodeAdapter.notifyDataSetChanged();
                    owner.selectSeason(season, seasonPosition);
                    return;
                }
                owner.seasonPos = seasonPosition;
                HostActivity hostActivity = owner.listener;
                if (hostActivity != null) {
                    ((MainActivity) hostActivity).hasSubmenu = seasonPosition.intValue() == 0;
                    return;
                }
                return;
            default:
                EpisodeModel episodeModel = (EpisodeModel) item;
                Integer episodePosition = (Integer) position;
                if (chosen.booleanValue()) {
                    owner.playEpisode(episodePosition, episodeModel);
                    return;
                }
                HostActivity host = owner.listener;
                if (host != null) {
                    ((MainActivity) host).hasSubmenu = episodePosition.intValue() == 0;
                }
                owner.episodePos = episodePosition;
                return;
        }
    }
}
