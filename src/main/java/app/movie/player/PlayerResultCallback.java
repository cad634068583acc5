/*
 * Serves the movie info fragment in two roles. Kind 0 is the activity result callback registered
 * in its constructor. Kinds 1 and 2 are completion callbacks for DataRepository.setMovieFavorite.
 * An OK result with data opens a search tab in the host MainActivity using the returned
 * search_key. A completed favourite change refreshes the session's favourite movie list from the
 * repository.
 */
package app.movie.player;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.data.ActionCallback;

import app.livetv.LiveTvFragment;

import app.repository.DataRepository;

import app.sync.HostActivity;

import iptv.smartplayer.onlinetv.pages.MainActivity;

public final class PlayerResultCallback implements androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult>, ActionCallback {
    public final int kind;
    public final MovieInfoFragment owner;

    public PlayerResultCallback(MovieInfoFragment fragment, int kind) {
        this.kind = kind;
        this.owner = fragment;
    }

    @Override
    public void onActivityResult(androidx.activity.result.ActivityResult activityResult) {
        owner.getClass();
        // Only a RESULT_OK result with data is used; cancelled or empty results are
        // ignored.
        if (activityResult.getResultCode() == Activity.RESULT_OK) {
            Intent data = activityResult.getData();
            if (data != null) {
                // getStringExtra returns null when the key is absent, and that null is put into
                // the bundle as is.
                String searchKey = data.getStringExtra("search_key");
                // Without a host, for example after onDetach, the result is dropped.
                HostActivity host = owner.host;
                if (host != null) {
                    LiveTvFragment liveTv = new LiveTvFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("tag", "search");
                    bundle.putString("search_key", searchKey);
                    liveTv.setArguments(bundle);
                    ((MainActivity) host).switchTab("search", liveTv);
                }
            }
        }
    }

    @Override
    public void onDone() {
        onComplete();
    }

    public void onComplete() {
        // Both kinds perform the same refresh; the kind only separates removal from addition at
        // the call site.
        switch (kind) {
            case 1:
                owner.session.setFavoriteMovies(DataRepository.getInstance().getFavoriteMovies());
                return;
            default:
                owner.session.setFavoriteMovies(DataRepository.getInstance().getFavoriteMovies());
                return;
        }
    }
}
