package app.tasks;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import app.movie.player.MovieInfoFragment;
import app.series.SeriesDetailsFragment;

import java.util.List;

/**
 * Backdrop slideshow of the detail screens, posted on their handler: every ten seconds the next
 * backdrop (MovieInfoFragment.images / SeriesDetailsFragment.backdrops) replaces the shown one,
 * whose address is kept in label / imageUrl. Kind 26 serves the movie screen, any other the series
 * screen. It stops once the view is gone; the handler drops it when the fragment is destroyed.
 */
public final class SwitchRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public SwitchRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 26: {
                MovieInfoFragment fragment = (MovieInfoFragment) target;
                // binding is null once the view is gone; returning without reposting ends the
                // loop.
                if (fragment.binding == null) {
                    return;
                }
                fragment.label = showNext(fragment.getContext(), fragment.images, fragment.label, fragment.binding.posterImage);
                // Reposts itself, so a single post repeats every 10 s.
                fragment.handler.postDelayed(this, 10000L);
                return;
            }
            default: {
                SeriesDetailsFragment fragment = (SeriesDetailsFragment) target;
                if (fragment.binding == null) {
                    return;
                }
                fragment.imageUrl = showNext(fragment.getContext(), fragment.backdrops, fragment.imageUrl, fragment.binding.backdropImage);
                fragment.handler.postDelayed(this, 10000L);
                return;
            }
        }
    }

    /** Loads the image after current (the first when current is not in the list); returns it. */
    public static String showNext(Context context, List images, String current, ImageView view) {
        // With no context, no list or fewer than two images there is nothing to switch to; current
        // is returned unchanged.
        if (context == null || images == null || images.size() < 2) {
            return current;
        }
        // An unknown current gives indexOf -1, so next is 0; from the last of 3 images, (2 + 1) %
        // 3 wraps to 0.
        int next = (images.indexOf(current) + 1) % images.size();
        String url = (String) images.get(next);
        Glide.with(context).load(url).into(view);
        return url;
    }
}
