package app.movie.player;

import iptv.smartplayer.onlinetv.pages.movie.MovieCreditActivity;

/**
 * Listener object of MovieCreditActivity's credit list (SelectableListAdapter kind 3): the item
 * listeners reach the activity through it, focus to onCreditSelected and click to showCredit.
 */
public final class MovieCreditListener {
    /**
     * Holds the activity strongly, so this object must not outlive that activity.
     */
    public final MovieCreditActivity activity;

    public MovieCreditListener(MovieCreditActivity activity) {
        this.activity = activity;
    }
}
