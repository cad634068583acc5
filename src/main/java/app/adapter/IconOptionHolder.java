/*
 * ViewHolder for a settings row; binding starts null and the creating code must assign it before
 * use.
 */
package app.adapter;

import android.view.View;

import app.ui.binding.ItemSettingBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class IconOptionHolder extends RecyclerView.ViewHolder {
    public ItemSettingBinding binding;

    public IconOptionHolder(View itemView) {
        super(itemView);
    }
}
