/*
 * Base binding for one layout. It stores cancel and OK AppCompatButtons, a RecyclerView and a
 * title TextView as public final fields, assigned once in the constructor. The static inflate()
 * method inflates the layout through DataBindingUtil and returns its binding.
 */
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

public abstract class FragmentExternalPlayerBinding extends ViewDataBinding {

    /**
     * Set in the static block, so it is not a compile-time constant.
     */
    public static final int DEFAULT_VALUE;

    public final AppCompatButton cancelButton;
    public final AppCompatButton okButton;
    public final RecyclerView recyclerView;
    public final TextView titleText;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Each view argument is stored unchanged after the base constructor runs.
     */
    public FragmentExternalPlayerBinding(DataBindingComponent bindingComponent,
                                         View root,
                                         AppCompatButton cancelButton,
                                         AppCompatButton okButton,
                                         RecyclerView recyclerView,
                                         TextView titleText) {
        // This forwards 0 to ViewDataBinding as is.
        super(bindingComponent, root, 0);

        this.cancelButton = cancelButton;
        this.okButton = okButton;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

    /** Inflates the layout fragment_external_player and returns its binding. */
    public static FragmentExternalPlayerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent decides whether the inflated root is added to parent. The generic result
        // is cast to FragmentExternalPlayerBinding on return.
        return DataBindingUtil.inflate(inflater, 2131624009, parent, attachToParent);
    }
}
