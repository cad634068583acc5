/*
 * Base binding for one layout. It keeps two AppCompatButtons, a ConstraintLayout and two TextViews
 * as public final fields, set once in the constructor. inflate() is the static entry point: it
 * inflates the layout through DataBindingUtil and returns the resulting binding. Concrete
 * subclasses supply the binding logic.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentExitBinding extends ViewDataBinding {

    /**
     * Assigned in the static block rather than at the declaration, so it is not a compile-time
     * constant.
     */
    public static final int DEFAULT_VALUE;

    public final AppCompatButton firstButton;
    public final AppCompatButton secondButton;
    public final ConstraintLayout rootLayout;
    public final TextView titleText;
    public final TextView subtitleText;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Each view argument is stored exactly as passed, with no null check.
     */
    public FragmentExitBinding(DataBindingComponent bindingComponent,
                                     View root,
                                     AppCompatButton firstButton,
                                     AppCompatButton secondButton,
                                     ConstraintLayout rootLayout,
                                     TextView titleText,
                                     TextView subtitleText) {
        // The trailing 0 is passed to ViewDataBinding unchanged; its meaning belongs to ViewDataBinding.
        super(bindingComponent, root, 0);

        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /** Inflates the layout fragment_exit and returns its binding. */
    public static FragmentExitBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The generic result is cast to FragmentExitBinding on return, so a binding of any other
        // type for this layout id fails with ClassCastException.
        return DataBindingUtil.inflate(inflater, 2131624008, parent, attachToParent);
    }
}
