/*
 * Declares the views of a connect layout and a static inflate that builds that layout through
 * DataBindingUtil, which creates the matching binding for the inflated root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import eightbitlab.com.blurview.BlurView;

public abstract class FragmentConnectBinding extends ViewDataBinding {
    public static final int DEFAULT_ID = 0;
    public final BlurView blurView;
    public final ImageButton closeButton;
    public final View divider;
    public final RecyclerView listView;
    public final TextView titleText;

    /**
     * Parameter order differs from field order: divider comes last, after titleText. Positional
     * callers must follow the constructor, not the field list.
     */
    public FragmentConnectBinding(DataBindingComponent _bindingComponent, View _root, BlurView blurView, ImageButton closeButton, RecyclerView listView, TextView titleText, View divider) {
        super(_bindingComponent, _root, 0);
        this.blurView = blurView;
        this.closeButton = closeButton;
        this.listView = listView;
        this.titleText = titleText;
        this.divider = divider;
    }

    /** Inflates the layout fragment_connect and returns its binding. */
    public static FragmentConnectBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is passed through unchanged. With false, the caller must add the returned
        // root to a parent itself.
        return DataBindingUtil.inflate(inflater, 2131624005, parent, attachToParent);
    }
}
