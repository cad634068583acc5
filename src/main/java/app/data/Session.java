/*
 * Keeps every setting in one private SharedPreferences file reached through a lazily created
 * singleton, and caches the licence backend's app info in memory after its first read.
 * Per-playlist values are stored under a base key plus a suffix derived from the selected
 * playlist's id, so changing playlist_position changes which stored lists and positions every
 * getter and setter sees. Device info, credentials, PIN, language, sync and subtitle settings use
 * plain keys shared by all playlists. Lists are written as JSON by Gson and read back through type
 * tokens, and a missing or unreadable value reads as an empty list.
 */
package app.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import iptv.smartplayer.onlinetv.app.MyApp;
import iptv.smartplayer.onlinetv.models.AppInfoModel;
import iptv.smartplayer.onlinetv.models.CategoryModel;
import iptv.smartplayer.onlinetv.models.ResumeModel;
import iptv.smartplayer.onlinetv.models.ResumeSeriesModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's settings and per-playlist state, kept in SharedPreferences. Lists are stored as JSON.
 * Keys that belong to one playlist end with getKeySuffix().
 */
public class Session {
    public static final String PREFS_NAME = "iptv_smart_player";
    public static final Gson gson = new Gson();
    /**
     * Created on the first getInstance call from MyApp.getInstance(), which must return a context
     * by then.
     */
    public static Session instance;
    public SharedPreferences prefs;
    public AppInfoModel appInfo;

    public Session(Context context) {
        this.prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static Session getInstance() {
        if (instance == null) {
            instance = new Session(MyApp.getInstance());
        }
        return instance;
    }

    // ---- stored values ----

    private <T> List<T> getList(String key, Type type) {
        // A missing key, empty text, JSON null and malformed JSON all yield a fresh empty
        // ArrayList, so callers never get null.
        String json = prefs.getString(key, "");
        if (json == null || json.isEmpty()) {
            return new ArrayList<>();
        }
        try {
            List<T> list = gson.fromJson(json, type);
            return list == null ? new ArrayList<>() : list;
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    private void putList(String key, List list) {
        // A null list is stored as an empty JSON array; apply updates the in-memory preferences at
        // once and writes the file in the background.
        prefs.edit().putString(key, gson.toJson(list == null ? new ArrayList() : list)).apply();
    }

    // ---- device and app info ----

    /** "tv", "mobile" or "amazon"; "" until detected. */
    public String getAppType() {
        // Empty until set, which makes AppConfig.isTv false.
        return prefs.getString("app_type", "");
    }

    public void setAppType(String appType) {
        prefs.edit().putString("app_type", appType).apply();
    }

    public int getStep() {
        return prefs.getInt("step", 0);
    }

    public void setStep(int step) {
        prefs.edit().putInt("step", step).apply();
    }

    public void setPortalMode(boolean portalMode) {
        prefs.edit().putBoolean("portal_mode", portalMode).apply();
    }

    public String getMacAddress() {
        // Device identifiers are empty strings until something stores them.
        return prefs.getString("mac_address", "");
    }

    public String getDeviceKey() {
        return prefs.getString("device_key", "");
    }

    /** The app info last received from the licence backend, or null if none is stored. */
    public AppInfoModel getAppInfo() {
        // Filled on demand; when nothing is stored the cache stays null, so each call reads the
        // preference again.
        if (appInfo == null) {
            reload();
        }
        return appInfo;
    }

    public void setAppInfo(AppInfoModel appInfo) {
        this.appInfo = appInfo;
        // Null is written as an empty string, which reload turns back into null.
        prefs.edit().putString("app_info", appInfo == null ? "" : gson.toJson(appInfo)).apply();
    }

    /** The stored app info, under the name the splash screen calls. */
    public AppInfoModel fetchAppInfo() {
        return getAppInfo();
    }

    /** Reads the stored app info again. */
    public void reload() {
        String json = prefs.getString("app_info", "");
        // Cleared before parsing so a malformed stored value leaves null rather than the previous
        // object.
        appInfo = null;
        if (json != null && !json.isEmpty()) {
            try {
                appInfo = gson.fromJson(json, AppInfoModel.class);
            } catch (Exception ignored) {
            }
        }
    }

    public void setLanguage(String code) {
        prefs.edit().putString("language_code", code).apply();
    }

    /**
     * Suffix of the keys that belong to the selected playlist: "_" and the playlist's id, or ""
     * while no playlist is selected.
     */
    public String getKeySuffix() {
        // Worked out on every call from the stored position and the cached app info, e.g. position
        // 1 with results of ids "5" and "9" gives "_9", making the category key
        // "live_categories_9".
        AppInfoModel info = getAppInfo();
        int index = prefs.getInt("playlist_position", 0);
        // A position of -1 after a delete, a position past the end of the list, or no app info
        // gives "", so per-playlist keys fall back to their bare names.
        if (info == null || info.getResult() == null || index < 0 || index >= info.getResult().size()) {
            return "";
        }
        String id = info.getResult().get(index).getId();
        // A playlist without an id also gives "", sharing the bare keys with the no-selection
        // case.
        return id == null ? "" : "_" + id;
    }

    // ---- playlist credentials and mode ----

    public String getServerUrl() {
        return prefs.getString("server_url", "");
    }

    public void setServerUrl(String url) {
        prefs.edit().putString("server_url", url).apply();
    }

    public String getUsername() {
        return prefs.getString("username", "");
    }

    public void setUsername(String username) {
        prefs.edit().putString("username", username).apply();
    }

    public String getPassword() {
        return prefs.getString("password", "");
    }

    public void setPassword(String password) {
        prefs.edit().putString("password", password).apply();
    }

    /** The User-Agent for streams; null (none set) lets the player use the platform's own. */
    public String getUserAgent() {
        return prefs.getString("user_agent", null);
    }

    /** Whether the selected playlist is a plain M3U list (categories are names, not ids). */
    public boolean isM3u() {
        // Defaults to false, so a playlist counts as non-M3U until setM3u(true) is stored.
        return prefs.getBoolean("is_m3u", false);
    }

    public void setM3u(boolean m3u) {
        prefs.edit().putBoolean("is_m3u", m3u).apply();
    }

    public boolean useStreamIcon() {
        // Stream icons are used unless turned off.
        return prefs.getBoolean("use_stream_icon", true);
    }

    // ---- parental control ----

    /** The parental PIN. */
    public String getPin() {
        // The PIN is "0000" until the user stores another.
        return prefs.getString("parent_control", "0000");
    }

    public boolean isAdultAllowed() {
        // Adult content defaults to not allowed and, below, locking to enabled.
        return prefs.getBoolean("adult_allowed", false);
    }

    public boolean isLockEnabled() {
        return prefs.getBoolean("lock_enabled", true);
    }

    /** Ids of the stored live categories whose names mark them as adult (adult, xxx, porn). */
    public List<String> getAdultLiveIds() {
        // Reads the stored categories of the selected playlist, so the result changes with the
        // suffix.
        return adultIds(getLiveCategories());
    }

    public List<String> getAdultMovieIds() {
        return adultIds(getMovieCategories());
    }

    public List<String> getAdultSeriesIds() {
        return adultIds(getSeriesCategories());
    }

    private static List<String> adultIds(List<CategoryModel> categories) {
        List<String> ids = new ArrayList<>();
        for (CategoryModel category : categories) {
            // A lower-cased substring match, so "XXX Movies" and "Adults Only" both match, as does
            // any name that merely contains one of the three words.
            String name = category.getName().toLowerCase();
            if (name.contains("adult") || name.contains("xxx") || name.contains("porn")) {
                ids.add(category.getId());
            }
        }
        return ids;
    }

    public List<String> getLockedChannels() {
        // Locked channels are kept by name per playlist; the type token gives Gson the
        // List<String> element type that erasure would otherwise lose.
        return getList("locked_channels" + getKeySuffix(), new LockedChannelsToken().type);
    }

    public void setLockedChannels(List<String> names) {
        putList("locked_channels" + getKeySuffix(), names);
    }

    // ---- favourites and history ----

    public List<String> getFavoriteChannels() {
        return getList("favorite_channels" + getKeySuffix(), new FavoriteNamesToken().type);
    }

    public void setFavoriteChannels(List<String> names) {
        putList("favorite_channels" + getKeySuffix(), names);
    }

    public void setFavoriteMovies(List<String> names) {
        putList("favorite_movies" + getKeySuffix(), names);
    }

    public void setFavoriteSeries(List<String> names) {
        putList("favorite_series" + getKeySuffix(), names);
    }

    public List<ResumeModel> getResumeMovies() {
        // Resume entries are per playlist, so the same movie keeps separate resume points in each
        // playlist.
        return getList("resume_movies" + getKeySuffix(), new ResumeListToken().type);
    }

    public void setResumeMovies(List<ResumeModel> list) {
        putList("resume_movies" + getKeySuffix(), list);
    }

    public List<ResumeSeriesModel> getResumeSeries() {
        return getList("resume_series" + getKeySuffix(), new ResumeSeriesListToken().type);
    }

    public void setResumeSeries(List<ResumeSeriesModel> list) {
        putList("resume_series" + getKeySuffix(), list);
    }

    // ---- categories ----

    public List<CategoryModel> getLiveCategories() {
        // Each content type's categories are cached under its own base key plus the playlist
        // suffix, e.g. "vod_categories_9" for movies.
        return getList("live_categories" + getKeySuffix(), new LiveCategoriesToken().type);
    }

    public void setLiveCategories(List<CategoryModel> list) {
        putList("live_categories" + getKeySuffix(), list);
    }

    public List<CategoryModel> getMovieCategories() {
        return getList("vod_categories" + getKeySuffix(), new VodCategoriesToken().type);
    }

    public void setMovieCategories(List<CategoryModel> list) {
        putList("vod_categories" + getKeySuffix(), list);
    }

    public List<CategoryModel> getSeriesCategories() {
        return getList("series_categories" + getKeySuffix(), new SeriesCategoriesToken().type);
    }

    public void setSeriesCategories(List<CategoryModel> list) {
        putList("series_categories" + getKeySuffix(), list);
    }

    /** Ids of the live categories the user hid. */
    public List<String> getInvisibleLiveCategories() {
        return getList("invisible_live_categories" + getKeySuffix(), new InvisibleLiveCategoriesToken().type);
    }

    public List<String> getInvisibleVodCategories() {
        return getList("invisible_vod_categories" + getKeySuffix(), new InvisibleVodCategoriesToken().type);
    }

    public List<String> getInvisibleSeriesCategories() {
        return getList("invisible_series_categories" + getKeySuffix(), new InvisibleSeriesCategoriesToken().type);
    }

    public int getCategoryIndex() {
        // Per playlist, defaulting to 0, the first category.
        return prefs.getInt("category_pos" + getKeySuffix(), 0);
    }

    public void setCategoryIndex(int index) {
        prefs.edit().putInt("category_pos" + getKeySuffix(), index).apply();
    }

    public void setChannelIndex(int index) {
        prefs.edit().putInt("channel_pos" + getKeySuffix(), index).apply();
    }

    public void setChannelNumber(int number) {
        prefs.edit().putInt("channel_num" + getKeySuffix(), number).apply();
    }

    public void setLastChannelPosition(int position) {
        prefs.edit().putInt("selected_channel" + getKeySuffix(), position).apply();
    }

    // ---- sync ----

    /**
     * The "automatic update" setting as its dialog writes it, a position in its list: 0 every
     * time, 1 every day (the default), 2 every two days.
     */
    public int getUpdateInterval() {
        return prefs.getInt("update_period", 1);
    }

    /** Seconds since the epoch of the last channel reload. */
    public long getLastUpdateTime() {
        // 0 when no reload was ever recorded.
        return prefs.getLong("last_playlist_date", 0);
    }

    // ---- subtitles ----

    public boolean isSubtitleEnabled() {
        // Subtitles default to enabled, size 16, white text, and a background whose alpha is zero
        // in #AARRGGBB form, so none shows.
        return prefs.getBoolean("subtitle_enable", true);
    }

    public int getSubtitleSize() {
        return prefs.getInt("subtitle_size", 16);
    }

    public void setSubtitleSize(int size) {
        prefs.edit().putInt("subtitle_size", size).apply();
    }

    public String getSubtitleColor() {
        return prefs.getString("subtitle_color", "#ffffff");
    }

    public String getSubtitleBackground() {
        return prefs.getString("subtitle_bg_color", "#00000000");
    }

    public List<String> getFavoriteMovies() {
        // Movie and series favourites reuse FavoriteNamesToken because all favourite lists are
        // lists of names.
        return getList("favorite_movies" + getKeySuffix(), new FavoriteNamesToken().type);
    }

    public List<String> getFavoriteSeries() {
        return getList("favorite_series" + getKeySuffix(), new FavoriteNamesToken().type);
    }
}
