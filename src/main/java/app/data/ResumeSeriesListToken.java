package app.data;

import iptv.smartplayer.onlinetv.models.ResumeSeriesModel;

import java.util.List;

/**
 * Type token for lists of resume series models.
 */
class ResumeSeriesListToken extends reflect.TypeToken<List<ResumeSeriesModel>> {
    /**
     * Java keeps the superclass type argument List<ResumeSeriesModel> readable at runtime.
     */
    public ResumeSeriesListToken() {}
}
