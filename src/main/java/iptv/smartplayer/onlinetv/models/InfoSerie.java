/*
 * Reply of a series-info call: one Info block and the list of seasons.
 */
package iptv.smartplayer.onlinetv.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The reply of Xtream get_series_info: the series info and its seasons.
 */
public class InfoSerie implements Serializable {
    public Info info;
    /**
     * Starts empty, so a reply without a "seasons" key leaves an empty list rather than null.
     */
    public List<Season> seasons = new ArrayList<>();

    public InfoSerie() {
    }

    public Info getInfo() {
        return info;
    }

    public void setInfo(Info info) {
        this.info = info;
    }

    public List<Season> getSeasons() {
        return seasons;
    }

    public void setSeasons(List<Season> seasons) {
        this.seasons = seasons;
    }

    /** The info block of a series. */
    public static class Info implements Serializable {
        @SerializedName("name")
        public String name;
        @SerializedName("cover")
        public String cover;
        @SerializedName("plot")
        public String plot;
        /**
         * cast is one string, not a list.
         */
        @SerializedName("cast")
        public String cast;
        @SerializedName("director")
        public String director;
        @SerializedName("genre")
        public String genre;
        /**
         * The key is camel-cased here, unlike "releasedate" in MovieInfo and EpisodeInfoModel, so
         * a reply using that other spelling leaves this null.
         */
        @SerializedName("releaseDate")
        public String releaseDate;
        @SerializedName("rating")
        public String rating;
        /**
         * Must arrive as a JSON array. A single string under this key makes Gson fail the parse.
         */
        @SerializedName("backdrop_path")
        public List<String> backdrop_path;
        @SerializedName("youtube_trailer")
        public String youtube_trailer;
        /**
         * This and category_id have no getters, so they are read through the fields.
         */
        @SerializedName("episode_run_time")
        public String episode_run_time;
        @SerializedName("category_id")
        public String category_id;

        public String getName() {
            return name;
        }

        public String getPlot() {
            return plot;
        }

        public String getCast() {
            return cast;
        }

        public String getDirector() {
            return director;
        }

        public String getGenre() {
            return genre;
        }

        public String getReleaseDate() {
            return releaseDate;
        }

        public String getRating() {
            return rating;
        }

        public List<String> getBackdrop_path() {
            return backdrop_path;
        }

        public String getYoutube_trailer() {
            return youtube_trailer;
        }
    }
}
