/*
 * Reports a playlist row gaining focus to the adapter's CategorySelectListener with a null URL,
 * the row position and false, which tells it apart from the click callback that passes true. Both
 * type branches behave the same, and losing focus triggers no callback.
 */
package app.adapter;

import android.view.View;

import app.settings.CategorySelectListener;

public final class PlaylistFocusListener implements View.OnFocusChangeListener {
    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        CategorySelectListener listener;
        PlaylistAdapter adapter;
        switch (this.type) {
        case 0:
            adapter = this.adapter;
            if (hasFocus) {
                listener = adapter.listener;
                listener.onResult(null, this.position, false);
                return;
            }
            adapter.getClass();
            break;
        default:
            adapter = this.adapter;
            if (hasFocus) {
                listener = adapter.listener;
                listener.onResult(null, this.position, false);
                return;
            }
            adapter.getClass();
            break;
        }
    }

    public final PlaylistAdapter adapter;
    public final int position;
    /**
     * Selects a switch branch, but both branches do the same, so no value changes the behaviour.
     */
    public final int type;

    public PlaylistFocusListener(PlaylistAdapter adapter, int position, int type) {
        this.type = type;
        this.adapter = adapter;
        this.position = position;
    }
}
