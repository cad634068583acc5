package app.data;

import java.util.List;

/**
 * Type token for lists of strings.
 */
class StringListTokenD extends reflection.GenericType<List<String>> {
    public StringListTokenD() {}
}
