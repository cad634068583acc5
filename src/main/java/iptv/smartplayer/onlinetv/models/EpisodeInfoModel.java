/*
 * Gson-mapped details of one episode: image, plot, release date, rating, duration and name. All of
 * them are kept as raw strings.
 */
package iptv.smartplayer.onlinetv.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The info block of an episode (Xtream get_series_info).
 */
public class EpisodeInfoModel implements Serializable {
    @SerializedName("movie_image")
    public String movie_image;
    @SerializedName("plot")
    public String plot;
    /**
     * No setter, so it changes only through deserialization or the public field.
     */
    @SerializedName("releasedate")
    public String releasedate;
    /**
     * Stays text as sent. Unlike MovieInfo.getRating, nothing here parses or scales it.
     */
    @SerializedName("rating")
    public String rating;
    /**
     * The duration text is passed through unchanged. Its format is whatever the reply holds.
     */
    @SerializedName("duration")
    public String duration;
    @SerializedName("name")
    public String name;

    public EpisodeInfoModel() {
    }

    public String getMovie_image() {
        return movie_image;
    }

    public String getPlot() {
        return plot;
    }

    public String getReleasedate() {
        return releasedate;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
