/*
 * Refreshes the mobile player's session lists after a repository change. Kinds 0 and 1 reload the
 * resume list. Kind 2 reloads the favorites and shows a removal toast, and every other kind
 * reloads the favorites and shows an added toast.
 */
package app.movie.player;

import android.widget.Toast;

import app.data.ActionCallback;

import app.repository.DataRepository;

import iptv.smartplayer.onlinetv.app.MyApp;
import iptv.smartplayer.onlinetv.pages.movie.MovieMobilePlayerActivity;

public final class FavoriteToggleAction implements ActionCallback {
    public final int kind;
    public final MovieMobilePlayerActivity player;

    public FavoriteToggleAction(MovieMobilePlayerActivity activity, int kind) {
        this.kind = kind;
        player = activity;
    }

    @Override
    public final void onDone() {
        switch (kind) {
            case 0:
                player.session.setResumeMovies(DataRepository.getInstance().getRecentMovies());
                break;
            case 1:
                player.session.setResumeMovies(DataRepository.getInstance().getRecentMovies());
                break;
            case 2:
                player.session.setFavoriteMovies(DataRepository.getInstance().getFavoriteMovies());
                // Kind 2 is the only value that reports a removal; any kind not listed falls to
                // the added branch below.
                Toast.makeText(player, MyApp.strings.getMovie_is_removed_from_fav(), Toast.LENGTH_SHORT).show();
                break;
            default:
                player.session.setFavoriteMovies(DataRepository.getInstance().getFavoriteMovies());
                Toast.makeText(player, MyApp.strings.getMovie_is_added_to_fav(), Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
