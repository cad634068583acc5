package app.data;

import java.util.List;

/**
 * Type token for lists of strings.
 */
class LockedChannelsToken extends reflect.TypeToken<List<String>> {
    /**
     * Gives Session the List<String> type for the locked channel names.
     */
    public LockedChannelsToken() {}
}
