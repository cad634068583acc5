package util;

/**
 * Stands for the decoder of the app's hidden constants (the licence backend's addresses and
 * keys). The hidden bytes are blanked in this copy and nothing is decoded: every constant is "".
 */
public final class StringDecoder {

    /**
     * No instances; only the static decode is used.
     */
    private StringDecoder() {
    }

    public static String decode(byte[] bytes) {
        return "";
    }
}
