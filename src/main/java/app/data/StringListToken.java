package app.data;

import java.util.List;

/**
 * Type token for lists of strings.
 */
class StringListToken extends reflect.TypeToken<List<String>> {
    public StringListToken() {}
}
