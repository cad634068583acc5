package app.data;

import iptv.smartplayer.onlinetv.models.EpisodeModel;

import java.util.List;

/**
 * Type token for lists of episode models.
 */
class EpisodeListToken extends reflect.TypeToken<List<EpisodeModel>> {
    /**
     * Java keeps the superclass type argument List<EpisodeModel> readable at runtime.
     */
    public EpisodeListToken() {}
}
