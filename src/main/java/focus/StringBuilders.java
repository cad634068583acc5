package focus;

/**
 * String helper that PlaylistRequestAction calls for its signature text.
 */
public final class StringBuilders {

    private StringBuilders() {
    }

    /** A StringBuilder that starts with the text. */
    public static StringBuilder newBuilder(String text) {
        // A null text makes the StringBuilder constructor throw NullPointerException.
        return new StringBuilder(text);
    }
}
