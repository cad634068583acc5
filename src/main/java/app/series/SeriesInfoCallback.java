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

/**
 * Parses a series info response into an InfoSerie. Every outcome, including failure, calls the
 * callback exactly once, with null on any error.
 */
public final class SeriesInfoCallback implements Callback<ResponseBody> {
    public final InfoResponseCallback callback;
    public final SeriesDetailsFragment owner;

    public SeriesInfoCallback(SeriesDetailsFragment seriesDetailsFragment, InfoResponseCallback infoResponseCallback) {
        this.owner = seriesDetailsFragment;
        this.callback = infoResponseCallback;
    }

    @Override // retrofit2.Callback
    public final void onFailure(Call<ResponseBody> call, Throwable th) {
        this.callback.invoke(null);
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // A non-success status or a missing body is reported as null rather than an empty
        // InfoSerie.
        if (!response.isSuccessful() || response.body() == null) {
            this.callback.invoke(null);
            return;
        }
        try {
            String string = response.body().string();
            JSONObject jSONObject = new JSONObject(string);
            com.google.gson.Gson parser = new com.google.gson.Gson();
            InfoSerie infoSerie = new InfoSerie();
            JSONObject optJSONObject = jSONObject.optJSONObject("info");
            if (optJSONObject != null) {
                infoSerie.setInfo((InfoSerie.Info) parser.fromJson(optJSONObject.toString(), InfoSerie.Info.class));
            }
            JSONArray optJSONArray = jSONObject.optJSONArray("seasons");
            ArrayList arrayList = new ArrayList();
            // Parsed seasons are used only to find matching metadata. They are replaced at the end
            // by the seasons built from the episodes.
            if (optJSONArray != null && optJSONArray.length() > 0) {
                infoSerie.setSeasons(new ArrayList((Collection) parser.fromJson(optJSONArray.toString(), new SeasonListType().type)));
            }
            JSONArray optJSONArray2 = jSONObject.optJSONArray("episodes");
            SeriesDetailsFragment seriesDetailsFragment = this.owner;
            // The episodes field can be an array of arrays, one per season, or an object keyed by
            // season. The array form is tried first.
            if (optJSONArray2 != null) {
                for (int i3 = 0; i3 < optJSONArray2.length(); i3++) {
                    // In the array form, the season key is the 1-based index, so index 0 looks up
                    // "1". With no season metadata, the key names the group: index 0 gets "Season 1"
                    // with number 1.
                    Season season = !infoSerie.getSeasons().isEmpty() ? SeriesDetailsFragment.findOrCreateSeason(seriesDetailsFragment, new ArrayList(infoSerie.getSeasons()), String.valueOf(i3 + 1)) : new Season("Season " + (i3 + 1), i3 + 1, "");
                    JSONArray optJSONArray3 = optJSONArray2.optJSONArray(i3);
                    ArrayList arrayList2 = new ArrayList();
                    // A missing inner array or non-object entry throws here, and the outer catch
                    // turns the whole response into null.
                    for (int i8 = 0; i8 < optJSONArray3.length(); i8++) {
                        EpisodeModel episodeModel = (EpisodeModel) parser.fromJson(optJSONArray3.optJSONObject(i8).toString(), EpisodeModel.class);
                        JSONObject optJSONObject2 = optJSONArray3.optJSONObject(i8);
                        if (optJSONObject2.has("info")) {
                            // A malformed info block is only logged, and the episode is kept
                            // without info.
                            try {
                                episodeModel.setInfo((EpisodeInfoModel) parser.fromJson(optJSONObject2.getJSONObject("info").toString(), EpisodeInfoModel.class));
                            } catch (JSONException e) {
                                Log.e("info error", "info _error");
                            }
                        }
                        arrayList2.add(episodeModel);
                    }
                    season.setEpisodeModels(arrayList2);
                    arrayList.add(season);
                }
            } else {
                JSONObject optJSONObject3 = jSONObject.optJSONObject("episodes");
                if (optJSONObject3 != null) {
                    Iterator<String> keys = optJSONObject3.keys();
                    // The fallback number follows key order, not the key text. Keys "3","5" give
                    // numbers 1 and 2 with names "Season 3" and "Season 5".
                    int i10 = 1;
                    while (keys.hasNext()) {
                        String next = keys.next();
                        Season season2 = !infoSerie.getSeasons().isEmpty() ? SeriesDetailsFragment.findOrCreateSeason(seriesDetailsFragment, new ArrayList(infoSerie.getSeasons()), next) : new Season("Season " + next, i10, "");
                        JSONArray optJSONArray4 = optJSONObject3.optJSONArray(next);
                        ArrayList arrayList3 = new ArrayList();
                        if (optJSONArray4 != null) {
                            for (int i11 = 0; i11 < optJSONArray4.length(); i11++) {
                                // In the object form, a bad episode is skipped and logged instead
                                // of failing the response.
                                try {
                                    JSONObject jSONObject2 = optJSONArray4.getJSONObject(i11);
                                    EpisodeModel episodeModel2 = (EpisodeModel) parser.fromJson(jSONObject2.toString(), EpisodeModel.class);
                                    if (jSONObject2.has("info")) {
                                        try {
                                            episodeModel2.setInfo((EpisodeInfoModel) parser.fromJson(jSONObject2.getJSONObject("info").toString(), EpisodeInfoModel.class));
                                        } catch (JSONException e10) {
                                            Log.e("info error", "info _error");
                                        }
                                    }
                                    arrayList3.add(episodeModel2);
                                } catch (JSONException e) {
                                    Log.e("episode error", "episode error");
                                }
                            }
                        }
                        season2.setEpisodeModels(arrayList3);
                        arrayList.add(season2);
                        i10++;
                    }
                }
            }
            // Seasons with no episodes in the episodes field are dropped. If episodes is absent,
            // the result has no seasons.
            infoSerie.setSeasons(arrayList);
            this.callback.invoke(infoSerie);
        } catch (Exception e11) {
            this.callback.invoke(null);
        }
    }
}
