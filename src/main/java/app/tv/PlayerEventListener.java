/*
 * Reports the video resolution as a "WxH" string, such as 1920x1080, to one of three owners chosen
 * by kind. Kind 0 sets the live TV fragment's resolutionText, kind 1 stores the string in
 * MovieMobilePlayerActivity, and any other kind stores it in MoviePlayerActivity. target is cast
 * to the type that kind selects, so the two must agree or a ClassCastException is thrown.
 */
package app.tv;

import androidx.media3.common.VideoSize;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

import iptv.smartplayer.onlinetv.pages.movie.MovieMobilePlayerActivity;
import iptv.smartplayer.onlinetv.pages.movie.MoviePlayerActivity;

public final class PlayerEventListener implements AnalyticsListener {
    public final Object target;
    public final int kind;

    public PlayerEventListener(int kind, Object target){
        this.kind=kind;
        this.target = target;
    }

    @Override
    public final void onVideoSizeChanged(AnalyticsListener.EventTime eventTime, VideoSize videoSize) {
        switch(kind){
            case 0:
                ((BaseLiveTvFragment)target).resolutionText.setText(videoSize.width + "x" + videoSize.height);
                return;
            case 1:
                ((MovieMobilePlayerActivity)target).videoResolution = videoSize.width + "x" + videoSize.height;
                return;
            default:
                ((MoviePlayerActivity)target).videoResolution = videoSize.width + "x" + videoSize.height;
        }
    }
}
