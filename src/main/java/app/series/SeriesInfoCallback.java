/*
 * Handles the HTTP response for a series info request, parses it into an InfoSerie and passes the
 * result to the InfoResponseCallback. The callback receives null on a network failure, an
 * unsuccessful or empty response, or any exception during parsing. The "info" object and the
 * "seasons" array are read with Gson. Episodes arrive either as an array of per-season arrays or
 * as an object keyed by season. Each group becomes a Season holding its EpisodeModels. The
 * resulting list replaces the parsed season metadata before the callback fires.
 */
package app.series;

import android.util.Log;

import app.movie.player.InfoResponseCallback;

import iptv.smartplayer.onlinetv.models.EpisodeInfoModel;
import iptv.smartplayer.onlinetv.models.EpisodeModel;
import iptv.smartplayer.onlinetv.models.InfoSerie;
import iptv.smartplayer.onlinetv.models.Season;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SeriesInfoCallback implements Callback<ResponseBody> {
    /**
     * Invoked once per response, with either an InfoSerie or null.
     */
    public final InfoResponseCallback callback;
    public final SeriesDetailsFragment owner;

    public SeriesInfoCallback(SeriesDetailsFragment fragment, InfoResponseCallback callback) {
        this.owner = fragment;
        this.callback = callback;
    }

    @Override // retrofit2.Callback
    public final void onFailure(Call<ResponseBody> call, Throwable error) {
        this.callback.invoke(null);
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // A successful status with no body is also reported as null, so callers need only one
        // failure check.
        if (!response.isSuccessful() || response.body() == null) {
            this.callback.invoke(null);
            return;
        }
        try {
            // string() consumes the body stream, so the text is read once and reused for all
            // parsing.
            String body = response.body().string();
            JSONObject json = new JSONObject(body);
            com.google.gson.Gson parser = new com.google.gson.Gson();
            InfoSerie infoSerie = new InfoSerie();
            JSONObject infoJson = json.optJSONObject("info");
            if (infoJson != null) {
                infoSerie.setInfo((InfoSerie.Info) parser.fromJson(infoJson.toString(), InfoSerie.Info.class));
            }
            JSONArray seasonsJson = json.optJSONArray("seasons");
            // Collects the seasons built from the episodes field. It stays empty when that field
            // is missing or is neither an array nor an object.
            ArrayList seasons = new ArrayList();
            if (seasonsJson != null && seasonsJson.length() > 0) {
                // This metadata serves only as the lookup source for the episode groups below,
                // because the final list is replaced.
                infoSerie.setSeasons(new ArrayList((Collection) parser.fromJson(seasonsJson.toString(), new SeasonListType().type)));
            }
            JSONArray episodesJson = json.optJSONArray("episodes");
            if (episodesJson != null) {
                for (int seasonIndex = 0; seasonIndex < episodesJson.length(); seasonIndex++) {
                    // In the array form, the season key is the 1-based index, so index 0 looks up
                    // "1". With no season metadata, the key names the group: index 0 gets "Season 1"
                    // with number 1.
                    Season season = !infoSerie.getSeasons().isEmpty() ? SeriesDetailsFragment.findOrCreateSeason(owner, new ArrayList(infoSerie.getSeasons()), String.valueOf(seasonIndex + 1)) : new Season("Season " + (seasonIndex + 1), seasonIndex + 1, "");
                    // A group that is not an array yields null here. Its length call then throws
                    // into the outer catch, so the whole result becomes null.
                    JSONArray seasonEpisodesJson = episodesJson.optJSONArray(seasonIndex);
                    ArrayList episodes = new ArrayList();
                    for (int episodeIndex = 0; episodeIndex < seasonEpisodesJson.length(); episodeIndex++) {
                        EpisodeModel episodeModel = (EpisodeModel) parser.fromJson(seasonEpisodesJson.optJSONObject(episodeIndex).toString(), EpisodeModel.class);
                        JSONObject episodeJson = seasonEpisodesJson.optJSONObject(episodeIndex);
                        if (episodeJson.has("info")) {
                            // A malformed episode info object is logged, and the episode is kept
                            // without info.
                            try {
                                episodeModel.setInfo((EpisodeInfoModel) parser.fromJson(episodeJson.getJSONObject("info").toString(), EpisodeInfoModel.class));
                            } catch (JSONException e) {
                                Log.e("info error", "info _error");
                            }
                        }
                        episodes.add(episodeModel);
                    }
                    season.setEpisodeModels(episodes);
                    seasons.add(season);
                }
            } else {
                // Reached only when "episodes" is not an array; the order in which the JSONObject
                // returns its keys decides the season order.
                JSONObject episodesBySeason = json.optJSONObject("episodes");
                if (episodesBySeason != null) {
                    Iterator<String> keys = episodesBySeason.keys();
                    // Counts keys in iteration order rather than reading their values. Without
                    // metadata, keys "3" and "5" yield "Season 3" and "Season 5" numbered 1 and 2.
                    int seasonNumber = 1;
                    while (keys.hasNext()) {
                        String seasonKey = keys.next();
                        Season keyedSeason = !infoSerie.getSeasons().isEmpty() ? SeriesDetailsFragment.findOrCreateSeason(owner, new ArrayList(infoSerie.getSeasons()), seasonKey) : new Season("Season " + seasonKey, seasonNumber, "");
                        JSONArray keyedEpisodesJson = episodesBySeason.optJSONArray(seasonKey);
                        ArrayList keyedEpisodes = new ArrayList();
                        if (keyedEpisodesJson != null) {
                            for (int keyedIndex = 0; keyedIndex < keyedEpisodesJson.length(); keyedIndex++) {
                                // Unlike in the array form, a non-object entry here is logged and
                                // skipped instead of failing the whole response.
                                try {
                                    JSONObject keyedEpisodeJson = keyedEpisodesJson.getJSONObject(keyedIndex);
                                    EpisodeModel keyedEpisode = (EpisodeModel) parser.fromJson(keyedEpisodeJson.toString(), EpisodeModel.class);
                                    if (keyedEpisodeJson.has("info")) {
                                        try {
                                            keyedEpisode.setInfo((EpisodeInfoModel) parser.fromJson(keyedEpisodeJson.getJSONObject("info").toString(), EpisodeInfoModel.class));
                                        } catch (JSONException infoError) {
                                            Log.e("info error", "info _error");
                                        }
                                    }
                                    keyedEpisodes.add(keyedEpisode);
                                } catch (JSONException e) {
                                    Log.e("episode error", "episode error");
                                }
                            }
                        }
                        keyedSeason.setEpisodeModels(keyedEpisodes);
                        seasons.add(keyedSeason);
                        seasonNumber++;
                    }
                }
            }
            // Overwrites the seasons set from metadata, so a response with season metadata but no
            // episodes ends with an empty season list.
            infoSerie.setSeasons(seasons);
            this.callback.invoke(infoSerie);
        } catch (Exception parseError) {
            // Any failure while reading or parsing, including Gson errors and the null
            // dereferences above, is reported as null.
            this.callback.invoke(null);
        }
    }
}
