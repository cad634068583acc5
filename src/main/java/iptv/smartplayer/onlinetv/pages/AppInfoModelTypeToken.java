/*
 * Carries the AppInfoModel type for Gson when SplashActivity restores saved info.
 */
package iptv.smartplayer.onlinetv.pages;

import iptv.smartplayer.onlinetv.models.AppInfoModel;

import reflect.TypeToken;

class AppInfoModelTypeToken extends TypeToken<AppInfoModel> {
    public AppInfoModelTypeToken() {}
}
