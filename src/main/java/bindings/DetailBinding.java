/*
 * Abstract holder of the five dialog views: an OK button, a banner image and three texts. They are
 * fixed at construction as final fields, so dialog code can reach them directly while a concrete
 * subclass does the binding.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the message dialog with a banner image (layout dlg_movie_info).
 */
public abstract class DetailBinding extends ViewDataBinding {
    public final AppCompatButton btnOk;
    public final ImageView imgBanner;
    public final TextView tvFooter;
    public final TextView tvMessage;
    public final TextView tvTitle;

    /**
     * Each argument is stored in the field of the same name; the 0 tells ViewDataBinding that no
     * fields are observed.
     */
    public DetailBinding(DataBindingComponent bindingComponent, View root, AppCompatButton btnOk, ImageView imgBanner, TextView tvFooter, TextView tvMessage, TextView tvTitle) {
        super(bindingComponent, root, 0);
        this.btnOk = btnOk;
        this.imgBanner = imgBanner;
        this.tvFooter = tvFooter;
        this.tvMessage = tvMessage;
        this.tvTitle = tvTitle;
    }
}
