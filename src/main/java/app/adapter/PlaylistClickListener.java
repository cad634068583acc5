/*
 * Reports a click on a playlist row to the adapter's CategorySelectListener, with true as the last
 * argument. Type 0 passes a null URL, and any other type passes the AppInfoModel.UrlModel found at
 * position in adapter.items.
 */
package app.adapter;

import android.view.View;

import app.settings.CategorySelectListener;

import iptv.smartplayer.onlinetv.models.AppInfoModel;

public final class PlaylistClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        CategorySelectListener listener;
        switch (this.type) {
        case 0:
            listener = this.adapter.listener;
            listener.onResult(null, this.position, true);
            break;
        default:
            listener = adapter.listener;
            // position is captured at bind time, so items must still hold an entry at that index
            // when the click arrives.
            AppInfoModel.UrlModel url = (AppInfoModel.UrlModel) adapter.items.get(this.position);
            int pos = this.position;
            listener.onResult(url, pos, true);
            break;
        }
    }

    public final int position;

    public final PlaylistAdapter adapter;

    public final int type;

    public PlaylistClickListener(PlaylistAdapter adapter, int position, int type) {
        this.type = type;
        this.adapter = adapter;
        this.position = position;
    }
}
