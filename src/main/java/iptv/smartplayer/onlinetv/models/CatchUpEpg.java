/*
 * One EPG programme as Gson maps it, with text fields, two epoch-second timestamps and int flags.
 * getProgress and getReadableDuration compute their results only from the two timestamps, never
 * from the start and end strings.
 */
package iptv.smartplayer.onlinetv.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One programme of a channel's EPG (Xtream get_simple_data_table / get_short_epg listing).
 */
public class CatchUpEpg implements Serializable {
    @SerializedName("id")
    public String id;
    @SerializedName("epg_id")
    public String epg_id;
    @SerializedName("title")
    public String title;
    @SerializedName("lang")
    public String lang;
    @SerializedName("start")
    public String start;
    @SerializedName("end")
    public String end;
    @SerializedName("description")
    public String description;
    @SerializedName("channel_id")
    public String channel_id;
    @SerializedName("start_timestamp")
    public long start_timestamp;
    @SerializedName("stop_timestamp")
    public long stop_timestamp;
    @SerializedName("now_playing")
    public int now_playing;
    @SerializedName("has_archive")
    public int has_archive;

    public CatchUpEpg() {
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

    public String getStart() {
        return start;
    }

    public String getDescription() {
        return description;
    }

    /** Seconds since the epoch. */
    public long getStart_timestamp() {
        return start_timestamp;
    }

    public long getStop_timestamp() {
        return stop_timestamp;
    }

    public int getNow_playing() {
        return now_playing;
    }

    public int getHas_archive() {
        return has_archive;
    }

    /** How much of the programme has run, 0..100. */
    public int getProgress() {
        // Converts to epoch seconds so the current time has the same unit as the two timestamps.
        long now = System.currentTimeMillis() / 1000;
        // A zero or negative span, or a programme that has not started yet, returns 0. The span
        // check also keeps the division below from dividing by zero.
        if (stop_timestamp <= start_timestamp || now <= start_timestamp) {
            return 0;
        }
        if (now >= stop_timestamp) {
            return 100;
        }
        // Multiplies before dividing to keep integer precision. Example: start 1000, stop 4600 and
        // now 2800 give 1800*100/3600 = 50.
        return (int) ((now - start_timestamp) * 100 / (stop_timestamp - start_timestamp));
    }

    /** The length as "H:MM" or "M min". */
    public String getReadableDuration() {
        // Whole minutes, truncated: a span of 5430 s gives 90.
        long minutes = (stop_timestamp - start_timestamp) / 60;
        if (minutes >= 60) {
            // Example: 90 minutes gives "1:30". %02d pads the minutes, so 65 minutes gives "1:05",
            // and Locale.US keeps the digits ASCII.
            return (minutes / 60) + ":" + String.format(java.util.Locale.US, "%02d", minutes % 60);
        }
        return minutes + " min";
    }
}
