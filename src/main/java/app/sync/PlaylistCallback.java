/*
 * Retrofit callback for one stage of the catalog download chain. It stores the response in Realm
 * and then starts the next stage. Kinds 1 and 2 store channels, 3 and 4 store movies, and 0 and
 * any other value store series. A success moves from channels to movies to series to
 * finishLoading(true), along either the loadChannels chain or the fallback chain. Failures retry
 * through loader.retryCount, a counter that every stage shares. After each store, favorites,
 * locked names or resume entries are applied again, because the store transaction first deletes
 * every row of that type.
 */
package app.sync;

import iptv.smartplayer.onlinetv.models.ResumeModel;
import iptv.smartplayer.onlinetv.models.ResumeSeriesModel;

import java.util.Iterator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PlaylistCallback implements Callback {
    public final int kind;
    public final CategoryLoader loader;
    public final List favoriteNames;
    /**
     * Holds locked channel name strings for kinds 1 and 2, ResumeModel items for kinds 3 and 4,
     * and ResumeSeriesModel items for the series kinds. The loops below cast it to match.
     */
    public final List resumeModels;

    public PlaylistCallback(CategoryLoader loader, List favoriteNames, List resumeModels, int kind) {
        this.kind = kind;
        this.loader = loader;
        this.favoriteNames = favoriteNames;
        this.resumeModels = resumeModels;
    }

    @Override
    public final void onFailure(Call call, Throwable throwable) {
        switch (this.kind) {
            case 0: {
                // The counter lives on the loader, so failures from earlier stages count here too.
                // A value below 2 buys another try. Moving on at 2 does not reset it; only a
                // successful response in kinds 1 to 4 sets it back to 0.
                int attempts = loader.retryCount;
                if (attempts < 2) {
                    loader.retryCount = attempts + 1;
                    loader.loadSeriesFallback();
                    return;
                }
                // Series is the last stage, so when retries run out loading still ends through
                // finishLoading(true), the same call a series success makes.
                loader.finishLoading(true);
                return;
            }
            case 1: {
                int attempts = loader.retryCount;
                if (attempts < 2) {
                    loader.retryCount = attempts + 1;
                    // Kind 1 retries loadChannels and, once retries run out, switches to
                    // loadChannelsFallback.
                    loader.loadChannels();
                    return;
                }
                loader.loadChannelsFallback();
                return;
            }
            case 2: {
                int attempts = loader.retryCount;
                if (attempts < 2) {
                    loader.retryCount = attempts + 1;
                    loader.loadChannelsFallback();
                    return;
                }
                // When the fallback channels still fail, the chain moves on to movies without
                // channel data.
                loader.loadMoviesFallback();
                return;
            }
            case 3: {
                int attempts = loader.retryCount;
                if (attempts < 2) {
                    loader.retryCount = attempts + 1;
                    loader.loadMovies();
                    return;
                }
                // Movies that keep failing do not stop the chain: series loading still starts.
                loader.loadSeries();
                return;
            }
            case 4: {
                int attempts = loader.retryCount;
                if (attempts < 2) {
                    loader.retryCount = attempts + 1;
                    loader.loadMoviesFallback();
                    return;
                }
                // The fallback movie stage hands over to the fallback series stage in the same
                // way.
                loader.loadSeriesFallback();
                return;
            }
            default: {
                int attempts = loader.retryCount;
                if (attempts < 2) {
                    loader.retryCount = attempts + 1;
                    loader.loadSeries();
                    return;
                }
                loader.finishLoading(true);
                return;
            }
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        switch (this.kind) {
            case 0: {
                // Retrofit gives a null body for an unsuccessful HTTP response. Then nothing is
                // written, but loading still finishes.
                if (response.body() != null) {
                    this.loader.realm.executeTransaction(new StoreResponseTransaction(response, 0));
                    if (!this.favoriteNames.isEmpty()) {
                        Iterator it = this.favoriteNames.iterator();
                        while (it.hasNext()) {
                            this.loader.realm.executeTransaction(new NamedFlagTransaction((String) it.next(), 4));
                        }
                    }
                    List<ResumeSeriesModel> resumes = this.resumeModels;
                    if (!resumes.isEmpty()) {
                        for (ResumeSeriesModel next : resumes) {
                            // Series resume writes go through executeTransactionAsync with a null
                            // callback, while all other writes use executeTransaction.
                            this.loader.realm.executeTransactionAsync(new ResumeSeriesTransaction(next, 1), null);
                        }
                    }
                }
                // executeTransactionAsync returns at once, so finishLoading can run before the
                // series resume rows are updated.
                this.loader.finishLoading(true);
                return;
            }
            case 1: {
                if (response.body() != null) {
                    // The counter is cleared before the emptiness check, so an empty list also
                    // starts the fallback with a fresh count.
                    this.loader.retryCount = 0;
                    // An empty channel list is treated like a failure and switches to
                    // loadChannelsFallback, leaving the stored channels untouched.
                    if (!((List) response.body()).isEmpty()) {
                        this.loader.realm.executeTransaction(new StoreResponseTransaction(response, 1));
                        if (!this.favoriteNames.isEmpty()) {
                            Iterator it = this.favoriteNames.iterator();
                            while (it.hasNext()) {
                                this.loader.realm.executeTransaction(new NamedFlagTransaction((String) it.next(), 5));
                            }
                        }
                        List lockedNames = this.resumeModels;
                        if (!lockedNames.isEmpty()) {
                            Iterator it = lockedNames.iterator();
                            while (it.hasNext()) {
                                // Kind 6 locks a channel, and it runs after kind 5 has marked the
                                // favorites.
                                this.loader.realm.executeTransaction(new NamedFlagTransaction((String) it.next(), 6));
                            }
                        }
                        this.loader.loadMovies();
                        return;
                    }
                    this.loader.loadChannelsFallback();
                    return;
                }
                this.loader.loadChannelsFallback();
                return;
            }
            case 2: {
                if (response.body() != null) {
                    this.loader.retryCount = 0;
                    this.loader.realm.executeTransaction(new StoreResponseTransaction(response, 2));
                    if (this.favoriteNames.size() > 0) {
                        Iterator it = this.favoriteNames.iterator();
                        while (it.hasNext()) {
                            this.loader.realm.executeTransaction(new NamedFlagTransaction((String) it.next(), 7));
                        }
                    }
                    List lockedNames = this.resumeModels;
                    if (lockedNames.size() > 0) {
                        Iterator it = lockedNames.iterator();
                        while (it.hasNext()) {
                            this.loader.realm.executeTransaction(new NamedFlagTransaction((String) it.next(), 8));
                        }
                    }
                }
                // The fallback channel stage moves on to loadMoviesFallback whether or not the
                // body was null.
                this.loader.loadMoviesFallback();
                return;
            }
            case 3: {
                if (response.body() != null) {
                    this.loader.retryCount = 0;
                    this.loader.realm.executeTransaction(new StoreResponseTransaction(response, 3));
                    if (!this.favoriteNames.isEmpty()) {
                        Iterator it = this.favoriteNames.iterator();
                        while (it.hasNext()) {
                            this.loader.realm.executeTransaction(new NamedFlagTransaction((String) it.next(), 9));
                        }
                    }
                    List<ResumeModel> resumes = this.resumeModels;
                    if (!resumes.isEmpty()) {
                        for (ResumeModel next : resumes) {
                            // Kind 1 also copies the tmdb id, which the local reload path leaves
                            // out.
                            this.loader.realm.executeTransaction(new ResumeMovieTransaction(next, 1));
                        }
                    }
                }
                // With a null body this stage still moves on to loadSeries, unlike kind 1, which
                // switches to its fallback.
                this.loader.loadSeries();
                return;
            }
            case 4: {
                if (response.body() != null) {
                    this.loader.retryCount = 0;
                    this.loader.realm.executeTransaction(new StoreResponseTransaction(response, 4));
                    if (!this.favoriteNames.isEmpty()) {
                        Iterator it = this.favoriteNames.iterator();
                        while (it.hasNext()) {
                            this.loader.realm.executeTransaction(new NamedFlagTransaction((String) it.next(), 10));
                        }
                    }
                    List<ResumeModel> resumes = this.resumeModels;
                    if (!resumes.isEmpty()) {
                        for (ResumeModel next : resumes) {
                            // Kind 2 runs the same code as kind 1.
                            this.loader.realm.executeTransaction(new ResumeMovieTransaction(next, 2));
                        }
                    }
                }
                this.loader.loadSeriesFallback();
                return;
            }
            default: {
                if (response.body() != null) {
                    // Kind 5 goes to the default store case, which also replaces series.
                    this.loader.realm.executeTransaction(new StoreResponseTransaction(response, 5));
                    if (!this.favoriteNames.isEmpty()) {
                        Iterator it = this.favoriteNames.iterator();
                        while (it.hasNext()) {
                            this.loader.realm.executeTransaction(new NamedFlagTransaction((String) it.next(), 11));
                        }
                    }
                    List<ResumeSeriesModel> resumes = this.resumeModels;
                    if (!resumes.isEmpty()) {
                        for (ResumeSeriesModel next : resumes) {
                            this.loader.realm.executeTransactionAsync(new ResumeSeriesTransaction(next, 2), null);
                        }
                    }
                }
                this.loader.finishLoading(true);
                return;
            }
        }
    }
}
