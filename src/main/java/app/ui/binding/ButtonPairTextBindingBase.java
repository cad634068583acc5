package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.b_2;
import androidx.databinding.e_2;

/**
 * Holds the views of a two-button, two-text layout under a ConstraintLayout; the fields are final
 * and set once by the subclass constructor.
 */
public abstract class ButtonPairTextBindingBase extends e_2 {

    public static final int DEFAULT_VALUE;

    public final AppCompatButton firstButton;
    public final AppCompatButton secondButton;
    public final ConstraintLayout rootLayout;
    public final TextView titleText;
    public final TextView subtitleText;

    static {
        DEFAULT_VALUE = 0;
    }

    public ButtonPairTextBindingBase(b_2 bindingComponent,
                                     View root,
                                     AppCompatButton firstButton,
                                     AppCompatButton secondButton,
                                     ConstraintLayout rootLayout,
                                     TextView titleText,
                                     TextView subtitleText) {
        // The trailing 0 is passed to e_2 unchanged; its meaning belongs to e_2.
        super(bindingComponent, root, 0);

        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
