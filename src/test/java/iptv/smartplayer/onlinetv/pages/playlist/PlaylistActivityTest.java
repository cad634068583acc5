/*
 * Robolectric tests for the playlist screen and for loading a playlist, run against a local
 * PanelServer and, in one test, a small HttpServer that breaks off its reply. launch stores app
 * info holding the given playlists, stores the device and builds the screen. A test then clicks a
 * playlist row, and sometimes a menu row, and waits until the activity finishes, which marks a
 * successful load, or until a toast reports a failure. After that, the test checks the rows in the
 * Realm store and the category lists kept in the Session. The edit and delete requests go to the
 * licence backend, which refuses them in every test here.
 */
package iptv.smartplayer.onlinetv.pages.playlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static iptv.smartplayer.onlinetv.pages.TestApp.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;


import app.data.Session;
import app.repository.DataRepository;
import app.sync.CategoryLoader;
import app.ui.ActionMenuDialog;
import app.ui.AddPlaylistDialog;
import app.ui.ConfirmDialog;
import app.ui.ErrorFragment;
import io.realm.RealmResults;
import iptv.smartplayer.onlinetv.app.MyApp;
import iptv.smartplayer.onlinetv.models.AppInfoModel;
import iptv.smartplayer.onlinetv.models.EPGChannel;
import iptv.smartplayer.onlinetv.models.EpisodeModel;
import iptv.smartplayer.onlinetv.models.MovieModel;
import iptv.smartplayer.onlinetv.models.SeriesModel;
import iptv.smartplayer.onlinetv.pages.MainActivity;
import panel.PanelServer;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The playlist screen and playlist loading against the panel replacement (stubs/panel). */
@RunWith(RobolectricTestRunner.class)
public class PlaylistActivityTest {
    /**
     * One server per test, started in setUp and stopped in tearDown.
     */
    private PanelServer panel;

    @Before
    public void setUp() throws Exception {
        // Clears the stored rows so row counts start from zero in each test.
        resetStore();
        // The loading flag is static and would otherwise carry over from an earlier test in the
        // same run.
        CategoryLoader.setLoading(false);
        panel = new PanelServer(0, "stubs/panel/catalogue.json").start();
    }

    @After
    public void tearDown() {
        panel.stop();
    }

    /** Job (a), Xtream: menu "connect" loads categories and streams into the store, then MainActivity. */
    @Test
    public void xtreamPlaylistFillsStoreAndOpensMain() {
        // With id 17 the row click opens the action menu rather than loading at once.
        PlaylistActivity activity = launch(playlist("17", "Home", xtreamUrl("demo", "demo")));

        clickRow(activity.binding.itemList, 0);
        ActionMenuDialog menu = (ActionMenuDialog) activity.getSupportFragmentManager().findFragmentByTag("fragment_connect");
        assertEquals("Home", menu.binding.titleText.getText().toString());
        // Menu row 0 is connect, which starts loading the playlist.
        clickRow(menu.binding.listView, 0);

        // Returns the intent started when the screen finished after loading.
        Intent main = waitForMain(activity);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(Session.getInstance().prefs.getLong("last_playlist_date", 0) > 0);
        // Row 0 was the one connected, and its position is stored.
        assertEquals(0, Session.getInstance().prefs.getInt("playlist_position", -1));
        // Counts come from the stub catalogue: five channels, three movies and two series.
        assertEquals(5, rows(EPGChannel.class).size());
        assertEquals(3, rows(MovieModel.class).size());
        assertEquals(2, rows(SeriesModel.class).size());
        // The fixed entries come first, then the panel's categories.
        assertEquals(Arrays.asList("resume_id", "all_id", "fav_id", "lock_id", "1", "2", "3"), ids(Session.getInstance().getLiveCategories()));
        // Movie categories keep the panel's numeric ids after the three fixed entries.
        assertEquals(Arrays.asList("resume_id", "all_id", "fav_id", "10", "11"), ids(Session.getInstance().getMovieCategories()));
    }

    /** Job (a), M3U: the list is downloaded, parsed and split by URL into channels, movies and episodes. */
    @Test
    public void m3uPlaylistIsSplitIntoLiveVodAndSeries() {
        // With id 0 the row click loads the playlist at once, with no menu.
        PlaylistActivity activity = launch(playlist("0", "List", panel.url() + "/playlist/demo/demo/m3u_plus.m3u"));

        clickRow(activity.binding.itemList, 0);

        waitForMain(activity);
        RealmResults<EPGChannel> channels = rows(EPGChannel.class);
        // The M3U lines are sorted by their URL into channels, movies and episodes.
        assertEquals(5, channels.size());
        assertEquals("World News 24", channels.get(0).getName());
        assertEquals("News", channels.get(0).getCategory_name());
        assertEquals(3, rows(MovieModel.class).size());
        assertEquals(4, rows(EpisodeModel.class).size());
        // For M3U the group titles act as category ids.
        assertEquals(Arrays.asList("resume_id", "all_id", "fav_id", "lock_id", "News", "Sports", "Kids"), ids(Session.getInstance().getLiveCategories()));
        assertEquals(Arrays.asList("resume_id", "all_id", "fav_id", "Action", "Comedy"), ids(Session.getInstance().getMovieCategories()));
    }

    /** Job (b): the stored playlists are listed; "edit" opens the editor, whose save the licence backend refuses. */
    @Test
    public void playlistScreenEditIsRefusedByBackend() {
        PlaylistActivity activity = launch(playlist("17", "Home", xtreamUrl("demo", "demo")), playlist("18", "Kids", xtreamUrl("kids", "cartoon")));
        // Two playlists listed; the adapter holds one row more than that count.
        assertEquals("2", activity.binding.playlistCountValue.getText().toString());
        assertEquals(3, activity.binding.itemList.getAdapter().getItemCount());
        // The info panel reads top to bottom: each label directly over its own value.
        ViewGroup infoPanel = (ViewGroup) activity.binding.macLabel.getParent();
        TextView[] labelsAndValues = {activity.binding.macLabel, activity.binding.macValue, activity.binding.deviceKeyLabel, activity.binding.deviceKeyValue,
                activity.binding.expiryLabel, activity.binding.expiryValue, activity.binding.playlistCountLabel, activity.binding.playlistCountValue};
        // Compares each child by identity in order, so any reordering of the panel's views fails
        // here.
        for (int i = 0; i < labelsAndValues.length; i++) {
            assertSame(labelsAndValues[i], infoPanel.getChildAt(i));
        }
        assertEquals("00:1A:79:12:34:56", activity.binding.macValue.getText().toString());
        assertEquals("884211", activity.binding.deviceKeyValue.getText().toString());

        clickRow(activity.binding.itemList, 1);
        ActionMenuDialog menu = (ActionMenuDialog) activity.getSupportFragmentManager().findFragmentByTag("fragment_connect");
        assertEquals("Kids", menu.binding.titleText.getText().toString());
        // Menu row 1 is edit; the dialog is prefilled from the parts of the stored Xtream URL.
        clickRow(menu.binding.listView, 1);

        AddPlaylistDialog dialog = (AddPlaylistDialog) activity.getSupportFragmentManager().findFragmentByTag("fragment_add");
        assertEquals(panel.url(), dialog.binding.urlInput.getText().toString());
        assertEquals("kids", dialog.binding.usernameInput.getText().toString());
        assertEquals("cartoon", dialog.binding.passwordInput.getText().toString());
        dialog.binding.nameInput.setText("Children");
        // Saving sends the change to the licence backend, which refuses it.
        dialog.binding.buttonAdd.performClick();

        // The error fragment is added by the dialog's parent manager; the looper is then idled so
        // that its views are bound.
        waitFor(() -> dialog.getParentFragmentManager().findFragmentByTag("no_connection") != null);
        shadowOf(Looper.getMainLooper()).idle();
        ErrorFragment error = (ErrorFragment) dialog.getParentFragmentManager().findFragmentByTag("no_connection");
        assertEquals(MyApp.strings.getCheck_internet(), error.binding.subtitleText.getText().toString());
        assertEquals(MyApp.strings.getRetry(), error.binding.actionButton.getText().toString());
        // The refusal leaves the stored name unchanged.
        assertEquals("Kids", Session.getInstance().getAppInfo().getResult().get(1).getName());
    }

    /** "delete" asks first; the licence backend refuses the request, so the playlist stays listed. */
    @Test
    public void deleteIsConfirmedThenRefusedByBackend() {
        PlaylistActivity activity = launch(playlist("17", "Home", xtreamUrl("demo", "demo")));
        clickRow(activity.binding.itemList, 0);
        ActionMenuDialog menu = (ActionMenuDialog) activity.getSupportFragmentManager().findFragmentByTag("fragment_connect");
        // Menu row 2 is delete, which asks for confirmation first.
        clickRow(menu.binding.listView, 2);

        ConfirmDialog confirm = (ConfirmDialog) activity.getSupportFragmentManager().findFragmentByTag("fragment_delete");
        assertEquals(MyApp.strings.getDelete_playlist() + "?", confirm.header);
        assertEquals(MyApp.strings.getStr_yes(), confirm.binding.secondButton.getText().toString());
        // The second button is yes and sends the delete request.
        confirm.binding.secondButton.performClick();

        waitFor(() -> ShadowToast.showedToast(MyApp.strings.getCheck_internet()));
        // The refused request leaves the single playlist in the list and in the count.
        assertEquals(1, activity.playlists.size());
        assertEquals("1", activity.binding.playlistCountValue.getText().toString());
    }

    /** A wrong password: every panel request is refused, so the playlist does not work. */
    @Test
    public void wrongPasswordKeepsThePlaylistScreen() {
        // Every panel request with the wrong password is refused.
        PlaylistActivity activity = launch(playlist("0", "Home", xtreamUrl("demo", "wrong")));

        clickRow(activity.binding.itemList, 0);

        // Waits for the failure toast; the screen stays open and nothing is stored.
        waitFor(() -> ShadowToast.showedToast(MyApp.strings.getPlaylist_is_not_working()));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
        assertTrue(rows(EPGChannel.class).isEmpty());
        // A failed load leaves the last-load date unset.
        assertEquals(0, Session.getInstance().prefs.getLong("last_playlist_date", 0));
    }

    /** An M3U list without entries counts as a wrong login; one cut off while downloading does not work. */
    @Test
    public void emptyM3uIsReportedAsWrongLogin() throws Exception {
        // The stub's list for these credentials has no entries, which is reported as a wrong
        // login.
        PlaylistActivity activity = launch(playlist("0", "Kids", panel.url() + "/playlist/kids/cartoon/m3u_plus.m3u"));

        clickRow(activity.binding.itemList, 0);

        waitFor(() -> ShadowToast.showedToast(MyApp.strings.getUser_incorrect()));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(rows(EPGChannel.class).isEmpty());

        // The server sends one whole entry, then breaks the connection.
        HttpServer cut = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        cut.createContext("/", exchange -> {
            // Length 0 sends a chunked body, so the entry can reach the client before the break.
            exchange.sendResponseHeaders(200, 0);
            exchange.getResponseBody().write("#EXTM3U\n#EXTINF:-1 group-title=\"News\",World News 24\nhttp://127.0.0.1:9/live/1.ts\n".getBytes());
            exchange.getResponseBody().flush();
            // Throwing from the handler makes the server drop the connection in the middle of the
            // body.
            throw new IOException("cut off");
        });
        cut.start();
        // Clears the earlier toast so the next wait looks only at this load.
        ShadowToast.reset();
        try {
            PlaylistActivity again = launch(playlist("0", "Cut", "http://127.0.0.1:" + cut.getAddress().getPort() + "/list.m3u"));
            clickRow(again.binding.itemList, 0);
            // Waits for either outcome so a load that succeeded would fail the assertion below
            // instead of timing out.
            waitFor(() -> again.isFinishing() || ShadowToast.showedToast(MyApp.strings.getPlaylist_is_not_working()));
            assertFalse(again.isFinishing());
            assertTrue(rows(EPGChannel.class).isEmpty());
        } finally {
            // Stops the extra server even when an assertion fails.
            cut.stop(0);
        }
    }

    /** Favourites and locks are kept by name: a reload replaces the rows and marks them again. */
    @Test
    public void favouritesAndLocksAreReappliedByNameAfterReload() {
        PlaylistActivity activity = launch(playlist("0", "Home", xtreamUrl("demo", "demo")));
        clickRow(activity.binding.itemList, 0);
        waitForMain(activity);

        // The favourite and locked lists are set after the first load and before the reload that
        // must apply them again.
        Session.getInstance().setFavoriteChannels(Arrays.asList("Goal Arena"));
        Session.getInstance().setLockedChannels(Arrays.asList("Cartoon Town", "City Report"));
        PlaylistActivity again = launch(playlist("0", "Home", xtreamUrl("demo", "demo")));
        clickRow(again.binding.itemList, 0);
        waitForMain(again);

        for (EPGChannel channel : rows(EPGChannel.class)) {
            // The channel name is the assertion message, so a failure names the channel that was
            // marked wrongly.
            assertEquals(channel.getName(), channel.getName().equals("Goal Arena"), channel.is_favorite);
            assertEquals(channel.getName(), channel.getName().equals("Cartoon Town") || channel.getName().equals("City Report"), channel.is_locked);
        }
    }

    private String xtreamUrl(String username, String password) {
        // Builds a panel playlist URL with the given credentials; the edit dialog later splits it
        // back into server, username and password.
        return panel.url() + "/get.php?username=" + username + "&password=" + password + "&output=ts&type=m3u_plus";
    }

    /** The app info an earlier run stored after the licence backend answered, then the screen. */
    private static PlaylistActivity launch(AppInfoModel.UrlModel... playlists) {
        // Stores the app info with the given playlists, as a finished licence check would, before
        // the screen reads it.
        AppInfoModel info = saveAppInfo(appInfo("2099-01-01", playlists));
        Session.getInstance().setAppInfo(info);
        storeDevice(info);
        // setup runs the screen through its full lifecycle, so the list is bound when the test
        // clicks it.
        return Robolectric.buildActivity(PlaylistActivity.class).setup().get();
    }


    private static Intent waitForMain(PlaylistActivity activity) {
        // The screen finishes only after a successful load, so finishing is the success signal.
        waitFor(activity::isFinishing);
        return shadowOf(activity).getNextStartedActivity();
    }

    private static <T> RealmResults<T> rows(Class<T> type) {
        // Reads every stored row of the given type from the shared Realm instance.
        return DataRepository.getInstance().realm.where(type).findAll();
    }
}
