package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Views of one movie or series poster card (layout item_vod): poster, title, favourite marks and
 * the watched-progress bar of a movie.
 */
public abstract class MediaItemBinding extends ViewDataBinding {
    /**
     * Final fields, set once from the constructor arguments.
     */
    public final ImageView favoriteLabel;
    public final ImageView favoriteIcon;
    public final ImageView posterImage;
    public final ProgressBar progressBar;
    public final TextView titleView;

    /**
     * The three ImageViews come first, in the order label, icon, poster; they share a type, so the
     * compiler does not catch a wrong order.
     */
    public MediaItemBinding(DataBindingComponent bindingComponent, View root, ImageView favoriteLabel, ImageView favoriteIcon, ImageView posterImage, ProgressBar progressBar, TextView titleView) {
        super(bindingComponent, root, 0);
        this.favoriteLabel = favoriteLabel;
        this.favoriteIcon = favoriteIcon;
        this.posterImage = posterImage;
        this.progressBar = progressBar;
        this.titleView = titleView;
    }
}
