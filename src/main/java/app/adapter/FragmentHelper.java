package app.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

/**
 * The transaction step used when a dialog with the same tag already exists: the old one is
 * removed, the transaction goes on the back stack under the given name, and it is committed.
 * The method names are the ones the callers use; all do the same.
 */
public final class FragmentHelper {
    private FragmentHelper() {
    }

    public static int showFragment(FragmentTransaction transaction, Fragment existing, String name, boolean allowStateLoss) {
        transaction.remove(existing);
        transaction.addToBackStack(name);
        return allowStateLoss ? transaction.commitAllowingStateLoss() : transaction.commit();
    }

    public static int removeFragment(FragmentTransaction transaction, Fragment existing, String name, boolean allowStateLoss) {
        return showFragment(transaction, existing, name, allowStateLoss);
    }

    public static int removeExisting(FragmentTransaction transaction, Fragment existing, String name, boolean allowStateLoss) {
        return showFragment(transaction, existing, name, allowStateLoss);
    }

    public static int removeAndCommit(FragmentTransaction transaction, Fragment existing, String name, boolean allowStateLoss) {
        return showFragment(transaction, existing, name, allowStateLoss);
    }

    public static int commitRemoval(FragmentTransaction transaction, Fragment existing, String name, boolean allowStateLoss) {
        return showFragment(transaction, existing, name, allowStateLoss);
    }

    public static int commit(FragmentTransaction transaction, Fragment existing, String name, boolean allowStateLoss) {
        return showFragment(transaction, existing, name, allowStateLoss);
    }

    /** Appends both strings to the builder and returns its text. */
    public static String concat(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }

    /** The message text followed by the number. */
    public static String concat(int value, String text) {
        return text + value;
    }
}
