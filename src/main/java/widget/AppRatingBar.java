package widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRatingBar;

public final class AppRatingBar extends AppCompatRatingBar {

    /**
     * AppCompatRatingBar checks the theme, loads the tinted drawables from the attributes and
     * measures the width from the star tile.
     */
    public AppRatingBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, androidx.appcompat.R.attr.ratingBarStyle);
    }
}
