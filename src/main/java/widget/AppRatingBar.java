package widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RatingBar;

public final class AppRatingBar extends RatingBar {

    public final RatingBarHelper helper;

    public AppRatingBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 2130969685);
        ContextHelper.applyTheme(this, getContext());
        RatingBarHelper ratingBarHelper = new RatingBarHelper(this);
        this.helper = ratingBarHelper;
        ratingBarHelper.loadFromAttributes(attributeSet, 2130969685);
    }

    @Override // android.view.View
    public final synchronized void onMeasure(int i, int i3) {
        super.onMeasure(i, i3);
        Bitmap bitmap = (Bitmap) this.helper.tile;
        if (bitmap != null) {
            setMeasuredDimension(View.resolveSizeAndState(bitmap.getWidth() * getNumStars(), i, 0), getMeasuredHeight());
        }
    }
}
