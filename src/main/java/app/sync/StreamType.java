/*
 * Names the three stream kinds used to tag categories, with display labels.
 */
package app.sync;

import java.io.Serializable;

public enum StreamType implements Serializable {
    LIVE,
    VOD,
    SERIES;

    @Override // java.lang.Enum
    public final String toString() {
        int ordinal = ordinal();
        if (ordinal != 0 && ordinal != 1 && ordinal != 2) {
            throw new IncompatibleClassChangeError();
        }
        // LIVE gives "Live", VOD gives "VOD", SERIES gives "Series".
        return ordinal != 0 ? ordinal != 1 ? "Series" : "VOD" : "Live";
    }
}
