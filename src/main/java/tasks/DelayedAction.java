package tasks;

import android.view.View;

import androidx.leanback.widget.BaseGridView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Posted with a short delay when a screen comes back: selects the remembered position in the
 * list and gives it focus. kind tells which screen posted it (3 movies, 4 search/home, 5 series);
 * all do the same.
 */
public final class DelayedAction implements Runnable {
    /**
     * owner and kind are stored but run() reads neither.
     */
    public final Object owner;
    public final View view;
    public final int position;
    public final int kind;

    public DelayedAction(Object owner, View view, int position, int kind) {
        this.owner = owner;
        this.view = view;
        this.position = position;
        this.kind = kind;
    }

    /**
     * The LinearLayoutManager test comes first. A BaseGridView is also a RecyclerView, and it
     * reaches setSelectedPosition only because its manager fails that test. A view that is neither
     * only gets focus.
     */
    @Override
    public final void run() {
        // Phones give the grid views a plain LinearLayoutManager; only leanback's own manager
        // takes a selected position.
        if (view instanceof RecyclerView && ((RecyclerView) view).getLayoutManager() instanceof LinearLayoutManager) {
            ((RecyclerView) view).scrollToPosition(position);
        } else if (view instanceof BaseGridView) {
            ((BaseGridView) view).setSelectedPosition(position);
        }
        // The row itself takes focus when it is laid out; otherwise the list does.
        RecyclerView.ViewHolder holder = view instanceof RecyclerView ? ((RecyclerView) view).findViewHolderForAdapterPosition(position) : null;
        // A position past the adapter's end also gives no holder.
        if (holder != null) {
            holder.itemView.requestFocus();
        } else {
            view.requestFocus();
        }
    }
}
