/*
 * Collects the seven child views of a programme row plus its root, each stored once by the
 * constructor. The base class receives the root and 0 as its count of observed fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Views of one catch-up programme row (layout item_program_vertical).
 */
public abstract class ItemProgramVerticalBinding extends ViewDataBinding {
    public final ImageView archiveIcon;
    public final ImageView durationIcon;
    public final TextView durationText;
    public final TextView stopTimeText;
    public final TextView titleText;
    public final TextView selectedIndicator;
    public final TextView startTimeText;
    /**
     * Holds the same root passed to super, so it equals getRoot().
     */
    public final View root;

    /**
     * Arguments must come in this order: two images, then five texts from duration to start time.
     * A misordered call still compiles whenever the swapped views share a type.
     */
    public ItemProgramVerticalBinding(DataBindingComponent bindingComponent, View root, ImageView archiveIcon, ImageView durationIcon, TextView durationText, TextView stopTimeText, TextView titleText, TextView selectedIndicator, TextView startTimeText) {
        super(bindingComponent, root, 0);
        this.archiveIcon = archiveIcon;
        this.durationIcon = durationIcon;
        this.durationText = durationText;
        this.stopTimeText = stopTimeText;
        this.titleText = titleText;
        this.selectedIndicator = selectedIndicator;
        this.startTimeText = startTimeText;
        this.root = root;
    }
}
