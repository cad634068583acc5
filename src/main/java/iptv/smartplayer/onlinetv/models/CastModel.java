/*
 * Gson-mapped cast entry holding the person's id, name, profile image path and role from a credits
 * reply.
 */
package iptv.smartplayer.onlinetv.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A cast member of a movie (movie-database credits).
 */
public class CastModel implements Serializable {
    @SerializedName("id")
    public int id;
    @SerializedName("name")
    public String name;
    @SerializedName("profile_path")
    public String profile_path;
    @SerializedName("character")
    public String character;
    public int iconRes;
    public String label;

    public CastModel() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProfile_path() {
        return profile_path;
    }

    public String getCharacter() {
        return character;
    }
}
