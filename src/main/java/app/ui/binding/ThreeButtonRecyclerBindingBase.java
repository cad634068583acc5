package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.b_2;
import androidx.databinding.e_2;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds three buttons, a RecyclerView and a title; the final fields are set once from the subclass
 * constructor.
 */
public abstract class ThreeButtonRecyclerBindingBase extends e_2 {

    public static final int DEFAULT_VALUE;

    public final AppCompatButton firstButton;
    public final AppCompatButton secondButton;
    public final AppCompatButton thirdButton;
    public final RecyclerView listView;
    public final TextView titleText;

    static {
        DEFAULT_VALUE = 0;
    }

    public ThreeButtonRecyclerBindingBase(b_2 bindingComponent,
                                          View root,
                                          AppCompatButton firstButton,
                                          AppCompatButton secondButton,
                                          AppCompatButton thirdButton,
                                          RecyclerView listView,
                                          TextView titleText) {
        // The 0 is forwarded to e_2 as given.
        super(bindingComponent, root, 0);

        // All three buttons share one type, so swapping their arguments in a subclass compiles but
        // binds the wrong views.
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.listView = listView;
        this.titleText = titleText;
    }
}
