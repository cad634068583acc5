package app.data;

import java.util.List;

/**
 * Type token for lists of strings.
 */
class StringListTokenB extends reflect.TypeToken<List<String>> {
    public StringListTokenB() {}
}
