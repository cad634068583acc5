package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.b_2;
import androidx.databinding.e_2;

/**
 * Holds two images and three texts; same-typed parameters make the argument order the only thing
 * that maps views to fields.
 */
public abstract class ImageTextTripleBindingBase extends e_2 {

    public static final int DEFAULT_VALUE;

    public final ImageView leftImage;
    public final ImageView rightImage;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;

    static {
        DEFAULT_VALUE = 0;
    }

    public ImageTextTripleBindingBase(b_2 bindingComponent,
                                      View root,
                                      ImageView leftImage,
                                      ImageView rightImage,
                                      TextView firstText,
                                      TextView secondText,
                                      TextView thirdText) {
        // Passes 0 to e_2 unchanged.
        super(bindingComponent, root, 0);

        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }
}
