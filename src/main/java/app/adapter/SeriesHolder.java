/*
 * Holds a card view used for series; its binding is assigned after construction.
 */
package app.adapter;

import android.view.View;

import app.ui.binding.ItemHomeVodBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class SeriesHolder extends RecyclerView.ViewHolder {
    public ItemHomeVodBinding binding;

    public SeriesHolder(View itemView) {
        super(itemView);
    }
}
