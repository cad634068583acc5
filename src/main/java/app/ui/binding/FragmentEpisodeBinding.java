/*
 * Stores a close button, a RecyclerView and two TextViews for subclasses. It also offers a static
 * inflate that builds the layout through DataBindingUtil, so the matching binding is created for
 * the new root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentEpisodeBinding extends ViewDataBinding
{
    public static final int rootIndex;
    public final ImageButton closeButton;
    public final RecyclerView itemList;
    public final TextView titleText;
    public final TextView subtitleText;

    static {
        // Assigned once here and final afterwards, so it always reads 0.
        rootIndex = 0;
    }

    public FragmentEpisodeBinding(final Object bindingComponent, final View view, final ImageButton closeButton, final RecyclerView itemList, final TextView titleText, final TextView subtitleText) {
        // bindingComponent is typed Object and passed on as is. The 0 means no observable fields
        // are tracked.
        super(bindingComponent, view, 0);
        this.closeButton = closeButton;
        this.itemList = itemList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /** Inflates the layout fragment_episode and returns its binding. */
    public static FragmentEpisodeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, 2131624007, parent, attachToParent);
    }
}
