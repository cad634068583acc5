/*
 * Writes a locally loaded item list into Realm, then passes it to the CategoryLoader. With kind 0
 * it replaces the movies, marks the favorites again and restores resume positions. With any other
 * kind it replaces the channels, marks the favorites and locks the locked names. Each write is its
 * own transaction. The flag writes must come after the replacement, because the replacement
 * deletes every row of that type and any flag set earlier would be lost.
 */
package app.sync;

import io.realm.RealmResults;

import app.network.ValueCallback;

import iptv.smartplayer.onlinetv.models.ResumeModel;

import java.util.Iterator;
import java.util.List;

/**
 * Callback for a finished local playlist load. kind 0 fills movies and any other value fills live
 * channels; after the write it always hands the items to the loader.
 */
public final class ChannelSyncConsumer implements ValueCallback {
    public final int kind;
    public final CategoryLoader loader;
    public final RealmResults channels;
    public final List favoriteNames;
    /**
     * On the channel path this list holds locked channel name strings rather than ResumeModel
     * objects. PlaylistResultConsumer passes its locked list here.
     */
    public final List resumeModels;

    public ChannelSyncConsumer(CategoryLoader loader, RealmResults channels, List favoriteNames, List resumeModels, int kind) {
        this.kind = kind;
        this.loader = loader;
        this.channels = channels;
        this.favoriteNames = favoriteNames;
        this.resumeModels = resumeModels;
    }

    @Override
    public final void onValue(Object list) {
        List items = (List) list;
        if (kind == 0) {
            // The table is rewritten only when the stored count differs from the loaded count.
            // With equal counts nothing is written, even if entries changed, but the loader still
            // gets the items.
            if (this.channels.size() != items.size()) {
                loader.realm.executeTransaction(new ReplaceCatalogTransaction(0, items));
                if (!this.favoriteNames.isEmpty()) {
                    Iterator it = this.favoriteNames.iterator();
                    while (it.hasNext()) {
                        loader.realm.executeTransaction(new NamedFlagTransaction((String) it.next(), 1));
                    }
                }
                List<ResumeModel> resumes = this.resumeModels;
                if (!resumes.isEmpty()) {
                    for (ResumeModel next : resumes) {
                        // Kind 0 copies the recent flag, the progress and the position, but not
                        // the tmdb id.
                        loader.realm.executeTransaction(new ResumeMovieTransaction(next, 0));
                    }
                }
            }
            loader.onMoviesLoaded(items);
            return;
        }
        if (this.channels.size() != items.size()) {
            loader.realm.executeTransaction(new ReplaceCatalogTransaction(2, items));
            if (!this.favoriteNames.isEmpty()) {
                Iterator it = this.favoriteNames.iterator();
                while (it.hasNext()) {
                    loader.realm.executeTransaction(new NamedFlagTransaction((String) it.next(), 3));
                }
            }
            List lockedNames = this.resumeModels;
            if (!lockedNames.isEmpty()) {
                Iterator it = lockedNames.iterator();
                while (it.hasNext()) {
                    // Kind 0 sets is_locked, while kind 3 above sets is_favorite on the same
                    // channel table.
                    loader.realm.executeTransaction(new NamedFlagTransaction((String) it.next(), 0));
                }
            }
        }
        loader.onChannelsLoaded(items);
    }
}
