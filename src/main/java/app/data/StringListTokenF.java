package app.data;

import java.util.List;

/**
 * Type token for lists of strings.
 */
class StringListTokenF extends reflect.TypeToken<List<String>> {
    public StringListTokenF() {}
}
