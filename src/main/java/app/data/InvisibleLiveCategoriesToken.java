package app.data;

import java.util.List;

/**
 * Type token for lists of strings.
 */
class InvisibleLiveCategoriesToken extends reflect.TypeToken<List<String>> {
    /**
     * Gives Session the List<String> type for the hidden live category ids.
     */
    public InvisibleLiveCategoriesToken() {}
}
