package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds three buttons, a RecyclerView and a title; the final fields are set once from the subclass
 * constructor.
 */
public abstract class FragmentHideCategoriesBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    public final AppCompatButton firstButton;
    public final AppCompatButton secondButton;
    public final AppCompatButton thirdButton;
    public final RecyclerView listView;
    public final TextView titleText;
    /** Names DialogKeyListener reads: inputOne = thirdButton, cancelButton = secondButton, inputTwo = listView. */
    public final AppCompatButton inputOne, cancelButton;
    public final RecyclerView inputTwo;

    static {
        DEFAULT_VALUE = 0;
    }

    public FragmentHideCategoriesBinding(DataBindingComponent bindingComponent,
                                          View root,
                                          AppCompatButton firstButton,
                                          AppCompatButton secondButton,
                                          AppCompatButton thirdButton,
                                          RecyclerView listView,
                                          TextView titleText) {
        // The 0 is forwarded to ViewDataBinding as given.
        super(bindingComponent, root, 0);

        // All three buttons share one type, so swapping their arguments in a subclass compiles but
        // binds the wrong views.
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.listView = listView;
        this.titleText = titleText;
        this.inputOne = thirdButton;
        this.cancelButton = secondButton;
        this.inputTwo = listView;
    }

    /** Inflates the layout fragment_hide_categories and returns its binding. */
    public static FragmentHideCategoriesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, 2131624011, parent, attachToParent);
    }
}
