/*
 * On confirmation, sends an encrypted JSON request about one playlist entry. The payload carries
 * the lower-cased MAC address, the playlist id, the app type and the app version. It is sent with
 * six hashes built from a device key, an app tag and one shared timestamp. The activity is then
 * set as the request's callback. If the entry's position is the stored selection, the selection is
 * cleared in preferences, on the activity and in the adapter.
 */
package app.playlist;

import android.content.SharedPreferences;

import crypto.CryptoUtils;

import app.adapter.PlaylistAdapter;

import iptv.smartplayer.onlinetv.app.MyApp;
import iptv.smartplayer.onlinetv.models.AppInfoModel;
import iptv.smartplayer.onlinetv.pages.playlist.PlaylistActivity;

import app.sync.AdultIds;

import app.network.JsonRequestSender;

import org.json.JSONObject;

import focus.StringBuilders;

import app.ui.ConfirmCallback;
import app.ui.ConfirmDialog;

import util.ChannelCatalog;

public final class PlaylistRequestAction implements ConfirmCallback {
    public final PlaylistActivity activity;
    public final ConfirmDialog callback;
    public final AppInfoModel.UrlModel urlModel;
    public final int position;

    public PlaylistRequestAction(PlaylistActivity activity, ConfirmDialog callback, AppInfoModel.UrlModel urlModel, int position) {
        this.activity = activity;
        this.callback = callback;
        this.urlModel = urlModel;
        this.position = position;
    }

    @Override
    public void onPlayNext() {
        callback.dismiss();
        PlaylistActivity act = activity;
        // With app type T and version V, appTag is "T_V".
        String appTag = act.settings.getAppType() + "_" + MyApp.appVersion;
        String macAddress = act.settings.getMacAddress().toLowerCase();
        String id = urlModel.getId();
        String userId = act.settings.getAppType();
        String version = MyApp.appVersion;
        JSONObject payload = new JSONObject();
        // JSONObject.put declares JSONException, and any such failure is dropped, so the payload
        // is sent with whichever keys were set.
        try {
            payload.put("mac_address", macAddress);
            payload.put("playlist_id", id);
            payload.put("app_type", userId);
            payload.put("version", version);
        } catch (Exception ignored) {
        }
        // This serialized text is what gets encrypted and sent as the first request argument.
        String ct = CryptoUtils.toJsonString(payload);
        // Reading the time once keeps every timestamped hash below tied to the same instant.
        long currentTimeMillis = System.currentTimeMillis();
        String deviceKey = ChannelCatalog.getKey(act);
        StringBuilder sb = StringBuilders.newBuilder(deviceKey);
        // The value appended is three times the millis, written as decimal digits; for example,
        // 1000 ms appends "3000".
        sb.append(3 * currentTimeMillis);
        // Line breaks are removed from each hash so every value is sent as a single line.
        String aa = CryptoUtils.hash(sb.toString()).replaceAll("[\\n\\r]", "");
        StringBuilder tagBuilder = new StringBuilder();
        tagBuilder.append(deviceKey);
        tagBuilder.append("___");
        tagBuilder.append(appTag);
        String ab = CryptoUtils.hash(tagBuilder.toString()).replaceAll("[\\n\\r]", "");
        StringBuilder tagTimeBuilder = new StringBuilder();
        tagTimeBuilder.append(deviceKey);
        tagTimeBuilder.append("___");
        tagTimeBuilder.append(appTag);
        tagTimeBuilder.append("__");
        tagTimeBuilder.append(currentTimeMillis);
        String ag = CryptoUtils.hash(tagTimeBuilder.toString()).replaceAll("[\\n\\r]", "");
        StringBuilder keyTimeBuilder = new StringBuilder();
        keyTimeBuilder.append(deviceKey);
        keyTimeBuilder.append(currentTimeMillis);
        String ah = CryptoUtils.hash(keyTimeBuilder.toString()).replaceAll("[\\n\\r]", "");
        String ai = CryptoUtils.hash(deviceKey).replaceAll("[\\n\\r]", "");
        // aj comes from hashRaw instead of hash, giving a second digest of the same key next to
        // ai.
        String aj = CryptoUtils.hashRaw(deviceKey).replaceAll("[\\n\\r]", "");
        JsonRequestSender request = new JsonRequestSender(act, 2000);
        request.sendRequest(CryptoUtils.encrypt(ct), AdultIds.prefixC, aa, ab, ag, ah, ai, aj);
        request.callback = act;
        // clear the stored selection when it points at this playlist
        if (position == act.playlistPosition) {
            // If prefs is null, only the in-memory selection is reset.
            SharedPreferences preferences = act.settings.prefs;
            if (preferences != null) {
                SharedPreferences.Editor edit = preferences.edit();
                // -1 marks "no playlist selected", the same value set on the activity and the
                // adapter below.
                edit.putInt("playlist_position", -1);
                edit.apply();
            }
            act.playlistPosition = -1;
            PlaylistAdapter adapter = act.playlistAdapter;
            // The old index is kept so it can still be passed to adapter.notifyItemChanged after selectedPosition
            // is reset.
            int previousPosition = adapter.selectedPosition;
            adapter.selectedPosition = -1;
            adapter.notifyItemChanged(previousPosition);
        }
    }

    @Override
    public void onExit() {
    }
}
