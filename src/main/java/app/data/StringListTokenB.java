package app.data;

import java.util.List;

/**
 * Type token for lists of strings.
 */
class StringListTokenB extends reflection.GenericType<List<String>> {
    public StringListTokenB() {}
}
