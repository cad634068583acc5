/*
 * Takes the parsed playlist, sorts its entries into live, movie and series lists by URL pattern,
 * and stores them on the MyApp instance. It then checks whether the stored channels need a
 * refresh. An empty channel table or an expired update interval starts a LoadItemsTask, whose
 * result goes to ChannelSyncConsumer and whose failure comes back here as kind 5. Otherwise the
 * stored channels go straight to the loader.
 */
package app.sync;

import android.widget.Toast;

import io.realm.RealmResults;

import iptv.smartplayer.onlinetv.app.MyApp;
import iptv.smartplayer.onlinetv.models.EPGChannel;

import java.util.ArrayList;
import java.util.List;

import app.network.BackgroundTask;
import app.network.LoadItemsTask;
import app.network.ValueCallback;
import m3u.M3UItem;

/**
 * Callback from playlist parsing. onValue sorts the entries, and runAction handles failures, with
 * kind choosing which loader error path to take.
 */
public final class PlaylistResultConsumer implements ValueCallback {
    public final int kind;
    public final CategoryLoader loader;

    public PlaylistResultConsumer(CategoryLoader loader, int kind) {
        this.kind = kind;
        this.loader = loader;
    }

    public void runAction() {
        switch (this.kind) {
            case 0:
                this.loader.onLoadFailed();
                return;
            case 1: {
                CategoryLoader.setLoading(false);
                loader.finishLoading(true);
                return;
            }
            case 3: {
                loader.finishLoading(false);
                // Kind 3 gives the same outcome as an empty playlist in onValue.
                Toast.makeText(loader.getApplicationContext(), MyApp.strings.getUser_incorrect(), Toast.LENGTH_SHORT).show();
                CategoryLoader.setLoading(false);
                return;
            }
            // Kind 5, the failure handler that onValue sets on LoadItemsTask, lands here.
            default:
                this.loader.onChannelLoadFailed();
                return;
        }
    }

    @Override
    public void onValue(Object local) {
        List<M3UItem> loadedList = (List) local;
        // An empty parse finishes loading with false and shows the user-incorrect message.
        if (loadedList.size() == 0) {
            loader.finishLoading(false);
            Toast.makeText(loader.getApplicationContext(), MyApp.strings.getUser_incorrect(), Toast.LENGTH_SHORT).show();
        } else {
            ArrayList<M3UItem> liveList = new ArrayList<>();
            ArrayList<M3UItem> movieList = new ArrayList<>();
            ArrayList<M3UItem> seriesList = new ArrayList<>();
            for (M3UItem item : loadedList) {
                String streamUrl = item.url;
                int type = -1;
                // An entry with a null or empty URL keeps type −1 and is dropped.
                if (streamUrl != null && streamUrl.length() > 0) {
                    // The movie patterns are tested first, so a URL containing both vod/ and
                    // series/ counts as a movie. Any other non-empty URL counts as live.
                    if (streamUrl.contains("movie/")
                            || streamUrl.contains("=movie")
                            || streamUrl.contains("==movie")
                            || streamUrl.contains("movies/")
                            || streamUrl.contains("vod/")
                            || streamUrl.contains("video/")) {
                        type = 1;
                    } else if (streamUrl.contains("series/")) {
                        type = 2;
                    } else {
                        type = 0;
                    }
                }
                if (type != -1) {
                    if (type == 0) {
                        liveList.add(item);
                    } else if (type == 1) {
                        movieList.add(item);
                    } else {
                        seriesList.add(item);
                    }
                }
            }
            MyApp app = MyApp.getInstance();
            // Each call replaces the previous lists on the shared app instance.
            app.liveItems = liveList;
            app.movieItems = movieList;
            app.seriesItems = seriesList;
            RealmResults channelResults = loader.realm.where(EPGChannel.class).findAll();
            List<String> favoriteNames = loader.session.getFavoriteChannels();
            List<String> lockedNames = loader.session.getLockedChannels();
            if (channelResults.size() == 0) {
                BackgroundTask bgTask = loader.currentTask;
                // Any unfinished earlier task is cancelled first, so only one load can feed the
                // loader at a time.
                if (bgTask != null && !bgTask.done) {
                    bgTask.cancel();
                }
                LoadItemsTask loadTask = new LoadItemsTask(0);
                loader.currentTask = loadTask;
                // Kind 1 sends the consumer down its channel path, and that path reads
                // lockedNames, passed in the resume slot, as locked names.
                loadTask.onResult = new ChannelSyncConsumer(loader, channelResults, favoriteNames, lockedNames, 1);
                loadTask.onFailure = new PlaylistResultConsumer(loader, 5);
                loadTask.execute(null, null);
            } else if (System.currentTimeMillis() / 1000 > (((long) loader.session.getUpdateInterval()) * 72000) + loader.session.getLastUpdateTime()) {
                BackgroundTask bgTask = loader.currentTask;
                if (bgTask != null && !bgTask.done) {
                    bgTask.cancel();
                }
                LoadItemsTask loadTask = new LoadItemsTask(0);
                loader.currentTask = loadTask;
                loadTask.onResult = new ChannelSyncConsumer(loader, channelResults, favoriteNames, lockedNames, 1);
                loadTask.onFailure = new PlaylistResultConsumer(loader, 5);
                loadTask.execute(null, null);
            } else {
                // Fresh data comes straight from Realm, copied into a plain list instead of
                // handing over the live RealmResults.
                loader.onChannelsLoaded(new ArrayList<>(channelResults));
                CategoryLoader.setLoading(false);
                return;
            }
            // The loading flag is cleared as soon as the task starts, not when it finishes.
            CategoryLoader.setLoading(false);
            return;
        }
        CategoryLoader.setLoading(false);
    }
}
