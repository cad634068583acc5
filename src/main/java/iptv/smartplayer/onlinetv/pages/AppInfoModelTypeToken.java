package iptv.smartplayer.onlinetv.pages;

import iptv.smartplayer.onlinetv.models.AppInfoModel;

import u3.a_2;

/**
 * A Gson type token for AppInfoModel, used to parse the saved app info.
 */
class AppInfoModelTypeToken extends a_2<AppInfoModel> {
    public AppInfoModelTypeToken() {}
}
