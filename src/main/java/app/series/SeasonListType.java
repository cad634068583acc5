/*
 * Carries the generic List<Season> type so Gson can parse season arrays.
 */
package app.series;

import reflect.TypeToken;

import iptv.smartplayer.onlinetv.models.Season;

import java.util.List;

class SeasonListType extends TypeToken<List<Season>> {
    public SeasonListType() {
    }
}
