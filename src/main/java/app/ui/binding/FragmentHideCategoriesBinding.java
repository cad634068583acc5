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

    /**
     * Always 0. It is assigned in the static block rather than at the declaration, so it is not a
     * compile-time constant and callers read the field instead of an inlined value.
     */
    public static final int DEFAULT_VALUE;

    /**
     * Final, so each field keeps the view handed to the constructor for the life of the binding.
     */
    public final AppCompatButton selectAllButton;
    public final AppCompatButton cancelButton;
    public final AppCompatButton okButton;
    public final RecyclerView listView;
    public final TextView titleText;

    static {
        DEFAULT_VALUE = 0;
    }

    public FragmentHideCategoriesBinding(DataBindingComponent bindingComponent,
                                          View root,
                                          AppCompatButton selectAllButton,
                                          AppCompatButton cancelButton,
                                          AppCompatButton okButton,
                                          RecyclerView listView,
                                          TextView titleText) {
        // The 0 is forwarded to ViewDataBinding as given.
        super(bindingComponent, root, 0);

        // All three buttons share one type, so swapping their arguments in a subclass compiles but
        // binds the wrong views.
        this.selectAllButton = selectAllButton;
        this.cancelButton = cancelButton;
        this.okButton = okButton;
        this.listView = listView;
        this.titleText = titleText;
    }

    /** Inflates the layout fragment_hide_categories and returns its binding. */
    public static FragmentHideCategoriesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The generic result is cast to this type on return, so the layout must produce a binding
        // of this class or a ClassCastException is thrown.
        return DataBindingUtil.inflate(inflater, 2131624011, parent, attachToParent);
    }
}
