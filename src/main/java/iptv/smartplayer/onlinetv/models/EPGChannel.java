/*
 * Live channel row stored as a Realm object and also filled by Gson from a server listing, with
 * fromM3UItem building the same row from a parsed M3U entry. Besides the server fields, it carries
 * local favourite, lock and recent flags and a time value, which the setters change.
 */
package iptv.smartplayer.onlinetv.models;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

import java.io.Serializable;

import m3u.M3UItem;

/**
 * A live channel as stored in the local store (Xtream get_live_streams row).
 */
public class EPGChannel extends RealmObject implements Serializable {
    @SerializedName("num")
    public String num;
    @SerializedName("name")
    public String name;
    @SerializedName("stream_id")
    public String stream_id;
    @SerializedName("stream_icon")
    public String stream_icon;
    @SerializedName("epg_channel_id")
    public String epg_channel_id;
    @SerializedName("category_id")
    public String category_id;
    @SerializedName("category_name")
    public String category_name;
    @SerializedName("tv_archive")
    public String tv_archive;
    @SerializedName("url")
    public String url;
    /**
     * This field and is_locked, is_recent and time have JSON names as well, so a reply with those
     * keys sets them. Otherwise they default to false and 0.
     */
    @SerializedName("is_favorite")
    public boolean is_favorite;
    @SerializedName("is_locked")
    public boolean is_locked;
    @SerializedName("is_recent")
    public boolean is_recent;
    @SerializedName("time")
    public long time;

    public EPGChannel() {
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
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

    public String getStream_icon() {
        return stream_icon;
    }

    public String getCategory_id() {
        return category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public String getTv_archive() {
        return tv_archive;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean is_favorite() {
        return is_favorite;
    }

    public void setIs_favorite(boolean is_favorite) {
        this.is_favorite = is_favorite;
    }

    public boolean is_locked() {
        return is_locked;
    }

    public void setIs_locked(boolean is_locked) {
        this.is_locked = is_locked;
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

    /** A channel from an M3U entry; null when the entry has no URL. */
    public static EPGChannel fromM3UItem(M3UItem item) {
        // A null item, a null URL or an empty URL all return null, so any conversion of a list
        // must skip null results.
        if (item == null || item.url == null || item.url.isEmpty()) {
            return null;
        }
        EPGChannel channel = new EPGChannel();
        channel.name = item.name;
        // The URL doubles as stream_id, so two entries with the same URL share one id.
        channel.stream_id = item.url;
        channel.stream_icon = item.logo;
        channel.epg_channel_id = item.tvgId;
        // The group title fills both the category id and the category name, so M3U categories are
        // keyed by their display text.
        channel.category_id = item.group;
        channel.category_name = item.group;
        channel.url = item.url;
        // Set to "0" for every M3U channel, because the entry holds no value for it. num is left
        // null.
        channel.tv_archive = "0";
        return channel;
    }
}
