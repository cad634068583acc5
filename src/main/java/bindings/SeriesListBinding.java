/*
 * Abstract holder of the series tab's views, kept as final fields set once in the constructor.
 * Both lists are LiveVerticalGridView, so with loop on, the D-pad wraps between their first and
 * last items.
 */
package bindings;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import iptv.smartplayer.onlinetv.base.view.CustomSpinner;
import iptv.smartplayer.onlinetv.base.view.LiveVerticalGridView;

/**
 * Views of the series tab (layout fragment_series): search field, sort spinner, category list
 * and series grid.
 */
public abstract class SeriesListBinding extends ViewDataBinding {
    /**
     * categoryList and seriesGrid have the same type, so the compiler cannot catch swapped
     * arguments: the first grid passed becomes categoryList and the second seriesGrid.
     */
    public final LiveVerticalGridView categoryList;
    public final EditText searchInput;
    public final LiveVerticalGridView seriesGrid;
    public final CustomSpinner sortSpinner;
    public final TextView titleText;

    public SeriesListBinding(DataBindingComponent bindingComponent, View root, LiveVerticalGridView categoryList, EditText searchInput, LiveVerticalGridView seriesGrid, CustomSpinner sortSpinner, TextView titleText) {
        // The 0 means this binding observes no fields.
        super(bindingComponent, root, 0);
        this.categoryList = categoryList;
        this.searchInput = searchInput;
        this.seriesGrid = seriesGrid;
        this.sortSpinner = sortSpinner;
        this.titleText = titleText;
    }
}
