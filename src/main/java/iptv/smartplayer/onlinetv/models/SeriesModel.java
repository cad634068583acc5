/*
 * Holds one series as Gson reads it from the panel's series list and as Realm stores it, plus
 * fields the app fills in itself: episode positions, favourite and recent flags and a time value.
 * Text columns stay as the strings the panel sends, and only getRating turns its text into a
 * number, for the star bar.
 */
package iptv.smartplayer.onlinetv.models;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

import java.io.Serializable;

/**
 * A series as stored in the local store (Xtream get_series row).
 */
public class SeriesModel extends RealmObject implements Serializable {
    @SerializedName("num")
    public int num;
    @SerializedName("name")
    public String name;
    @SerializedName("series_id")
    public String series_id;
    /**
     * The JSON key "cover" fills this field, so code that reads stream_icon gets the cover value.
     */
    @SerializedName("cover")
    public String stream_icon;
    @SerializedName("plot")
    public String plot;
    @SerializedName("cast")
    public String cast;
    @SerializedName("director")
    public String director;
    @SerializedName("genre")
    public String genre;
    @SerializedName("releaseDate")
    public String releaseDate;
    @SerializedName("rating")
    public String rating;
    /**
     * This field has no SerializedName, so Gson matches it by its field name, "image".
     */
    public String image;
    /**
     * The JSON key "youtube_trailer" fills this field under a shorter name.
     */
    @SerializedName("youtube_trailer")
    public String youtube;
    @SerializedName("tmdb")
    public String tmdb;
    @SerializedName("age")
    public String age;
    @SerializedName("category_id")
    public String category_id;
    @SerializedName("category_name")
    public String category_name;
    @SerializedName("url")
    public String url;
    /**
     * season_pos and episode_pos are ints set through their setters, so a row that never had them
     * set reads 0.
     */
    @SerializedName("season_pos")
    public int season_pos;
    @SerializedName("episode_pos")
    public int episode_pos;
    /**
     * Gson fills these flags only when the JSON carries their keys; otherwise they stay false.
     */
    @SerializedName("is_favorite")
    public boolean is_favorite;
    @SerializedName("is_recent")
    public boolean is_recent;
    @SerializedName("time")
    public long time;

    /**
     * Realm needs a public no-argument constructor to create rows.
     */
    public SeriesModel() {
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSeries_id() {
        return series_id;
    }

    public String getStream_icon() {
        return stream_icon;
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

    /**
     * The rating in the rating bar's five stars (panels rate out of 10); missing or unreadable
     * text gives 0.
     */
    public float getRating() {
        try {
            // For example, "8.4" gives 4.2 stars and "10" gives 5. A value such as "n/a" fails to
            // parse and the catch returns 0.
            return rating == null || rating.isEmpty() ? 0f : Float.parseFloat(rating) / 2f;
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public String getImage() {
        return image;
    }

    public String getYoutube() {
        return youtube;
    }

    public String getTmdb() {
        return tmdb;
    }

    public String getAge() {
        return age;
    }

    public String getCategory_id() {
        return category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getSeason_pos() {
        return season_pos;
    }

    public void setSeason_pos(int season_pos) {
        this.season_pos = season_pos;
    }

    public int getEpisode_pos() {
        return episode_pos;
    }

    public void setEpisode_pos(int episode_pos) {
        this.episode_pos = episode_pos;
    }

    public boolean isIs_favorite() {
        return is_favorite;
    }

    public void setIs_favorite(boolean is_favorite) {
        this.is_favorite = is_favorite;
    }

    public boolean isIs_recent() {
        return is_recent;
    }

    public void setIs_recent(boolean is_recent) {
        this.is_recent = is_recent;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
