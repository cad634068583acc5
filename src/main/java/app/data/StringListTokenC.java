package app.data;

import java.util.List;

/**
 * Type token for lists of strings.
 */
class StringListTokenC extends reflect.TypeToken<List<String>> {
    public StringListTokenC() {}
}
