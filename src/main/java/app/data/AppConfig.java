package app.data;

import android.content.Context;
import android.content.res.Configuration;

import iptv.smartplayer.onlinetv.app.MyApp;
import iptv.smartplayer.onlinetv.models.WordModels;

import java.util.ArrayList;

/**
 * Static helpers for the device type, the language, the selected playlist and the Xtream stream
 * addresses.
 */
public final class AppConfig {

    private AppConfig() {
    }

    /** A TV or an Amazon (Fire TV) device, as detected by the splash screen. */
    public static boolean isTv() {
        String appType = Session.getInstance().getAppType();
        // Before detection the app type is "", so the device counts as a phone.
        return appType.equals("tv") || appType.equals("amazon");
    }

    /** A TV or a large screen: these get the full-size player screens. */
    public static boolean isTablet() {
        if (isTv()) {
            return true;
        }
        Context context = MyApp.getInstance();
        // Without an application instance this gives false. Both the LARGE and XLARGE size classes
        // pass.
        return context != null && (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /** Whether the leanback grids select positions themselves (TV) or through the compat path. */
    public static boolean isNativeGridSupported() {
        return isTv();
    }

    /** Whether the menu icons ignore touch clicks; they never do. */
    public static boolean isClickDisabled() {
        return false;
    }

    /** TVs get the wide subtitle size range. */
    public static boolean useLargeFontRange() {
        return isTv();
    }

    /**
     * Loads the texts of the stored language. Only the built-in English texts are part of this
     * copy, so every language gets WordModels' fallbacks.
     */
    public static void loadLanguage() {
        MyApp.setStrings(new WordModels());
    }

    /** Sets English as the language until the user picks one, and loads the texts. */
    public static void initConfig() {
        Session session = Session.getInstance();
        // Only an empty stored code is replaced, so a language the user picked is kept.
        if (session.prefs.getString("language_code", "").isEmpty()) {
            session.setLanguage("en");
        }
        loadLanguage();
    }

    /** The index of the selected playlist in the app info's list; -1 after a delete. */
    public static int getSelectedIndex() {
        // A value that was never set reads as 0, the first playlist.
        return Session.getInstance().prefs.getInt("playlist_position", 0);
    }

    /** A plain M3U list, as opposed to an Xtream or portal address. */
    public static boolean isM3uUrl(String url) {
        if (url == null) {
            return false;
        }
        String lower = url.toLowerCase();
        // This is a substring test: "list.m3u8" and "get.php?type=m3u_plus" both count as M3U.
        return lower.contains(".m3u") || lower.contains("type=m3u");
    }

    /** The VOD and series sort orders, in the numbering of the "vod_order"/"series_order" prefs. */
    public static ArrayList getSortOptions() {
        // The order of the adds is the stored numbering: 0 default, 1 added, 2 rating, 3 A–Z, 4
        // Z–A.
        ArrayList options = new ArrayList();
        options.add(MyApp.strings.getString_default());
        options.add(MyApp.strings.getOrder_by_added());
        options.add(MyApp.strings.getOrder_by_rating());
        options.add(MyApp.strings.getSort_a_z());
        options.add(MyApp.strings.getSort_z_a());
        return options;
    }

    /** The time pattern of the "time_format" setting: 0 = 12 hours, 1 = 24 hours. */
    public static String getDateFormat() {
        // Any stored value other than 1 gives the 12-hour pattern.
        return Session.getInstance().prefs.getInt("time_format", 0) == 1 ? "HH:mm" : "hh:mm a";
    }

    /** Xtream movie address: server/movie/user/pass/id.ext. */
    public static String buildMovieUrl(String server, String username, String password, String streamId, String extension) {
        return server + "/movie/" + username + "/" + password + "/" + streamId + "." + extension;
    }

    /** Xtream episode address: server/series/user/pass/id.ext. */
    public static String getSeriesUrl(String server, String username, String password, String episodeId, String containerExtension) {
        return server + "/series/" + username + "/" + password + "/" + episodeId + "." + containerExtension;
    }
}
