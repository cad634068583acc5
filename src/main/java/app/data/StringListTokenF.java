package app.data;

import java.util.List;

/**
 * Type token for lists of strings.
 */
class StringListTokenF extends reflection.GenericType<List<String>> {
    public StringListTokenF() {}
}
