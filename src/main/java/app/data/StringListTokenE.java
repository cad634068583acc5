package app.data;

import java.util.List;

/**
 * Type token for lists of strings.
 */
class StringListTokenE extends reflection.GenericType<List<String>> {
    public StringListTokenE() {}
}
