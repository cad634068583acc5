package app.callback;

/**
 * A callback holder that R8 merged from several lambdas: kind selects the case, code is the int
 * argument and owner the screen it calls back. Kind 11 is the splash screen's activation dialog:
 * code is the dialog's code and owner the SplashActivity (read by ActivationClickListener).
 */
public class LockCallback implements app.ui.DialogActions {
    public final int code;
    public final int kind;
    public final Object owner;

    public LockCallback(int code, int kind, Object owner) {
        this.code = code;
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * The PIN dialog accepted the PIN. Kind 15: the movie category at position code opens (the
     * adult-category branch of CategorySelectListener kind 5).
     */
    @Override
    public void onConfirm() {
        switch (kind) {
            case 15: {
                app.movie.player.MovieListFragment fragment = (app.movie.player.MovieListFragment) owner;
                fragment.categoryIndex = code;
                fragment.refreshStreams();
                return;
            }
            default:
                return;
        }
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onReset() {
    }
}
