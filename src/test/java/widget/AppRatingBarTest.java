package widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppRatingBarTest {

    /** Built in code, the bar takes the theme's rating bar style: five stars drawn by its star drawable. */
    @Test
    public void takesTheThemesRatingBarStyle() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A null attribute set leaves every value to the theme's rating bar style, since nothing
        // here sets a star count.
        AppRatingBar bar = new AppRatingBar(activity, null);
        assertNotNull(bar.getProgressDrawable());
        assertEquals(5, bar.getNumStars());
    }
}
