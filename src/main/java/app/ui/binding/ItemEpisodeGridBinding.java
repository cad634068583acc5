/*
 * Abstract binding base keeping two image views and three text views as final public fields, each
 * assigned once from the matching constructor argument.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemEpisodeGridBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    public final ImageView leftImage;
    public final ImageView rightImage;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView titleText;

    static {
        // Assigned here rather than at its declaration, so DEFAULT_VALUE is not a compile-time
        // constant and other classes read it at run time.
        DEFAULT_VALUE = 0;
    }

    /**
     * Arguments follow field order: left image, right image, first, second, then title text.
     */
    public ItemEpisodeGridBinding(DataBindingComponent bindingComponent,
                                      View root,
                                      ImageView leftImage,
                                      ImageView rightImage,
                                      TextView firstText,
                                      TextView secondText,
                                      TextView titleText) {
        // Passes 0 to ViewDataBinding unchanged.
        super(bindingComponent, root, 0);

        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.firstText = firstText;
        this.secondText = secondText;
        this.titleText = titleText;
    }
}
