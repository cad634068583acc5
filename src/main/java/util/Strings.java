package util;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * Small helpers shared by several call sites.
 */
public final class Strings {

    private Strings() {
    }

    /** prefix followed by the tag, e.g. for "invalid tag" messages. */
    public static String concat(Object tag, String prefix) {
        // The prefix comes before the tag, the reverse of the argument order. A null tag prints
        // "null".
        return prefix + tag;
    }

    /** A new transaction of the fragment manager (the second argument is the same manager). */
    public static FragmentTransaction newTransaction(FragmentManager fragmentManager, FragmentManager same) {
        // The second manager is not read.
        return fragmentManager.beginTransaction();
    }
}
