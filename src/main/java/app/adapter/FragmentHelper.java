package app.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

/**
 * The transaction step used when a dialog with the same tag already exists: the old one is
 * removed, the transaction goes on the back stack under the given name, and it is committed.
 */
public final class FragmentHelper {
    private FragmentHelper() {
    }

    /**
     * Returns the identifier from commit. allowStateLoss selects commitAllowingStateLoss, which
     * does not throw IllegalStateException once the host's state is saved.
     */
    public static int removeExisting(FragmentTransaction transaction, Fragment existing, String name, boolean allowStateLoss) {
        transaction.remove(existing);
        transaction.addToBackStack(name);
        return allowStateLoss ? transaction.commitAllowingStateLoss() : transaction.commit();
    }

    /** Appends both strings to the builder and returns its text. */
    public static String concat(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }

    /** The message text followed by the number. */
    public static String concat(int value, String text) {
        // The text comes first: concat(-1, "Input was: ") gives "Input was: -1".
        return text + value;
    }
}
