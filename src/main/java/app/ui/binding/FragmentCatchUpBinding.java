/*
 * Holds fifteen views that subclasses resolve: three vertical grids, one horizontal grid, a
 * ViewSwitcher, a ScrollView, an ImageView and eight TextViews. The constructor registers no
 * observable fields with ViewDataBinding and only stores the references. Every field is final, so
 * each view is fixed for the binding's lifetime.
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
 * Views of the catch-up tab (layout fragment_catch_up): category, channel, day and programme
 * lists, the loading switcher and the selected programme's details.
 */
public abstract class FragmentCatchUpBinding extends ViewDataBinding {
    /**
     * Declared as an ImageView, whatever its name suggests.
     */
    public final ImageView durationLayout;
    public final LiveVerticalGridView categoryList;
    public final LiveVerticalGridView channelList;
    public final LiveHorizontalGridView dayList;
    public final LiveVerticalGridView programList;
    public final ScrollView detailsLayout;
    public final TextView durationText;
    public final TextView titleText;
    public final TextView channelName;
    public final TextView descriptionText;
    public final TextView endTime;
    public final TextView programTitle;
    /**
     * Declared as a TextView, not as a container.
     */
    public final TextView programTimeLayout;
    public final TextView startTime;
    public final ViewSwitcher flipper;

    /**
     * Parameter order matches field order. Eight arguments share the TextView type, so swapping
     * two compiles silently and only shows as the wrong text in the wrong view.
     */
    public FragmentCatchUpBinding(DataBindingComponent bindingComponent, View root, ImageView durationLayout, LiveVerticalGridView categoryList, LiveVerticalGridView channelList, LiveHorizontalGridView dayList, LiveVerticalGridView programList, ScrollView detailsLayout, TextView durationText, TextView titleText, TextView channelName, TextView descriptionText, TextView endTime, TextView programTitle, TextView programTimeLayout, TextView startTime, ViewSwitcher flipper) {
        super(bindingComponent, root, 0);
        this.durationLayout = durationLayout;
        this.categoryList = categoryList;
        this.channelList = channelList;
        this.dayList = dayList;
        this.programList = programList;
        this.detailsLayout = detailsLayout;
        this.durationText = durationText;
        this.titleText = titleText;
        this.channelName = channelName;
        this.descriptionText = descriptionText;
        this.endTime = endTime;
        this.programTitle = programTitle;
        this.programTimeLayout = programTimeLayout;
        this.startTime = startTime;
        this.flipper = flipper;
    }
}
