/*
 * Robolectric tests of SplashActivity covering device-type detection at start-up, the failing
 * licence request, and the activation dialog built from app info stored beforehand. Each test
 * clears the shared singletons through TestApp.reset, seeds the Session preferences or the stored
 * app info, and only then builds the activity. The dialog tests poll the main looper while
 * background work runs, until a fragment tagged fragment_description is added, and then read its
 * fields.
 */
package iptv.smartplayer.onlinetv.pages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static iptv.smartplayer.onlinetv.pages.TestApp.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import app.data.Session;
import app.ui.ActivationDialogFragment;
import iptv.smartplayer.onlinetv.app.MyApp;
import iptv.smartplayer.onlinetv.models.AppInfoModel;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * One day in milliseconds (24 × 60 × 60 × 1000), used to move the stored expiry date relative
     * to the current time.
     */
    private static final long DAY = 86400000L;

    @Before
    public void setUp() {
        // Sets an android_id and drops the Session and request-queue singletons, so stored state
        // from an earlier test does not carry over.
        TestApp.reset();
    }

    /** The licence backend refuses (hidden address): three tries, then the toast; keys are locked. */
    @Test
    public void refusedAppInfoRequestEndsInNetworkErrorToast() {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();

        // While the request is pending, a key press is consumed and only shows the waiting toast.
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER)));
        assertTrue(ShadowToast.showedToast("Loading... Please wait a moment."));

        // The refusals may all arrive while the activity is still being set up.
        waitFor(() -> ShadowToast.showedToast("Network Error! Please check your internet connection!"));
        // Three tries had been made by the time the error toast appeared.
        assertEquals(3, activity.retryCount);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("fragment_description"));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    /** Stored app info whose date is past shows the activation dialog with the device's MAC and key. */
    @Test
    public void expiredStoredInfoShowsActivationDialog() {
        // The expiry date is one day in the past and the info is flagged as a trial.
        storeAppInfo(dateFrom(-DAY), 1);

        ActivationDialogFragment dialog = launchAndWaitForDialog();

        assertEquals(-1, dialog.code);
        assertEquals(MyApp.strings.getTrial_ended(), dialog.binding.titleText.getText().toString());
        // The message text carries the price "4.99" that storeAppInfo sets, with a dollar sign.
        assertTrue(dialog.binding.messageText.getText().toString().contains("$4.99"));
        assertEquals("00:1A:79:12:34:56", dialog.binding.macValue.getText().toString());
        assertEquals("884211", dialog.binding.deviceKeyValue.getText().toString());
        // No camera and no TV mode: the device counts as a TV, where the first button is OK.
        assertEquals(MyApp.strings.getOk(), dialog.binding.continueButton.getText().toString());
        assertEquals(MyApp.strings.getCancel(), dialog.binding.cancelButton.getText().toString());
    }

    /** Fewer than 7 days left: whole days rounded down, and the code is the playlist count. */
    @Test
    public void expiryWithinAWeekShowsRemainingWholeDays() {
        // Only the date is stored, with no time of day, so fewer than three full days remain; the
        // test expects the title to say 2.
        storeAppInfo(dateFrom(3 * DAY), 0);

        ActivationDialogFragment dialog = launchAndWaitForDialog();

        // The stored info holds one playlist, and the expected code is 1.
        assertEquals(1, dialog.code);
        assertEquals(MyApp.strings.getSub_remaining() + " 2 " + MyApp.strings.getDays(), dialog.title);
    }

    /** An unparseable date counts as expired (not a trial: the MAC-expired title). */
    @Test
    public void unparseableExpiryDateCountsAsExpired() {
        // "soon" does not match the yyyy-MM-dd pattern.
        storeAppInfo("soon", 0);

        ActivationDialogFragment dialog = launchAndWaitForDialog();

        assertEquals(-1, dialog.code);
        assertEquals(MyApp.strings.getTv_mac_expired(), dialog.title);
    }

    @Test
    @Config(qualifiers = "television")
    public void televisionUiModeIsDetectedAsTv() {
        Robolectric.buildActivity(SplashActivity.class).setup();

        assertEquals("tv", Session.getInstance().getAppType());
        assertEquals(46, Session.getInstance().getStep());
    }

    @Test
    public void deviceWithCameraIsDetectedAsMobile() {
        Application app = RuntimeEnvironment.getApplication();
        // Registers a handler for ACTION_IMAGE_CAPTURE, so the package manager reports a camera
        // app.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "com.example.camera.Capture";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);

        Robolectric.buildActivity(SplashActivity.class).setup();

        assertEquals("mobile", Session.getInstance().getAppType());
        assertEquals(12, Session.getInstance().getStep());
    }

    @Test
    public void storedDeviceTypeIsKept() {
        // No camera is registered, which would otherwise make the device count as a TV, so
        // "mobile" surviving shows the stored value is kept.
        Session.getInstance().setAppType("mobile");

        Robolectric.buildActivity(SplashActivity.class).setup();

        assertEquals("mobile", Session.getInstance().getAppType());
    }

    /** What an earlier run leaves behind after the backend answered. */
    private static void storeAppInfo(String expiredDate, int isTrial) {
        AppInfoModel info = appInfo(expiredDate, playlist("17", "Home", "http://127.0.0.1:9/get.php?username=demo&password=demo&type=m3u_plus"));
        info.is_trial = isTrial;
        info.price = "4.99";
        // The app info goes into ChannelCatalog's store, and the MAC and device key go into the
        // Session preferences; the dialog later shows both values.
        storeDevice(saveAppInfo(info));
    }

    private static String dateFrom(long offset) {
        // Formats the date only, in the default time zone, so the time of day is lost.
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + offset));
    }

    private static ActivationDialogFragment launchAndWaitForDialog() {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // waitFor idles the main looper every 20 ms, for up to 30 s, until the dialog fragment has
        // been added.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("fragment_description") != null);
        // One more idle lets the dialog's pending work finish before its views are read.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("fragment_description");
        // Fails here if the fragment was added but its dialog is not showing.
        assertTrue(((ActivationDialogFragment) fragment).getDialog().isShowing());
        return (ActivationDialogFragment) fragment;
    }
}
