/*
 * Boots the app's own launcher activity at a fixed 1280 by 720 landscape configuration and drives
 * it to resumed. It then advances the main looper in fixed steps while real threads run, renders
 * the decor view and any showing dialog into one bitmap, and walks the view tree for text. layOut
 * forces an exact measure and layout; printTexts walks the tree depth first.
 */
package iptv.smartplayer.onlinetv;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start command (not part of the test suite): launches the manifest's launcher activity under
 * Robolectric, lets its work run, saves a PNG of the window to target/start.png and prints the
 * visible texts and the last toast. Run with {@code mvn -q test -Dtest=StartApp}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        // A device always has an android_id; Robolectric's has none until one is set.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "5f1c9a0b7d3e2a41");
        // The query is limited to the app's own package, and get(0) below throws if the manifest
        // declares no launcher activity.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        List<ResolveInfo> found = context.getPackageManager().queryIntentActivities(launcher, 0);
        String name = found.get(0).activityInfo.name;
        // The explicit class name makes the intent the activity receives match a launcher start.
        launcher.setClassName(context, name);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(name);
        // setup() runs create, start, post-create, resume and visible in that order.
        Activity activity = Robolectric.buildActivity(type, launcher).setup().get();
        // Let the main looper and the network threads run for a while.
        for (int i = 0; i < 100; i++) {
            // Each round advances the looper clock by 500 ms, then sleeps 50 ms of real time so
            // background threads can post results; 100 rounds give 50 s of looper time and about 5
            // s of real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(50);
        }
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(1280, 720, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Measuring and laying out at exactly 1280 by 720 gives the decor view the bitmap's size
        // before it draws.
        layOut(root, 1280, 720);
        root.draw(canvas);
        System.out.println("Activity: " + activity.getClass().getName());
        printTexts(root);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View dialogRoot = dialog.getWindow().getDecorView();
            // Laid out at 1000 by 600 and drawn offset by (140, 60), the dialog is centred in the
            // bitmap: (1280 - 1000) / 2 = 140 and (720 - 600) / 2 = 60.
            layOut(dialogRoot, 1000, 600);
            // save and restore confine the translation to the dialog's drawing.
            canvas.save();
            canvas.translate(140, 60);
            dialogRoot.draw(canvas);
            canvas.restore();
            System.out.println("Dialog:");
            printTexts(dialogRoot);
        }
        System.out.println("Last toast: " + ShadowToast.getTextOfLatestToast());
        File out = new File("target/start.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // Quality 100 does not matter for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Screenshot: " + out.getAbsolutePath());
    }

    /**
     * EXACTLY specs force the given size whatever the view's layout params ask for.
     */
    private static void layOut(View view, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
    }

    private static void printTexts(View view) {
        // A view that is GONE or INVISIBLE hides its whole subtree, so the walk stops there.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Empty texts are skipped, so only labels with content are printed, indented by two
            // spaces.
            if (text != null && text.length() > 0) {
                System.out.println("  " + text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
