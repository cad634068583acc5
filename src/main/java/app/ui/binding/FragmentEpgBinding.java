/*
 * Holds fourteen views for subclasses that resolve them: one horizontal and one vertical grid, a
 * ViewSwitcher, a ScrollView, two ImageViews, seven TextViews and one plain View. The constructor
 * registers no observable fields with ViewDataBinding and only stores the references in final
 * fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import iptv.smartplayer.onlinetv.base.view.LiveHorizontalGridView;
import iptv.smartplayer.onlinetv.base.view.LiveVerticalGridView;

/**
 * Views of one channel's archive screen (layout fragment_epg): day and programme lists, the
 * loading switcher and the selected programme's details.
 */
public abstract class FragmentEpgBinding extends ViewDataBinding {
    /**
     * Declared as an ImageView, whatever its name suggests.
     */
    public final ImageView durationLayout;
    public final LiveHorizontalGridView dayGrid;
    public final LiveVerticalGridView epgGrid;
    public final ScrollView detailsLayout;
    public final ImageView channelLogo;
    public final TextView durationText;
    public final TextView channelName;
    public final TextView descriptionText;
    public final TextView stopTimeText;
    public final TextView titleText;
    /**
     * Declared as a TextView, not as a container.
     */
    public final TextView timeLayout;
    public final TextView startTimeText;
    public final ViewSwitcher loadingSwitcher;
    /**
     * Typed only as View, so callers must cast it before using anything beyond View's own methods.
     */
    public final View actionButton;

    /**
     * Parameters follow field order. Seven of them are TextViews and two are ImageViews, so
     * swapped arguments of the same type still compile.
     */
    public FragmentEpgBinding(DataBindingComponent bindingComponent, View root, ImageView durationLayout, LiveHorizontalGridView dayGrid, LiveVerticalGridView epgGrid, ScrollView detailsLayout, ImageView channelLogo, TextView durationText, TextView channelName, TextView descriptionText, TextView stopTimeText, TextView titleText, TextView timeLayout, TextView startTimeText, ViewSwitcher loadingSwitcher, View actionButton) {
        super(bindingComponent, root, 0);
        this.durationLayout = durationLayout;
        this.dayGrid = dayGrid;
        this.epgGrid = epgGrid;
        this.detailsLayout = detailsLayout;
        this.channelLogo = channelLogo;
        this.durationText = durationText;
        this.channelName = channelName;
        this.descriptionText = descriptionText;
        this.stopTimeText = stopTimeText;
        this.titleText = titleText;
        this.timeLayout = timeLayout;
        this.startTimeText = startTimeText;
        this.loadingSwitcher = loadingSwitcher;
        this.actionButton = actionButton;
    }
}
