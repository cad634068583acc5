package iptv.smartplayer.onlinetv.app;

import android.app.Application;
import android.content.pm.PackageInfo;

import io.realm.Realm;

import app.data.AppConfig;
import app.data.Session;

import iptv.smartplayer.onlinetv.models.AppInfoModel;
import iptv.smartplayer.onlinetv.models.CategoryModel;
import iptv.smartplayer.onlinetv.models.WordModels;

import java.util.ArrayList;
import java.util.List;

import m3u.M3UItem;

import util.ChannelCatalog;

/**
 * The Application. Holds the app-wide state that the screens share: the user-facing texts, the
 * app version, the category lists shown by the tabs and the entries of a loaded M3U playlist.
 */
public class MyApp extends Application {
    /**
     * Set in onCreate and null until then.
     */
    public static MyApp instance;
    /** Every user-facing text; WordModels falls back to English for anything not loaded. */
    public static WordModels strings = new WordModels();
    public static String appVersion = "";
    /** Same as appVersion (PasswordClickListener and ParentControlFragment read these names); set together with it. */
    public static String version = appVersion, keySuffix = appVersion;
    /** Shift added to EPG start times (server time) before they are shown, in milliseconds. */
    public static long timeOffset = 0;
    public static ArrayList<CategoryModel> liveCategories = new ArrayList<>();
    public static ArrayList<CategoryModel> movieCategories = new ArrayList<>();
    public static ArrayList<CategoryModel> seriesCategories = new ArrayList<>();
    /** Live categories that hold channels with an archive (catch-up). */
    public static ArrayList<CategoryModel> archiveCategories = new ArrayList<>();
    /** Whether the last update check found a newer version. */
    public boolean updateAvailable;
    /**
     * These are instance fields, unlike the category lists, so read them through getInstance().
     */
    public List<M3UItem> liveItems = new ArrayList<>();
    public List<M3UItem> movieItems = new ArrayList<>();
    public List<M3UItem> seriesItems = new ArrayList<>();

    public static void setStrings(WordModels texts) {
        strings = texts;
    }

    public static MyApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the calls below, so anything they reach through getInstance() sees this
        // object.
        instance = this;
        // Realm.init must run before any Realm is opened, so it comes ahead of
        // ChannelCatalog.init.
        Realm.init(this);
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            if (info.versionName != null) {
                // All three names are assigned together so they stay equal. A null versionName
                // leaves them as they were.
                keySuffix = version = appVersion = info.versionName;
            }
        } catch (Exception ignored) {
        }
        ChannelCatalog.init(this);
    }

    /** Loads the texts of the chosen language. */
    public static void prepareResources() {
        AppConfig.loadLanguage();
    }

    /** Reloads the stored app info into the session. */
    public static void loadAppInfo() {
        Session.getInstance().reload();
    }

    public void initialize() {
        ChannelCatalog.init(this);
    }

    /** Compares the stored app info with this version. */
    public void checkUpdate() {
        AppInfoModel appInfo = Session.getInstance().getAppInfo();
        // With no stored app info there is no update.
        updateAvailable = appInfo != null && ChannelCatalog.isUpdateAvailable(appInfo);
    }
}
