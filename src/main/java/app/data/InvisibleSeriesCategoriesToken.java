package app.data;

import java.util.List;

/**
 * Type token for lists of strings.
 */
class InvisibleSeriesCategoriesToken extends reflect.TypeToken<List<String>> {
    /**
     * Gives Session the List<String> type for the hidden series category ids.
     */
    public InvisibleSeriesCategoriesToken() {}
}
