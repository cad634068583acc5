/*
 * Reply holding the movie's info block and its movie_data block, both mapped to MovieInfo. Only
 * info has accessors.
 */
package iptv.smartplayer.onlinetv.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The reply of Xtream get_vod_info.
 */
public class MovieInfoResponse implements Serializable {
    @SerializedName("info")
    public MovieInfo info;
    /**
     * Reuses MovieInfo, so only the keys that MovieInfo names are kept from this block.
     */
    @SerializedName("movie_data")
    public MovieInfo movie_data;

    public MovieInfoResponse() {
    }

    public MovieInfo getInfo() {
        return info;
    }

    public void setInfo(MovieInfo info) {
        this.info = info;
    }
}
