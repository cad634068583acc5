/*
 * Holds one handler that can be changed, so it can be set or swapped after the listeners are
 * built.
 */
package app.network;

import callbacks.CallbackWrapper;

public final class ResultHolder {
    public CallbackWrapper handler;
}
