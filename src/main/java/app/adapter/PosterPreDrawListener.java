/*
 * Delays a Glide load of one poster URL into the holder's left image until just before that view
 * draws, so the request can be sized to the view's measured width and height. It removes itself on
 * its first call, so each instance runs at most once.
 */
package app.adapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import android.view.ViewTreeObserver;
import iptv.smartplayer.onlinetv.R;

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
        // The listener is unregistered before any size check, so a pass where the view still
        // measures zero does not try again later.
        holder.binding.leftImage.getViewTreeObserver().removeOnPreDrawListener(this);
        // If either dimension is zero, nothing is loaded and the image keeps whatever it showed
        // before.
        if (holder.binding.leftImage.getWidth() > 0 && holder.binding.leftImage.getHeight() > 0) {
            // The request is scaled to the measured size and gets corners rounded with a radius of
            // 12. The same placeholder is used while loading and on error.
            Glide.with(holder.binding.leftImage.getContext()).load(this.imageUrl).placeholder(R.drawable.episode_placeholder).error(R.drawable.episode_placeholder).override(holder.binding.leftImage.getWidth(), holder.binding.leftImage.getHeight()).transform(new RoundedCorners(12)).into(holder.binding.leftImage);
        }
        // Returning true lets the current draw pass go ahead.
        return true;
    }
}
