/*
 * Saved series point: id, name, season and episode positions, and movie-database id, each with a
 * getter and setter. It shares ResumeModel's keys except pro and last_position, so ResumeModel
 * JSON read as this type keeps those five values.
 */
package iptv.smartplayer.onlinetv.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A series position (season and episode) the user can resume from.
 */
public class ResumeSeriesModel implements Serializable {
    @SerializedName("id")
    public String id;
    @SerializedName("name")
    public String name;
    /**
     * This and episode_pos default to 0 when their keys are absent. Nothing here checks them
     * against any season or episode count.
     */
    @SerializedName("season_pos")
    public int season_pos;
    @SerializedName("episode_pos")
    public int episode_pos;
    @SerializedName("tmdb_id")
    public String tmdb_id;

    public ResumeSeriesModel() {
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

    public String getTmdb_id() {
        return tmdb_id;
    }

    public void setTmdb_id(String tmdb_id) {
        this.tmdb_id = tmdb_id;
    }

}
