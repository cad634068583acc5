/*
 * Gson-mapped detail block of one movie. Nearly every value stays the string the server sent, and
 * only getRating converts: it parses the score and halves it for display. backdropPath is the one
 * list field.
 */
package iptv.smartplayer.onlinetv.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The info block of a movie (Xtream get_vod_info).
 */
public class MovieInfo implements Serializable {
    @SerializedName("age")
    public String age;
    /**
     * Must be a JSON array in the reply. A single string here makes Gson fail the parse.
     */
    @SerializedName("backdrop_path")
    public java.util.List<String> backdropPath;
    @SerializedName("cover_big")
    public String coverBig;
    @SerializedName("director")
    public String director;
    @SerializedName("duration")
    public String duration;
    @SerializedName("genre")
    public String genre;
    @SerializedName("movie_image")
    public String movieImage;
    @SerializedName("plot")
    public String plot;
    @SerializedName("cast")
    public String cast;
    @SerializedName("rating")
    public String rating;
    /**
     * The Java name differs from the key "mpaa_rating". getRatingMpaa returns it.
     */
    @SerializedName("mpaa_rating")
    public String ratingMpaa;
    /**
     * Spelled lower-case, unlike the series Info's "releaseDate" key.
     */
    @SerializedName("releasedate")
    public String releasedate;
    @SerializedName("tmdb_id")
    public String tmdb_id;
    @SerializedName("youtube_trailer")
    public String youtube_trailer;
    @SerializedName("name")
    public String name;

    public MovieInfo() {
    }

    public String getAge() {
        return age;
    }

    public java.util.List<String> getBackdropPath() {
        return backdropPath;
    }

    public String getCoverBig() {
        return coverBig;
    }

    public String getDirector() {
        return director;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getGenre() {
        return genre;
    }

    public String getMovieImage() {
        return movieImage;
    }

    public String getPlot() {
        return plot;
    }

    public String getCast() {
        return cast;
    }

    /**
     * The rating in the rating bar's five stars (panels rate out of 10); missing or unreadable
     * text gives 0.
     */
    public float getRating() {
        try {
            // Examples: "7.6" gives 3.8; null or "" gives 0. "8/10" throws NumberFormatException
            // and gives 0 in the catch below.
            return rating == null || rating.isEmpty() ? 0f : Float.parseFloat(rating) / 2f;
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public String getRatingMpaa() {
        return ratingMpaa;
    }

    public String getReleasedate() {
        return releasedate;
    }

    public String getTmdb_id() {
        return tmdb_id;
    }

    public void setTmdb_id(String tmdb_id) {
        this.tmdb_id = tmdb_id;
    }

    public String getYoutube_trailer() {
        return youtube_trailer;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
