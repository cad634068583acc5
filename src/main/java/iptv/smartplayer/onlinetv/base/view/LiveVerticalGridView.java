package iptv.smartplayer.onlinetv.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Leanback vertical grid of the live, catch-up and VOD lists. With loop on, D-pad up on the first
 * row jumps to the last item and down on the last row to the first. On phones the screens swap in
 * a plain LayoutManager, and setSelectedPositionCompat then scrolls and focuses instead.
 */
public class LiveVerticalGridView extends VerticalGridView {
    /**
     * Wrapping is on for every instance until setLoop(false) is called.
     */
    private boolean loop = true;
    /** The leanback layout manager set up by the constructor; phone screens replace it. */
    private final RecyclerView.LayoutManager gridLayout;

    public LiveVerticalGridView(Context context) {
        this(context, null);
    }

    public LiveVerticalGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveVerticalGridView(Context context, AttributeSet attrs, int defStyle) {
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
        GridViews.selectCompat(this, getLayoutManager() == gridLayout, position);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // After the layout manager has been swapped, D-pad keys go straight to the grid and never
        // wrap.
        if (loop && getLayoutManager() == gridLayout && GridViews.wrap(this, event, KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_DOWN)) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /** Helpers shared with LiveHorizontalGridView. */
    static final class GridViews {
        private GridViews() {
        }

        static void selectCompat(androidx.leanback.widget.BaseGridView grid, boolean leanbackLayout, int position) {
            if (leanbackLayout) {
                grid.setSelectedPosition(position);
                return;
            }
            // A plain layout manager has no leanback selection, so the item is scrolled to and
            // then given focus.
            grid.scrollToPosition(position);
            // Posted because the view holder exists only after the scroll is laid out. If it is
            // still missing, focus stays where it was.
            grid.post(() -> {
                RecyclerView.ViewHolder holder = grid.findViewHolderForAdapterPosition(position);
                if (holder != null) {
                    holder.itemView.requestFocus();
                }
            });
        }

        /** Moves the selection from one end to the other; true when the key was used. */
        static boolean wrap(androidx.leanback.widget.BaseGridView grid, KeyEvent event, int backKey, int forwardKey) {
            RecyclerView.Adapter<?> adapter = grid.getAdapter();
            // Only key-down counts, and the matching key-up goes to the grid. Lists of 0 or 1
            // items never wrap.
            if (event.getAction() != KeyEvent.ACTION_DOWN || adapter == null || adapter.getItemCount() < 2) {
                return false;
            }
            // For example, with 10 items last is 9: forward on 9 selects 0, and back on 0 selects
            // 9.
            int last = adapter.getItemCount() - 1;
            int selected = grid.getSelectedPosition();
            if (event.getKeyCode() == forwardKey && selected == last) {
                grid.setSelectedPosition(0);
                return true;
            }
            if (event.getKeyCode() == backKey && selected == 0) {
                grid.setSelectedPosition(last);
                return true;
            }
            // Any other key or position is left to the grid's normal handling.
            return false;
        }
    }
}
