/*
 * Saved playback point: item id, name, pro value, last position, movie-database id, and season and
 * episode positions. Every field has a JSON key, so writing it to JSON and reading it back keeps
 * all seven values.
 */
package iptv.smartplayer.onlinetv.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A movie position the user can resume from (stored in the session as JSON).
 */
public class ResumeModel implements Serializable {
    @SerializedName("id")
    public String id;
    @SerializedName("name")
    public String name;
    /**
     * Copied as-is. It is 0 when the JSON lacks the key.
     */
    @SerializedName("pro")
    public int pro;
    /**
     * A long, so large position values fit. It defaults to 0 when the key is absent.
     */
    @SerializedName("last_position")
    public long last_position;
    @SerializedName("tmdb_id")
    public String tmdb_id;
    /**
     * This and episode_pos are ints that default to 0. A record that never sets them reads as
     * position 0 for both.
     */
    @SerializedName("season_pos")
    public int season_pos;
    @SerializedName("episode_pos")
    public int episode_pos;

    public ResumeModel() {
    }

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

    public int getPro() {
        return pro;
    }

    public void setPro(int pro) {
        this.pro = pro;
    }

    public long getLast_position() {
        return last_position;
    }

    public void setLast_position(long last_position) {
        this.last_position = last_position;
    }

    public String getTmdb_id() {
        return tmdb_id;
    }

    public void setTmdb_id(String tmdb_id) {
        this.tmdb_id = tmdb_id;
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

}
