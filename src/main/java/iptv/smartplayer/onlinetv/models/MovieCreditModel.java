/*
 * Gson-mapped credit from a movie-database reply: movie id, title, poster path and character, plus
 * overview, release date and average vote.
 */
package iptv.smartplayer.onlinetv.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A movie a cast member played in (movie-database credits).
 */
public class MovieCreditModel implements Serializable {
    /**
     * Held as an int, so a non-numeric id in the JSON makes Gson fail the parse.
     */
    @SerializedName("id")
    public int id;
    @SerializedName("title")
    public String title;
    @SerializedName("poster_path")
    public String poster_path;
    @SerializedName("character")
    public String character;

    public MovieCreditModel() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPoster_path() {
        return poster_path;
    }

    public String getCharacter() {
        return character;
    }

    /**
     * These fields sit after the methods but map like the ones above.
     */
    @SerializedName("overview")
    public String overview;
    @SerializedName("release_date")
    public String release_date;
    /**
     * A float that defaults to 0.0 when the key is missing.
     */
    @SerializedName("vote_average")
    public float vote_average;

    public String getOverview() {
        return overview;
    }

    public String getRelease_date() {
        return release_date;
    }

    public float getVote_average() {
        return vote_average;
    }
}
