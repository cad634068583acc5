package app.data;

import java.util.List;

/**
 * Type token for lists of strings.
 */
class StringListToken extends reflection.GenericType<List<String>> {
    public StringListToken() {}
}
