/*
 * ViewHolder for a subtitle colour swatch; binding starts null and the creating code must assign
 * it.
 */
package app.adapter;

import android.view.View;

import app.ui.binding.ItemSubtitleColorBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class SwatchHolder extends RecyclerView.ViewHolder {
    public ItemSubtitleColorBinding binding;

    public SwatchHolder(View itemView) {
        super(itemView);
    }
}
