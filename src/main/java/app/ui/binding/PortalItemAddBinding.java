package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the "add playlist" row of the playlist picker (layout portal_item_add).
 */
public abstract class PortalItemAddBinding extends ViewDataBinding {
    public final TextView titleText;

    /**
     * titleText is final and assigned once, from the only view argument.
     */
    public PortalItemAddBinding(DataBindingComponent bindingComponent, View root, TextView titleText) {
        super(bindingComponent, root, 0);
        this.titleText = titleText;
    }
}
