/*
 * Abstract holder for five views of a settings layout: a button, a container, a RecyclerView and
 * two TextViews. The constructor sets each once; subclasses look the views up and pass them in.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentSettingsBinding extends ViewDataBinding {
    public static final int DEFAULT_ID = 0;
    public final AppCompatButton actionButton;
    public final ConstraintLayout contentLayout;
    public final RecyclerView itemList;
    public final TextView titleText;
    public final TextView subtitleText;
    /** Same button as actionButton (DispatchTask sets the premium offer text on it under this name). */

    public FragmentSettingsBinding(DataBindingComponent _bindingComponent, View _root, AppCompatButton actionButton, ConstraintLayout contentLayout, RecyclerView itemList, TextView titleText, TextView subtitleText) {
        // The 0 means no observable fields are tracked.
        super(_bindingComponent, _root, 0);
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.itemList = itemList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
