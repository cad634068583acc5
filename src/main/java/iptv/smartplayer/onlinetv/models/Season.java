/*
 * Season of a series. Gson fills its air date, counts, name, overview and covers, and the episode
 * list is attached in code.
 */
package iptv.smartplayer.onlinetv.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A season of a series with its episodes.
 */
public class Season implements Serializable {
    @SerializedName("air_date")
    public String air_date;
    /**
     * Holds the count the reply states. It is never compared with the size of episodeModels.
     */
    @SerializedName("episode_count")
    public int episode_count;
    @SerializedName("id")
    public String id;
    @SerializedName("name")
    public String name;
    @SerializedName("overview")
    public String overview;
    @SerializedName("season_number")
    public int season_number;
    @SerializedName("cover")
    public String cover;
    @SerializedName("cover_big")
    public String cover_big;
    public List<EpisodeModel> episodeModels;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSeason_number() {
        return season_number;
    }

    public List<EpisodeModel> getEpisodeModels() {
        return episodeModels;
    }

    public void setEpisodeModels(List<EpisodeModel> episodeModels) {
        this.episodeModels = episodeModels;
    }

    public Season() {
    }

    /**
     * Builds a season in code from a name, number and cover. id, air_date, overview and cover_big
     * stay null, and episode_count stays 0.
     */
    public Season(String name, int season_number, String cover) {
        this.name = name;
        this.season_number = season_number;
        this.cover = cover;
        this.episodeModels = new ArrayList<>();
    }
}
