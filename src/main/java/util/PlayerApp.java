package util;

/**
 * An installed external video player: the package and the activity that plays a stream.
 */
public class PlayerApp {
    public final String packageName;
    public final String className;

    /**
     * findPlayer builds one only after finding the package installed.
     */
    public PlayerApp(String packageName, String className) {
        this.packageName = packageName;
        this.className = className;
    }
}
