package app.data;

import iptv.smartplayer.onlinetv.models.ResumeModel;

import java.util.List;

/**
 * Type token for lists of resume models.
 */
class ResumeListTokenB extends reflect.TypeToken<List<ResumeModel>> {
    /**
     * Carries the same type argument as ResumeListToken, List<ResumeModel>.
     */
    public ResumeListTokenB() {}
}
