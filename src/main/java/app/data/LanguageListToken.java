package app.data;

import iptv.smartplayer.onlinetv.models.LanguageModel;

import java.util.List;

/**
 * Type token for lists of language models.
 */
class LanguageListToken extends reflect.TypeToken<List<LanguageModel>> {
    /**
     * Java keeps the superclass type argument List<LanguageModel> readable at runtime.
     */
    public LanguageListToken() {}
}
