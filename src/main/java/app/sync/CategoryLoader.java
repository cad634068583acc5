package app.sync;

import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.api.ApiClient;
import app.data.Session;
import app.network.BackgroundTask;
import app.network.LoadItemsTask;
import app.network.PlaylistLoader;
import app.repository.DataRepository;

import io.realm.Realm;
import io.realm.RealmResults;

import iptv.smartplayer.onlinetv.app.MyApp;
import iptv.smartplayer.onlinetv.models.CategoryModel;
import iptv.smartplayer.onlinetv.models.EPGChannel;
import iptv.smartplayer.onlinetv.models.MovieModel;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Base of the screens that open a playlist (SplashActivity, PlaylistActivity). It loads the
 * playlist into the local store and ends with onPlaylistValidated:
 * - Xtream (openXtream): live, VOD and series categories (CategoryCallback), then channels, movies
 *   and series (PlaylistCallback), each with a form-posted fallback chain;
 * - M3U (openM3u) and portal links (openDirect): the list is downloaded and parsed (PlaylistLoader,
 *   PlaylistResultConsumer), turned into channels and movies (LoadItemsTask, ChannelSyncConsumer)
 *   and series episodes; categories are the entries' group names.
 */
public class CategoryLoader extends AppCompatActivity {
    /**
     * Static, so every loader shares it; set when a load starts and cleared by finishLoading and
     * the failure handlers.
     */
    public static boolean loading;

    public Session session;
    public Realm realm;
    /**
     * Reset to 0 when an Xtream load begins and again before the streams are requested.
     */
    public int retryCount;
    /**
     * The file or item task in flight; a new file load cancels it when it has not finished.
     */
    public BackgroundTask currentTask;
    /** The channels the store held when this Xtream load began: a load that stored none leaves them. */
    public List channelsBefore = new ArrayList();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        session = Session.getInstance();
        realm = DataRepository.getInstance().realm;
    }

    public static void setLoading(boolean isLoading) {
        loading = isLoading;
    }

    /** Called once loading has ended; true when the playlist could be used. */
    public void onPlaylistValidated(boolean isValid) {
    }

    // ---- Xtream ----

    /** Reads server, username and password from a get.php / player_api.php URL and loads it. */
    public void openXtream(String url) {
        setLoading(true);
        // Surrounding spaces are removed before parsing so they don't end up in the scheme or the
        // last query value.
        Uri uri = Uri.parse(url.trim());
        String username = uri.getQueryParameter("username");
        String password = uri.getQueryParameter("password");
        String server = uri.getScheme() + "://" + uri.getEncodedAuthority();
        String path = uri.getEncodedPath();
        // A root path like /get.php has its only slash at index 0, so nothing is appended and the
        // server has no trailing slash.
        if (path != null && path.lastIndexOf('/') > 0) {
            // A panel under a sub-path keeps it: http://host/panel/get.php -> http://host/panel
            server = server + path.substring(0, path.lastIndexOf('/'));
        }
        session.setServerUrl(server);
        // A missing parameter is stored as an empty string, never null.
        session.setUsername(username == null ? "" : username);
        session.setPassword(password == null ? "" : password);
        session.setM3u(false);
        // Taken before any request, so finishLoading can tell channels this load stored from older
        // ones.
        channelsBefore = new ArrayList(realm.where(EPGChannel.class).findAll());
        retryCount = 0;
        loadLiveCategories(this);
    }

    private ApiClient api() {
        return ApiClient.create(session.getServerUrl());
    }

    public static void loadLiveCategories(CategoryLoader loader) {
        // A RuntimeException while building the client or the call ends the load as failed instead
        // of leaving loading set.
        try {
            loader.api().getLiveCategories(loader.session.getUsername(), loader.session.getPassword())
                    .enqueue(new CategoryCallback(loader, 0));
        } catch (RuntimeException e) {
            loader.finishLoading(false);
        }
    }

    public void loadVodCategories() {
        // CategoryCallback kinds 0, 1 and 2 stand for live, VOD and series.
        api().getVodCategories(session.getUsername(), session.getPassword()).enqueue(new CategoryCallback(this, 1));
    }

    public void loadSeriesCategories() {
        api().getSeriesCategories(session.getUsername(), session.getPassword()).enqueue(new CategoryCallback(this, 2));
    }

    /** Categories are stored; the streams follow, channels first. */
    public void onCategoriesLoaded() {
        retryCount = 0;
        loadChannels();
    }

    public void loadChannels() {
        // PlaylistCallback kinds: 1 and 2 channels (query, then post fallback), 3 and 4 movies, 5
        // and 0 series.
        api().getLiveStreams(session.getUsername(), session.getPassword())
                .enqueue(new PlaylistCallback(this, session.getFavoriteChannels(), session.getLockedChannels(), 1));
    }

    public void loadChannelsFallback() {
        api().postLiveStreams(session.getUsername(), session.getPassword(), "get_live_streams")
                .enqueue(new PlaylistCallback(this, session.getFavoriteChannels(), session.getLockedChannels(), 2));
    }

    public void loadMovies() {
        api().getVodStreams(session.getUsername(), session.getPassword())
                .enqueue(new PlaylistCallback(this, session.getFavoriteMovies(), session.getResumeMovies(), 3));
    }

    public void loadMoviesFallback() {
        api().postVodStreams(session.getUsername(), session.getPassword(), "get_vod_streams")
                .enqueue(new PlaylistCallback(this, session.getFavoriteMovies(), session.getResumeMovies(), 4));
    }

    public void loadSeries() {
        api().getSeries(session.getUsername(), session.getPassword())
                .enqueue(new PlaylistCallback(this, session.getFavoriteSeries(), session.getResumeSeries(), 5));
    }

    public void loadSeriesFallback() {
        api().postSeries(session.getUsername(), session.getPassword(), "get_series")
                .enqueue(new PlaylistCallback(this, session.getFavoriteSeries(), session.getResumeSeries(), 0));
    }

    // ---- M3U and portal links ----

    public void openM3u(String url) {
        session.setM3u(true);
        loadPlaylistFile(url, 0);
    }

    /** A portal link is downloaded and read like an M3U list; a failure is reported as a wrong login. */
    public void openDirect(String url) {
        session.setM3u(true);
        // Kind 3 instead of 0 makes a failure of this file read as a wrong login.
        loadPlaylistFile(url, 3);
    }

    private void loadPlaylistFile(String url, int failureKind) {
        setLoading(true);
        // A file load starts with an empty snapshot, so any channel in the store counts as fresh
        // in finishLoading.
        channelsBefore = new ArrayList();
        BackgroundTask previous = currentTask;
        // A finished task is left alone; only one still running is cancelled, so the newest file
        // load is the one that continues.
        if (previous != null && !previous.done) {
            previous.cancel();
        }
        PlaylistLoader loader = new PlaylistLoader(url);
        currentTask = loader;
        loader.onResult = new PlaylistResultConsumer(this, failureKind);
        // Both outcomes go to the same consumer class with the same kind.
        loader.onFailure = new PlaylistResultConsumer(this, failureKind);
        loader.execute(null, null);
    }

    /** Channels are stored: their groups become the live categories, then the movies load. */
    public void onChannelsLoaded(List items) {
        // The four fixed entries always come first, in this order, before any playlist group.
        ArrayList<CategoryModel> categories = new ArrayList<>();
        categories.add(new CategoryModel("resume_id", MyApp.strings.getRecently_viewed(), StreamType.LIVE));
        categories.add(new CategoryModel("all_id", MyApp.strings.getAll(), StreamType.LIVE));
        categories.add(new CategoryModel("fav_id", MyApp.strings.getFavorite(), StreamType.LIVE));
        categories.add(new CategoryModel("lock_id", MyApp.strings.getLock(), StreamType.LIVE));
        // Keeps first-seen order and drops repeats: groups News, Sport, News give News, Sport.
        LinkedHashSet<String> groups = new LinkedHashSet<>();
        for (Object item : items) {
            groups.add(((EPGChannel) item).getCategory_name());
        }
        addGroups(categories, groups, StreamType.LIVE);
        session.setLiveCategories(categories);

        // The movies already stored are read before the task runs and handed to the consumer with
        // the favourite and resume ids.
        RealmResults movies = realm.where(MovieModel.class).findAll();
        // Type 2 is the movie step; onMoviesLoaded runs type 1 for the episodes.
        LoadItemsTask task = new LoadItemsTask(2);
        currentTask = task;
        task.onResult = new ChannelSyncConsumer(this, movies, session.getFavoriteMovies(), session.getResumeMovies(), 0);
        // A failure of either item task goes to PlaylistResultConsumer kind 1.
        task.onFailure = new PlaylistResultConsumer(this, 1);
        task.execute(null, null);
    }

    /** Movies are stored: their groups become the movie categories, then the series episodes load. */
    public void onMoviesLoaded(List items) {
        ArrayList<CategoryModel> categories = new ArrayList<>();
        // Movies have three fixed entries and no lock entry.
        categories.add(new CategoryModel("resume_id", MyApp.strings.getResume_to_watch(), StreamType.VOD));
        categories.add(new CategoryModel("all_id", MyApp.strings.getAll(), StreamType.VOD));
        categories.add(new CategoryModel("fav_id", MyApp.strings.getFavorite(), StreamType.VOD));
        LinkedHashSet<String> groups = new LinkedHashSet<>();
        for (Object item : items) {
            groups.add(((MovieModel) item).getCategory_name());
        }
        addGroups(categories, groups, StreamType.VOD);
        session.setMovieCategories(categories);

        LoadItemsTask task = new LoadItemsTask(1);
        currentTask = task;
        task.onResult = episodes -> {
            // The episodes are written in one Realm transaction before the series categories are
            // set and the load ends.
            realm.executeTransaction(new ReplaceCatalogTransaction(1, (List) episodes));
            // An M3U list has episodes but no series rows, so only the fixed series entries exist.
            ArrayList<CategoryModel> seriesCategories = new ArrayList<>();
            seriesCategories.add(new CategoryModel("resume_id", MyApp.strings.getRecently_viewed(), StreamType.SERIES));
            seriesCategories.add(new CategoryModel("all_id", MyApp.strings.getAll(), StreamType.SERIES));
            seriesCategories.add(new CategoryModel("fav_id", MyApp.strings.getFavorite(), StreamType.SERIES));
            session.setSeriesCategories(seriesCategories);
            finishLoading(true);
        };
        task.onFailure = new PlaylistResultConsumer(this, 1);
        task.execute(null, null);
    }

    /**
     * A group name serves as both id and title; null or empty names are skipped, so such entries
     * appear only under the fixed categories.
     */
    private static void addGroups(List<CategoryModel> categories, LinkedHashSet<String> groups, StreamType type) {
        for (String group : groups) {
            if (group != null && !group.isEmpty()) {
                categories.add(new CategoryModel(group, group, type));
            }
        }
    }

    /** The playlist file could not be read. */
    public void onLoadFailed() {
        // finishLoading clears the flag again; both failure handlers always report an invalid
        // playlist.
        setLoading(false);
        finishLoading(false);
    }

    /** The channels could not be built from the playlist. */
    public void onChannelLoadFailed() {
        setLoading(false);
        finishLoading(false);
    }

    // ---- end ----

    /**
     * Ends loading. On success the tabs' category lists are rebuilt from the stored ones, without
     * the categories the user has hidden, and the catch-up categories from the store.
     */
    public void finishLoading(boolean ok) {
        setLoading(false);
        // The Xtream chain ends "true" even when every request failed: the playlist works only
        // when this load stored channels (not those an earlier load left in the store).
        RealmResults channels = realm.where(EPGChannel.class).findAll();
        // Example: a load that stored nothing leaves the old rows, channels.get(0) is found in
        // channelsBefore, and ok becomes false. The check uses the rows' equality.
        ok = ok && !channels.isEmpty() && !channelsBefore.contains(channels.get(0));
        if (ok) {
            // Runs only on success, with the hidden category ids of each tab: live, VOD, series.
            AdultIds.filterArchiveCategories(session.getInvisibleLiveCategories());
            AdultIds.filterMovieCategories(session.getInvisibleVodCategories());
            AdultIds.filterSeriesCategories(session.getInvisibleSeriesCategories());
        }
        // Receives the final value, so a chain that ended true but stored no new channel reports
        // false.
        onPlaylistValidated(ok);
    }
}
