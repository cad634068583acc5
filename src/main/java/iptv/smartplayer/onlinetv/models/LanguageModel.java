/*
 * Gson-mapped pair of a language code and its display name. code has no accessor, so it is read
 * through its public field.
 */
package iptv.smartplayer.onlinetv.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A selectable language: its code and its name.
 */
public class LanguageModel implements Serializable {
    @SerializedName("code")
    public String code;
    @SerializedName("name")
    public String name;

    public LanguageModel() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
