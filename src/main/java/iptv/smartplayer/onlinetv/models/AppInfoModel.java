/*
 * Holds the licence reply for one device as Gson maps it: each JSON key fills the public field
 * named in its @SerializedName, and the getters only read those fields back. The device's
 * playlists arrive as UrlModel rows under "result". That list is the only one here, and it is the
 * only member of the outer class with a setter.
 */
package iptv.smartplayer.onlinetv.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The app info that the licence backend returns for this device: its playlists, its MAC address
 * and key, the licence expiry date and trial state, the price and the latest version.
 */
public class AppInfoModel implements Serializable {
    @SerializedName("mac_address")
    public String mac_address;
    @SerializedName("device_key")
    public String device_key;
    @SerializedName("expired_date")
    public String expiredDate;
    /**
     * Kept as the int the JSON carries. Nothing here maps it to a boolean, and the same holds for
     * parent_synced and is_paid.
     */
    @SerializedName("is_trial")
    public int is_trial;
    @SerializedName("price")
    public String price;
    @SerializedName("parent_synced")
    public int parent_synced;
    @SerializedName("parent_control")
    public String parent_control;
    @SerializedName("apk_link")
    public String apk_link;
    /**
     * Stored as text, not a number, so comparing versions needs a parse of this string first.
     */
    @SerializedName("version_code")
    public String version_code;
    @SerializedName("is_paid")
    public int is_paid;
    /**
     * Starts empty, so when the reply has no "result" key, getResult returns an empty list rather
     * than null.
     */
    @SerializedName("result")
    public List<UrlModel> result = new ArrayList<>();

    public List<UrlModel> getResult() {
        return result;
    }

    /**
     * Replaces the list reference itself, so passing null makes getResult return null afterwards.
     */
    public void setResult(List<UrlModel> result) {
        this.result = result;
    }

    public String getMac_address() {
        return mac_address;
    }

    public String getDevice_key() {
        return device_key;
    }

    /** "yyyy-MM-dd". */
    public String getExpiredDate() {
        return expiredDate;
    }

    public int getIs_trial() {
        return is_trial;
    }

    public String getPrice() {
        return price;
    }

    public int getParent_synced() {
        return parent_synced;
    }

    public String getParent_control() {
        return parent_control;
    }

    public String getApk_link() {
        return apk_link;
    }

    public String getVersion_code() {
        return version_code;
    }

    public int getIs_paid() {
        return is_paid;
    }

    /** One playlist of the device: its id, name and URL. */
    public static class UrlModel implements Serializable {
        @SerializedName("id")
        public String id;
        @SerializedName("name")
        public String name;
        @SerializedName("url")
        public String url;
        /**
         * Has a getter but no setter, so it is filled from JSON or by a direct write to the public
         * field.
         */
        @SerializedName("is_protected")
        public int is_protected;

        public UrlModel() {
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

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getIs_protected() {
            return is_protected;
        }
    }
}
