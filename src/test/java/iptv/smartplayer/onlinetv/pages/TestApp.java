package iptv.smartplayer.onlinetv.pages;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CategoryHolder;
import app.data.Session;
import app.repository.DataRepository;
import app.sync.AdultIds;
import app.sync.StreamType;
import app.ui.PinDialogFragment;
import io.realm.Realm;
import iptv.smartplayer.onlinetv.models.AppInfoModel;
import iptv.smartplayer.onlinetv.models.CategoryModel;
import requests.RequestQueueHolder;
import util.ChannelCatalog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Helpers the page tests share (not a test class): resets, waits, clicks and the stored state they start from. */
public final class TestApp {
    /**
     * Holds only static helpers; never instantiated.
     */
    private TestApp() {
    }

    /** A device always has an android_id; the singletons of an earlier test are dropped. */
    public static void reset() {
        // A fixed android_id keeps the device's identity the same in every test.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "5f1c9a0b7d3e2a41");
        // Dropping the singletons makes the next getInstance() build them afresh for this test's
        // application.
        Session.instance = null;
        RequestQueueHolder.instance = null;
    }

    /** reset(), and a fresh local store, as on a first run. */
    public static void resetStore() throws Exception {
        reset();
        // Realm keeps its default instance in a static field. Clearing it by reflection makes the
        // next test open a fresh store.
        Field realm = Realm.class.getDeclaredField("defaultInstance");
        realm.setAccessible(true);
        realm.set(null, null);
        DataRepository.instance = null;
    }

    /** Lets the posted work run (MenuRunnable waits 100 ms). */
    public static void idle() {
        // 300 ms of looper time, well past the 100 ms delay, so the posted work has run by the
        // time this returns.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    public static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // An interrupted sleep fails the test instead of being ignored.
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper while the network threads answer. */
    public static void waitFor(BooleanSupplier condition) {
        // Gives up after 30 seconds of real time.
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Runs only the tasks already due; the looper clock does not move here.
            shadowOf(Looper.getMainLooper()).idle();
            // Real time for the network threads to answer between checks.
            sleep(20);
        }
    }

    /** Like waitFor, but the clock runs too, so posted, delayed and retried work happens meanwhile. */
    public static void waitAsTimeRuns(BooleanSupplier condition) {
        // At most 400 rounds: 2 minutes of looper time and at least 20 seconds of real time.
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            idle();
            sleep(50);
        }
        // Fails if the condition still does not hold after the last round.
        assertTrue(condition.getAsBoolean());
    }

    public static void layOut(View view, int width, int height) {
        // EXACTLY gives the view this size whatever its content asks for.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
    }

    public static void click(RecyclerView list, int position) {
        // The row has to be laid out already, or there is no holder for it; row() scrolls to it
        // first.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    /** The list's row at position, scrolled to and laid out on a 1920x1080 screen. */
    public static View row(RecyclerView list, int position) {
        // Lets pending adapter updates land before scrolling.
        idle();
        list.scrollToPosition(position);
        // The scroll takes effect only on the next layout, so the holder exists only after this.
        layOut(list, 1920, 1080);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static void clickRow(RecyclerView list, int position) {
        row(list, position).performClick();
        idle();
    }

    public static void enterPin(PinDialogFragment dialog, String pin) {
        dialog.binding.editInput.setText(pin);
        dialog.binding.okButton.performClick();
        idle();
    }

    /** The playlist's login in the Session (the account the panel replacement knows). */
    public static Session signIn(String appType, String serverUrl) {
        Session session = Session.getInstance();
        session.setAppType(appType);
        session.setServerUrl(serverUrl);
        session.setUsername("demo");
        session.setPassword("demo");
        return session;
    }

    /** The category lists as the end of loading builds them, then MainActivity. */
    public static MainActivity openMain() {
        Session session = Session.getInstance();
        // The category lists are filtered before MainActivity is built, so it starts from the
        // filtered lists.
        AdultIds.filterArchiveCategories(session.getInvisibleLiveCategories());
        AdultIds.filterMovieCategories(session.getInvisibleVodCategories());
        AdultIds.filterSeriesCategories(session.getInvisibleSeriesCategories());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    public static AppInfoModel.UrlModel playlist(String id, String name, String url) {
        AppInfoModel.UrlModel playlist = new AppInfoModel.UrlModel();
        playlist.setId(id);
        playlist.setName(name);
        playlist.setUrl(url);
        return playlist;
    }

    /** The app info the licence backend gives this device. */
    public static AppInfoModel appInfo(String expiredDate, AppInfoModel.UrlModel... playlists) {
        AppInfoModel info = new AppInfoModel();
        info.mac_address = "00:1A:79:12:34:56";
        info.device_key = "884211";
        info.expiredDate = expiredDate;
        // The playlists are added after any already in the result, in the order given.
        info.getResult().addAll(Arrays.asList(playlists));
        return info;
    }

    /** What an earlier run stored after the licence backend answered. */
    public static AppInfoModel saveAppInfo(AppInfoModel info) {
        // The catalogue is initialised before anything is saved through it.
        ChannelCatalog.init(RuntimeEnvironment.getApplication());
        ChannelCatalog.saveAppInfo(info);
        return info;
    }

    public static void storeDevice(AppInfoModel info) {
        Session.getInstance().prefs.edit().putString("mac_address", info.mac_address)
                .putString("device_key", info.device_key).apply();
    }

    /** Categories from "id" or "id:name" entries (the name defaults to the id). */
    public static ArrayList<CategoryModel> categories(StreamType type, String... entries) {
        ArrayList<CategoryModel> list = new ArrayList<>();
        for (String entry : entries) {
            // "1:News" gives id "1" and name "News"; "all_id" gives "all_id" for both. Any part
            // after a second colon is dropped.
            String[] parts = entry.split(":");
            list.add(new CategoryModel(parts[0], parts.length > 1 ? parts[1] : parts[0], type));
        }
        return list;
    }

    /** Categories named "Category " and their id. */
    public static ArrayList<CategoryModel> numberedCategories(StreamType type, String... ids) {
        ArrayList<CategoryModel> list = new ArrayList<>();
        for (String id : ids) {
            list.add(new CategoryModel(id, "Category " + id, type));
        }
        return list;
    }

    public static List<String> ids(List<?> categories) {
        List<String> out = new ArrayList<>();
        for (Object category : categories) {
            out.add(((CategoryModel) category).getId());
        }
        return out;
    }

    public static List<String> categoryNames(List<?> categories) {
        List<String> out = new ArrayList<>();
        for (Object category : categories) {
            out.add(((CategoryModel) category).getName());
        }
        return out;
    }

    /** The count shown on each of the first category rows. */
    public static List<String> counts(RecyclerView categoryList, int rows) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rows; i++) {
            // Only rows that are laid out have holders; asking for more rows than are shown fails.
            out.add(((CategoryHolder) categoryList.findViewHolderForAdapterPosition(i)).binding.textTitle.getText().toString());
        }
        return out;
    }

    /** The uri of the media item the player was built with. */
    public static String uriOf(ExoPlayer player) {
        // Fails if the player has no current media item.
        return player.getCurrentMediaItem().localConfiguration.uri.toString();
    }
}
