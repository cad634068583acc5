/*
 * Category row that Gson fills from category_id and category_name, plus a StreamType tag that the
 * mapping does not name.
 */
package iptv.smartplayer.onlinetv.models;

import app.sync.StreamType;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A live, movie or series category (Xtream category_id / category_name).
 */
public class CategoryModel implements Serializable {
    @SerializedName("category_id")
    public String id;
    @SerializedName("category_name")
    public String name;
    public StreamType type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public StreamType getType() {
        return type;
    }

    public void setType(StreamType type) {
        this.type = type;
    }

    public CategoryModel() {
    }

    public CategoryModel(String id, String name, StreamType type) {
        this.id = id;
        this.name = name;
        this.type = type;
    }

    /** Never null: callers lower-case it. */
    public String getName() {
        return name == null ? "" : name;
    }
}
