package iptv.smartplayer.onlinetv.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.leanback.widget.HorizontalGridView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Leanback horizontal grid of the home rows, days and seasons. With loop on, D-pad left on the first
 * item jumps to the last and right on the last to the first.
 */
public class LiveHorizontalGridView extends HorizontalGridView {
    /**
     * Wrapping is on for every instance until setLoop(false) is called.
     */
    private boolean loop = true;
    /** The leanback layout manager set up by the constructor; phone screens replace it. */
    private final RecyclerView.LayoutManager gridLayout;

    public LiveHorizontalGridView(Context context) {
        this(context, null);
    }

    public LiveHorizontalGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveHorizontalGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Captured right after super, so a later setLayoutManager is detected by comparing
        // identity.
        gridLayout = getLayoutManager();
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public boolean isLoop() {
        return loop;
    }

    /** Selects a position whether or not the leanback layout manager is still in place. */
    public void setSelectedPositionCompat(int position) {
        LiveVerticalGridView.GridViews.selectCompat(this, getLayoutManager() == gridLayout, position);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // After the layout manager has been swapped, D-pad keys go straight to the grid and never
        // wrap.
        if (loop && getLayoutManager() == gridLayout && LiveVerticalGridView.GridViews.wrap(this, event, KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_RIGHT)) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
