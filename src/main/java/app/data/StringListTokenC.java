package app.data;

import java.util.List;

/**
 * Type token for lists of strings.
 */
class StringListTokenC extends reflection.GenericType<List<String>> {
    public StringListTokenC() {}
}
