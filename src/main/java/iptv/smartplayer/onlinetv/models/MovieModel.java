/*
 * Movie row stored as a Realm object, filled by Gson from a VOD stream listing or built by
 * fromM3UItem from an M3U entry. Besides the server fields, it keeps local favourite, recent, time
 * and pro values that the setters change.
 */
package iptv.smartplayer.onlinetv.models;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

import java.io.Serializable;

import m3u.M3UItem;

/**
 * A movie as stored in the local store (Xtream get_vod_streams row).
 */
public class MovieModel extends RealmObject implements Serializable {
    /**
     * An int here but a String in EPGChannel, so a non-numeric num in a movie reply fails the
     * parse.
     */
    @SerializedName("num")
    public int num;
    @SerializedName("name")
    public String name;
    @SerializedName("stream_id")
    public String stream_id;
    @SerializedName("stream_icon")
    public String stream_icon;
    /**
     * Stays the raw text. Unlike MovieInfo.getRating, it is not parsed or halved.
     */
    @SerializedName("rating")
    public String rating;
    // Date added (seconds, as the panel sends it); the "date added" sort order reads it.
    @SerializedName("added")
    public String added;
    @SerializedName("category_id")
    public String category_id;
    @SerializedName("category_name")
    public String category_name;
    /**
     * Read through getExtension. fromM3UItem derives it from the URL.
     */
    @SerializedName("container_extension")
    public String container_extension;
    @SerializedName("tmdb_id")
    public String tmdb_id;
    @SerializedName("url")
    public String url;
    @SerializedName("is_favorite")
    public boolean is_favorite;
    @SerializedName("is_recent")
    public boolean is_recent;
    @SerializedName("time")
    public long time;
    /**
     * An int with a "pro" JSON key. ResumeModel carries a field of the same name and type.
     */
    @SerializedName("pro")
    public int pro;

    public MovieModel() {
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

    public String getStream_id() {
        return stream_id;
    }

    public String getStreamIcon() {
        return stream_icon;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public String getCategory_id() {
        return category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public String getExtension() {
        return container_extension;
    }

    public String getTmdb_id() {
        return tmdb_id;
    }

    public void setTmdb_id(String tmdb_id) {
        this.tmdb_id = tmdb_id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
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

    public int getPro() {
        return pro;
    }

    public void setPro(int pro) {
        this.pro = pro;
    }

    /** A movie from an M3U entry; null when the entry has no URL. */
    public static MovieModel fromM3UItem(M3UItem item) {
        // A null item, a null URL or an empty URL all return null, so converting a list must skip
        // null results.
        if (item == null || item.url == null || item.url.isEmpty()) {
            return null;
        }
        MovieModel movie = new MovieModel();
        movie.name = item.name;
        // The URL also serves as stream_id, and the group fills both category fields. num, rating,
        // added and tmdb_id stay unset.
        movie.stream_id = item.url;
        movie.stream_icon = item.logo;
        movie.category_id = item.group;
        movie.category_name = item.group;
        movie.url = item.url;
        // Only a dot after the last slash counts as the start of the extension.
        int dot = item.url.lastIndexOf('.');
        movie.container_extension = dot >= 0 && dot > item.url.lastIndexOf('/') ? item.url.substring(dot + 1) : "";
        return movie;
    }
}
