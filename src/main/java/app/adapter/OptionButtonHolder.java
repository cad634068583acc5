package app.adapter;

import android.view.View;

import app.ui.binding.ItemConnectBinding;

import androidx.recyclerview.widget.RecyclerView;

// View holder for an option row shown as a single button; holds the row's binding.
public final class OptionButtonHolder extends RecyclerView.ViewHolder {
    /**
     * Assigned by the adapter right after construction. It is null until then.
     */
    public ItemConnectBinding binding;
    /**
     * Only stores the view. Reading binding before the adapter assigns it throws
     * NullPointerException.
     */
    public OptionButtonHolder(View view) {
        super(view);
    }
}
