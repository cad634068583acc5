package menu;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import iptv.smartplayer.onlinetv.pages.MainActivity;

/**
 * Posted by MainActivity.toggleMenu 100 ms after the state flip. Kind 0 (content expanded) shows
 * the narrow icon list and hides the titled list; kind 1 (menu open) shows the titled list and
 * moves focus to the current tab's row.
 */
public final class MenuRunnable implements Runnable {
    public final MainActivity activity;
    public final int kind;

    public MenuRunnable(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Runs 100 ms after being posted; without a binding there are no lists to change.
        if (activity.binding == null) {
            return;
        }
        // Read when run, not when posted, so the latest toggle decides.
        boolean hidden = activity.menuHidden;
        switch (kind) {
            case 0:
                activity.binding.groupList.setVisibility(View.GONE);
                // INVISIBLE keeps the list's space in the layout; GONE gives it up.
                activity.binding.channelList.setVisibility(hidden ? View.INVISIBLE : View.VISIBLE);
                return;
            default:
                activity.binding.channelList.setVisibility(View.GONE);
                RecyclerView list = activity.binding.groupList;
                list.setVisibility(hidden ? View.INVISIBLE : View.VISIBLE);
                if (hidden) {
                    return;
                }
                list.scrollToPosition(MainActivity.tabIndex);
                // Null while the row is not laid out yet; then the list itself takes focus.
                RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(MainActivity.tabIndex);
                if (holder != null) {
                    holder.itemView.requestFocus();
                } else {
                    list.requestFocus();
                }
        }
    }
}
