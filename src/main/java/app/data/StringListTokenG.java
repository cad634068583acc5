package app.data;

import java.util.List;

/**
 * Type token for lists of strings.
 */
class StringListTokenG extends reflect.TypeToken<List<String>> {
    /**
     * Java keeps the superclass type argument List<String> readable at runtime.
     */
    public StringListTokenG() {}
}
