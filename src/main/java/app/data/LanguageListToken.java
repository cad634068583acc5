package app.data;

import iptv.smartplayer.onlinetv.models.LanguageModel;

import java.util.List;

/**
 * Type token for lists of language models.
 */
class LanguageListToken extends reflection.GenericType<List<LanguageModel>> {
    public LanguageListToken() {}
}
