package app.repository;

import app.data.FavoriteRequest;
import app.data.MovieRecentUpdateTransaction;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import iptv.smartplayer.onlinetv.models.CategoryModel;
import iptv.smartplayer.onlinetv.models.EPGChannel;
import iptv.smartplayer.onlinetv.models.MovieModel;
import iptv.smartplayer.onlinetv.models.ResumeModel;
import iptv.smartplayer.onlinetv.models.SeriesModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The local store of channels, movies and series (a Realm singleton). Category ids "resume_id",
 * "all_id", "fav_id" and "lock_id" are the fixed pseudo-categories that CategoryCallback puts in
 * front of the server's categories; any other category is matched by id, or by name for M3U
 * playlists (byName). Favourites, locks and history are kept by name, the way NamedFlagTransaction
 * reapplies them after a reload.
 */
public final class DataRepository {
    public static DataRepository instance;
    public final Realm realm;

    private DataRepository() {
        this.realm = Realm.getDefaultInstance();
    }

    public static synchronized DataRepository getInstance() {
        if (instance == null) {
            instance = new DataRepository();
        }
        return instance;
    }

    // ---- queries ----

    /**
     * Channels of a category. sort (pref live_order): 0 server order, 1 A-Z, 2 Z-A. archiveOnly
     * keeps only channels with catch-up (tv_archive "1"). Recently viewed come newest first.
     */
    public RealmResults<EPGChannel> getLiveChannels(CategoryModel category, String search, boolean byName, int sort, boolean archiveOnly) {
        RealmQuery<EPGChannel> query = realm.where(EPGChannel.class);
        String id = category.getId();
        if (id.equalsIgnoreCase("resume_id")) {
            query.equalTo("is_recent", true);
        } else if (id.equalsIgnoreCase("fav_id")) {
            query.equalTo("is_favorite", true);
        } else if (id.equalsIgnoreCase("lock_id")) {
            query.equalTo("is_locked", true);
        } else if (!id.equalsIgnoreCase("all_id")) {
            matchCategory(query, category, byName);
        }
        if (archiveOnly) {
            query.equalTo("tv_archive", "1");
        }
        matchName(query, search);
        if (sort == 1) {
            query.sort("name", Sort.ASCENDING);
        } else if (sort == 2) {
            query.sort("name", Sort.DESCENDING);
        } else if (id.equalsIgnoreCase("resume_id")) {
            query.sort("time", Sort.DESCENDING);
        }
        return query.findAll();
    }

    /**
     * Movies of a category. sort (pref vod_order, in the order of AppConfig.getSortOptions): 0 server
     * order, 1 date added (newest first), 2 rating (highest first), 3 A-Z, 4 Z-A.
     */
    public RealmResults<MovieModel> getMovies(CategoryModel category, String search, boolean byName, int sort) {
        RealmQuery<MovieModel> query = realm.where(MovieModel.class);
        String id = category.getId();
        if (id.equalsIgnoreCase("resume_id")) {
            query.equalTo("is_recent", true);
        } else if (id.equalsIgnoreCase("fav_id")) {
            query.equalTo("is_favorite", true);
        } else if (!id.equalsIgnoreCase("all_id")) {
            matchCategory(query, category, byName);
        }
        matchName(query, search);
        sortMedia(query, sort, "added");
        return query.findAll();
    }

    /** Series of a category; the same categories and sort orders as getMovies. */
    public RealmResults<SeriesModel> getSeries(CategoryModel category, String search, boolean byName, int sort) {
        RealmQuery<SeriesModel> query = realm.where(SeriesModel.class);
        String id = category.getId();
        if (id.equalsIgnoreCase("resume_id")) {
            query.equalTo("is_recent", true);
        } else if (id.equalsIgnoreCase("fav_id")) {
            query.equalTo("is_favorite", true);
        } else if (!id.equalsIgnoreCase("all_id")) {
            matchCategory(query, category, byName);
        }
        matchName(query, search);
        // Series rows carry no "added" date; the panel numbers them in the order they were added.
        sortMedia(query, sort, "num");
        return query.findAll();
    }

    public MovieModel getMovieByName(String name) {
        return realm.where(MovieModel.class).equalTo("name", name).findFirst();
    }

    public MovieModel getMovieByStreamId(String streamId) {
        return realm.where(MovieModel.class).equalTo("stream_id", streamId).findFirst();
    }

    private static void matchCategory(RealmQuery<?> query, CategoryModel category, boolean byName) {
        if (byName) {
            query.equalTo("category_name", category.getName());
        } else {
            query.equalTo("category_id", category.getId());
        }
    }

    private static void matchName(RealmQuery<?> query, String search) {
        if (search != null && !search.isEmpty()) {
            query.contains("name", search, Case.INSENSITIVE);
        }
    }

    private static void sortMedia(RealmQuery<?> query, int sort, String addedField) {
        switch (sort) {
            case 1:
                query.sort(addedField, Sort.DESCENDING);
                break;
            case 2:
                query.sort("rating", Sort.DESCENDING);
                break;
            case 3:
                query.sort("name", Sort.ASCENDING);
                break;
            case 4:
                query.sort("name", Sort.DESCENDING);
                break;
            default:
                break;
        }
    }

    // ---- name lists saved in the Session ----

    public List<String> getFavoriteIds() {
        return names(realm.where(EPGChannel.class).equalTo("is_favorite", true).findAll());
    }

    public List<String> getLockedIds() {
        return names(realm.where(EPGChannel.class).equalTo("is_locked", true).findAll());
    }

    /** Names of the recently viewed channels, newest first. */
    public List<String> getHistoryChannels() {
        return names(realm.where(EPGChannel.class).equalTo("is_recent", true).sort("time", Sort.DESCENDING).findAll());
    }

    public List<String> getFavoriteMovies() {
        return names(realm.where(MovieModel.class).equalTo("is_favorite", true).findAll());
    }

    public List<String> getAllFavouriteSeries() {
        return names(realm.where(SeriesModel.class).equalTo("is_favorite", true).findAll());
    }

    /** Resume entries of the movies being watched: stream id, name, progress, position, tmdb id. */
    public List<ResumeModel> getRecentMovies() {
        ArrayList<ResumeModel> list = new ArrayList<>();
        for (MovieModel movie : realm.where(MovieModel.class).equalTo("is_recent", true).findAll()) {
            ResumeModel resume = new ResumeModel();
            resume.setId(movie.getStream_id());
            resume.setName(movie.getName());
            resume.setPro(movie.getPro());
            resume.setLast_position(movie.getTime());
            resume.setTmdb_id(movie.getTmdb_id());
            list.add(resume);
        }
        return list;
    }

    private static List<String> names(RealmResults<?> results) {
        ArrayList<String> list = new ArrayList<>();
        for (Object row : results) {
            String name = row instanceof EPGChannel ? ((EPGChannel) row).getName()
                    : row instanceof MovieModel ? ((MovieModel) row).getName() : ((SeriesModel) row).getName();
            list.add(name);
        }
        return list;
    }

    // ---- writes; each runs as a transaction and then calls back ----

    public void setMovieFavorite(String name, boolean favorite, Realm.Transaction.OnSuccess callback) {
        realm.executeTransactionAsync(r -> {
            MovieModel movie = r.where(MovieModel.class).equalTo("name", name).findFirst();
            if (movie != null) {
                movie.setIs_favorite(favorite);
            }
        }, callback);
    }

    public void setSeriesFavorite(String name, boolean favorite, Realm.Transaction.OnSuccess callback) {
        realm.executeTransactionAsync(r -> {
            SeriesModel series = r.where(SeriesModel.class).equalTo("name", name).findFirst();
            if (series != null) {
                series.setIs_favorite(favorite);
            }
        }, callback);
    }

    /** Marks a channel as recently viewed (now) or takes it off the history. */
    public void updateChannelHistory(String name, boolean recent, Realm.Transaction.OnSuccess callback) {
        realm.executeTransactionAsync(new FavoriteRequest(name, recent, 1), callback);
    }

    public void updateMovieHistory(String streamId, String tmdbId, boolean recent, long time, int pro, Realm.Transaction.OnSuccess callback) {
        realm.executeTransactionAsync(new MovieRecentUpdateTransaction(time, streamId, tmdbId, pro, recent), callback);
    }

    /** Stores the season and episode last played of a series and whether it is in the history. */
    public void updateSeriesHistory(String name, boolean recent, int season, int episode, Realm.Transaction.OnSuccess callback) {
        realm.executeTransactionAsync(r -> {
            SeriesModel series = r.where(SeriesModel.class).equalTo("name", name).findFirst();
            if (series != null) {
                series.setIs_recent(recent);
                series.setSeason_pos(season);
                series.setEpisode_pos(episode);
                series.setTime(System.currentTimeMillis());
            }
        }, callback);
    }

    // ---- other names the live and catch-up screens call (first commit), same behaviour ----

    public RealmResults<EPGChannel> queryChannels(CategoryModel category, String search, boolean byName, int sort, boolean archiveOnly) {
        return getLiveChannels(category, search, byName, sort, archiveOnly);
    }

    public RealmResults<EPGChannel> getChannels(CategoryModel category, String search, boolean byName, int sort, boolean archiveOnly) {
        return getLiveChannels(category, search, byName, sort, archiveOnly);
    }

    public void fetchChannelInfo(String name, boolean recent, Realm.Transaction.OnSuccess callback) {
        updateChannelHistory(name, recent, callback);
    }

    public List<String> getFavorites() {
        return getFavoriteIds();
    }

    public List<String> getLockedChannels() {
        return getLockedIds();
    }

    // ---- other names the callers use for the members above ----

    public RealmResults<EPGChannel> getCategoryItems(CategoryModel category, String search, boolean byName, int sort, boolean archiveOnly) {
        return getLiveChannels(category, search, byName, sort, archiveOnly);
    }

    public RealmResults<EPGChannel> findChannels(CategoryModel category, String search, boolean byName, int sort, boolean archiveOnly) {
        return getLiveChannels(category, search, byName, sort, archiveOnly);
    }

    public RealmResults<MovieModel> searchCategory(CategoryModel category, String search, boolean byName, int sort) {
        return getMovies(category, search, byName, sort);
    }

    public RealmResults<SeriesModel> searchCategoryChannels(CategoryModel category, String search, boolean byName, int sort) {
        return getSeries(category, search, byName, sort);
    }

    public List<String> getRecentChannels() {
        return getHistoryChannels();
    }

    public void saveSeriesPosition(String name, boolean recent, int season, int episode, Realm.Transaction.OnSuccess callback) {
        updateSeriesHistory(name, recent, season, episode, callback);
    }

    /** The favourite series' names, under the name SeriesFavoriteRefresh uses. */
    public List<String> getSeriesCategories() {
        return getAllFavouriteSeries();
    }
}
