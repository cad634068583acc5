package app.adapter;

import android.view.View;

import app.ui.binding.ItemProgramVerticalBinding;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder for a catch-up programme; binding is set after construction.
 */
public final class CatchupEpgHolder extends RecyclerView.ViewHolder {
    public ItemProgramVerticalBinding binding;

    /**
     * binding stays null until assigned, and CardFocusListener kind 3 reads it on every focus
     * change.
     */
    public CatchupEpgHolder(View itemView) {
        super(itemView);
    }
}
