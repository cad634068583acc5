/*
 * Abstract holder for three views of a layout, a LiveVerticalGridView and two TextViews, stored
 * once by the constructor as final fields; subclasses look the views up and pass them in.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import iptv.smartplayer.onlinetv.base.view.LiveVerticalGridView;

public abstract class FragmentSelectColorBinding extends ViewDataBinding {
    public static final int NO_INCLUDE_ID = 0;
    public final LiveVerticalGridView channelGrid;
    public final TextView subtitleView;
    public final TextView titleView;

    public FragmentSelectColorBinding(DataBindingComponent bindingComponent, View root, LiveVerticalGridView liveVerticalGridView, TextView textView, TextView textView2) {
        // The 0 tells ViewDataBinding that this layout observes no fields, so no field listeners
        // are created.
        super(bindingComponent, root, 0);
        this.channelGrid = liveVerticalGridView;
        this.titleView = textView;
        this.subtitleView = textView2;
    }
}
