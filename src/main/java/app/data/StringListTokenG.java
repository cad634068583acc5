package app.data;

import java.util.List;

/**
 * Type token for lists of strings.
 */
class StringListTokenG extends reflection.GenericType<List<String>> {
    public StringListTokenG() {}
}
