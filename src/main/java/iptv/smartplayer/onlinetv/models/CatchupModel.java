/*
 * Groups a channel's EPG programmes under a name and a day label. Its fields carry no
 * @SerializedName, so it is built in code through its setters or fields.
 */
package iptv.smartplayer.onlinetv.models;

import java.io.Serializable;
import java.util.List;

/**
 * The programmes of one day of a channel's archive.
 */
public class CatchupModel implements Serializable {
    public String name;
    public List<CatchUpEpg> epgEvents;
    /**
     * Has a setter but no getter, so it can only be read through the public field.
     */
    public String dayofweek;

    public CatchupModel() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CatchUpEpg> getEpgEvents() {
        return epgEvents;
    }

    public void setEpgEvents(List<CatchUpEpg> epgEvents) {
        this.epgEvents = epgEvents;
    }

    public void setDayofweek(String dayofweek) {
        this.dayofweek = dayofweek;
    }
}
