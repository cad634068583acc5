package app.data;

import java.util.List;

/**
 * Type token for lists of strings.
 */
class LockedCategoriesToken extends reflect.TypeToken<List<String>> {
    /**
     * Provides the List<String> element type for reading locked category lists.
     */
    public LockedCategoriesToken() {}
}
