/*
 * Holds a row view and its ItemEpgBinding, which EpgListAdapter assigns right after construction.
 */
package app.adapter;

import android.view.View;

import app.ui.binding.ItemEpgBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class EpgTitleHolder extends RecyclerView.ViewHolder {
    public ItemEpgBinding binding;

    public EpgTitleHolder(View view) {
        super(view);
    }
}
