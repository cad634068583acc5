package app.sync;

import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

public abstract class KeyEventFragment extends Fragment {
    /**
     * Defaults to false so back presses are left to other handlers.
     */
    public boolean consumesBack() {
        return false;
    }

    public abstract boolean handleKeyEvent(KeyEvent keyEvent);

    public abstract boolean restoreFocus();

    /**
     * True while the fragment is added to its activity; MainActivity pushes a fragment that is
     * not yet added onto the back stack.
     */
    public boolean isActive() {
        return isAdded();
    }
}
