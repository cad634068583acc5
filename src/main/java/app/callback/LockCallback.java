package app.callback;

/**
 * A callback holder for several screens: kind selects the case, code is the int
 * argument and owner the screen it calls back. Kind 11 is the splash screen's activation dialog:
 * code is the dialog's code and owner the SplashActivity (read by ActivationClickListener).
 */
public class LockCallback implements app.ui.DialogActions {
    public final int code;
    public final int kind;
    public final Object owner;
    public final Object item;

    /**
     * Item stays null here; the other constructor leaves code at 0.
     */
    public LockCallback(int code, int kind, Object owner) {
        this.code = code;
        this.kind = kind;
        this.owner = owner;
        this.item = null;
    }

    /** Kind 9: owner is the MovieListFragment and item the locked movie (ClickHandler kind 15). */
    public LockCallback(Object owner, Object item, int kind) {
        this.code = 0;
        this.kind = kind;
        this.owner = owner;
        this.item = item;
    }

    /**
     * The PIN dialog accepted the PIN. Kind 15: the movie category at position code opens (the
     * adult-category branch of CategorySelectListener kind 5).
     */
    @Override
    public void onConfirm() {
        // Kinds other than 9 and 15 do nothing when the PIN is accepted.
        switch (kind) {
            case 9:
                // A correct PIN opens the movie's details, as an unlocked movie does.
                app.movie.player.MovieListFragment.showMovieDetails((app.movie.player.MovieListFragment) owner, (iptv.smartplayer.onlinetv.models.MovieModel) item);
                return;
            case 15: {
                app.movie.player.MovieListFragment fragment = (app.movie.player.MovieListFragment) owner;
                // The position is stored before the refresh, so the fragment switches to the
                // category that was chosen.
                fragment.categoryIndex = code;
                fragment.refreshStreams();
                return;
            }
            default:
                return;
        }
    }

    /**
     * Cancel and reset do nothing for every kind; the locked item simply stays closed.
     */
    @Override
    public void onCancel() {
    }

    @Override
    public void onReset() {
    }
}
