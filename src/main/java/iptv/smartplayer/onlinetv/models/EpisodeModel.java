/*
 * Episode row stored as a Realm object, filled by Gson from a series-info episode or built by
 * fromM3UItem from an M3U entry. The info member nests an EpisodeInfoModel with the episode's
 * details. The M3U path leaves info, season and episode_num unset.
 */
package iptv.smartplayer.onlinetv.models;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

import java.io.Serializable;

import m3u.M3UItem;

/**
 * One episode of a series (Xtream get_series_info episode, or an M3U series entry).
 */
public class EpisodeModel extends RealmObject implements Serializable {
    @SerializedName("id")
    public String id;
    /**
     * Has no getter, and neither has season. episode_num is an int, while season is kept as text.
     */
    @SerializedName("episode_num")
    public int episode_num;
    @SerializedName("title")
    public String title;
    @SerializedName("container_extension")
    public String container_extension;
    @SerializedName("info")
    public EpisodeInfoModel info;
    @SerializedName("season")
    public String season;
    @SerializedName("stream_icon")
    public String stream_icon;
    @SerializedName("url")
    public String url;
    @SerializedName("category_name")
    public String category_name;
    @SerializedName("name")
    public String name;

    public EpisodeModel() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContainer_extension() {
        return container_extension;
    }

    public EpisodeInfoModel getInfo() {
        return info;
    }

    public void setInfo(EpisodeInfoModel info) {
        this.info = info;
    }

    public String getStream_icon() {
        return stream_icon;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCategory_name() {
        return category_name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** An episode from an M3U entry; null when the entry has no URL. */
    public static EpisodeModel fromM3UItem(M3UItem item) {
        // A null item, a null URL or an empty URL all return null, so converting a list must skip
        // null results.
        if (item == null || item.url == null || item.url.isEmpty()) {
            return null;
        }
        EpisodeModel episode = new EpisodeModel();
        // The URL serves as the id, so entries with the same URL share one id. Both title and name
        // take the entry's name.
        episode.id = item.url;
        episode.title = item.name;
        episode.name = item.name;
        episode.stream_icon = item.logo;
        episode.category_name = item.group;
        episode.url = item.url;
        // Only the last dot matters, and it counts only if it comes after the last slash.
        int dot = item.url.lastIndexOf('.');
        episode.container_extension = dot >= 0 && dot > item.url.lastIndexOf('/') ? item.url.substring(dot + 1) : "";
        return episode;
    }
}
