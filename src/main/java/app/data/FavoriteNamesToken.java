package app.data;

import java.util.List;

/**
 * Type token for lists of strings.
 */
class FavoriteNamesToken extends reflect.TypeToken<List<String>> {
    /**
     * Gives Session the List<String> type for the favourite channel, movie and series lists.
     */
    public FavoriteNamesToken() {}
}
