/*
 * Delivers one value as Object and leaves its type to the caller.
 */
package app.network;

public interface ValueCallback {
    void onValue(Object content);
}
