package app.series;

import app.json.GenericType;

import iptv.smartplayer.onlinetv.models.Season;

import java.util.List;

/**
 * Carries the generic type so a JSON array can be parsed into List<Season>.
 */
class SeasonListType extends GenericType<List<Season>> {
    public SeasonListType() {
    }
}
