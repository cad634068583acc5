package app.sync;

import android.view.KeyEvent;

import androidx.fragment.app.u_2;

public abstract class KeyEventFragment extends u_2 {
    /**
     * Defaults to false so back presses are left to other handlers.
     */
    public boolean consumesBack() {
        return false;
    }

    public abstract boolean handleKeyEvent(KeyEvent keyEvent);

    public abstract boolean isKeyHandlingEnabled();
}
