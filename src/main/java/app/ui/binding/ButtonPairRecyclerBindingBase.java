package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.b_2;
import androidx.databinding.e_2;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds two buttons, a RecyclerView and a title; the final fields are assigned once, in this
 * order, from the subclass constructor.
 */
public abstract class ButtonPairRecyclerBindingBase extends e_2 {

    public static final int DEFAULT_VALUE;

    public final AppCompatButton firstButton;
    public final AppCompatButton secondButton;
    public final RecyclerView recyclerView;
    public final TextView titleText;

    static {
        DEFAULT_VALUE = 0;
    }

    public ButtonPairRecyclerBindingBase(b_2 bindingComponent,
                                         View root,
                                         AppCompatButton firstButton,
                                         AppCompatButton secondButton,
                                         RecyclerView recyclerView,
                                         TextView titleText) {
        // This forwards 0 to e_2 as is.
        super(bindingComponent, root, 0);

        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }
}
