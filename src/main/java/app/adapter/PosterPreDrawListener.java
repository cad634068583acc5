package app.adapter;

import android.view.ViewTreeObserver;

// Loads the poster once the image view has a measured size
public final class PosterPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final ImageItemHolder holder;
    public final String imageUrl;
    public PosterPreDrawListener(ImageItemHolder holder, String imageUrl) {
        this.holder = holder;
        this.imageUrl = imageUrl;
    }
    @Override // android.view.ViewTreeObserver.OnPreDrawListener
    public final boolean onPreDraw() {
        ImageItemHolder imageItemHolder = this.holder;
        // The listener is removed first so it runs only once per registration.
        imageItemHolder.binding.leftImage.getViewTreeObserver().removeOnPreDrawListener(this);
        // A zero size skips the load entirely and nothing retries it, leaving the image unloaded.
        if (imageItemHolder.binding.leftImage.getWidth() > 0 && imageItemHolder.binding.leftImage.getHeight() > 0) {
            com.bumptech.glide.d_2.r(imageItemHolder.binding.leftImage.getContext(), imageItemHolder.binding.leftImage, this.imageUrl, 2131230924, 2131230924, imageItemHolder.binding.leftImage.getWidth(), imageItemHolder.binding.leftImage.getHeight(), 12);
        }
        // Returning true lets the current frame draw.
        return true;
    }
}
