package app.data;

import java.util.List;

/**
 * Type token for lists of strings.
 */
class InvisibleVodCategoriesToken extends reflect.TypeToken<List<String>> {
    /**
     * Gives Session the List<String> type for the hidden VOD category ids.
     */
    public InvisibleVodCategoriesToken() {}
}
