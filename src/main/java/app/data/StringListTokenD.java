package app.data;

import java.util.List;

/**
 * Type token for lists of strings.
 */
class StringListTokenD extends reflect.TypeToken<List<String>> {
    public StringListTokenD() {}
}
