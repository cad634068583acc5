package app.data;

import java.util.List;

/**
 * Type token for lists of strings.
 */
class StringListTokenE extends reflect.TypeToken<List<String>> {
    public StringListTokenE() {}
}
