/*
 * Holds one layout's EditText and LiveVerticalGridView as final fields, assigned once from a
 * subclass constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import iptv.smartplayer.onlinetv.base.view.LiveVerticalGridView;

public abstract class FragmentSearchBinding extends ViewDataBinding {
    public static final int NO_INCLUDE_ID = 0;
    public final LiveVerticalGridView channelGrid;
    public final EditText searchField;

    /**
     * The parameters named editText and verticalGridView fill searchField and channelGrid, with
     * the EditText coming first.
     */
    public FragmentSearchBinding(DataBindingComponent bindingComponent, View root, EditText editText, LiveVerticalGridView verticalGridView) {
        super(bindingComponent, root, 0);
        this.searchField = editText;
        this.channelGrid = verticalGridView;
    }
}
