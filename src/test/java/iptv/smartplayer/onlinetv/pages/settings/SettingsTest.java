/*
 * Drives SettingsFragment under Robolectric. launch signs in, stores a playlist in app info,
 * writes two live channels to the store, sets the fixed and numbered live, movie and series
 * categories, and opens MainActivity. openSettings clicks the side menu's settings row, and
 * clickOption clicks an option by one of the position constants. Each test then finds the dialog
 * that option opens by its fragment tag, drives its bindings, and checks the Session, the
 * preferences or the screens that read what the dialog saved. Only
 * wrongLoginAfterAWorkingPlaylistKeepsThePlaylistScreen starts a PanelServer, and it stops that
 * server in finally.
 */
package iptv.smartplayer.onlinetv.pages.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static iptv.smartplayer.onlinetv.pages.TestApp.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.FragmentManager;

import app.data.AppConfig;
import app.data.Session;
import app.repository.DataRepository;
import app.settings.SettingsFragment;
import app.sync.AdultIds;
import app.sync.CategoryLoader;
import app.sync.ReplaceCatalogTransaction;
import app.sync.StreamType;
import app.tv.BaseLiveTvFragment;
import app.ui.AddPlaylistDialog;
import app.ui.AppUpdateDialog;
import app.ui.CategoryVisibilityDialog;
import app.ui.ErrorFragment;
import app.ui.ClearHistoryDialog;
import app.ui.ItemPickerDialogFragment;
import app.ui.LanguageDialogFragment;
import app.ui.ParentControlFragment;
import app.ui.SelectionDialog;
import app.ui.SubtitleColorFragment;
import app.ui.SubtitleSettingsFragment;
import com.google.gson.Gson;
import iptv.smartplayer.onlinetv.app.MyApp;
import iptv.smartplayer.onlinetv.models.AppInfoModel;
import iptv.smartplayer.onlinetv.models.EPGChannel;
import iptv.smartplayer.onlinetv.models.ResumeModel;
import iptv.smartplayer.onlinetv.models.WordModels;
import iptv.smartplayer.onlinetv.pages.MainActivity;
import iptv.smartplayer.onlinetv.pages.playlist.PlaylistActivity;
import panel.PanelServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The settings tab, opened from the side menu's "settings" entry of MainActivity, which is reached
 * behind the licence check: a playlist stored in the Session and its catalogue in the store.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Rows of the side menu's channelList: 1 opens live TV and 5 opens settings.
     */
    private static final int LIVE_TV = 1, SETTINGS = 5;
    /**
     * Row positions, in the settings item list, of the options these tests drive.
     */
    private static final int CHANGE_PLAYLIST = 0, HIDE_LIVE = 1, ADD_PLAYLIST = 3, CLEAR_MOVIES = 5, PARENT_CONTROL = 6,
            LANGUAGE = 9, EXTERNAL_PLAYER = 10, AUTOMATIC = 11, TIME_FORMAT = 12, SUBTITLES = 13, UPDATE_NOW = 14;

    @Before
    public void setUp() throws Exception {
        // Resets shared store state so one test's favourites, history or categories don't carry
        // over into the next.
        resetStore();
        // The loading flag is set on the class and outlives a test, so it is cleared before each
        // launch.
        CategoryLoader.setLoading(false);
    }

    /** The settings job: each option opens its dialog, which writes the preference its readers use. */
    @Test
    public void optionsSaveThePreferencesTheirReadersUse() {
        MainActivity activity = launch();
        SettingsFragment settings = openSettings(activity);
        FragmentManager fm = activity.getSupportFragmentManager();
        // The settings list shows 15 options.
        assertEquals(15, settings.adapter.getItemCount());
        // Header: the purchase button has its word; with no store billing stays unpaid.
        assertEquals("Get Premium Service", settings.binding.actionButton.getText().toString());
        settings.binding.actionButton.performClick();
        // With no store connection no product details arrive, so the click starts no activity.
        assertNull(settings.dialog.productDetails);
        assertNull(shadowOf(activity).getNextStartedActivity());

        clickOption(settings, CHANGE_PLAYLIST);
        Intent playlists = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlaylistActivity.class.getName(), playlists.getComponent().getClassName());
        // is_home marks the playlist screen as opened from settings, the flag that
        // playlists.isHome reflects in the last test.
        assertTrue(playlists.getBooleanExtra("is_home", false));

        clickOption(settings, EXTERNAL_PLAYER);
        SelectionDialog player = (SelectionDialog) fm.findFragmentByTag("fragment_external_player");
        // Row 1 is chosen, and OK writes it to external_player; the default of 0 in the read below
        // keeps a missing key from passing.
        clickRow(player.binding.recyclerView, 1);
        player.binding.okButton.performClick();
        idle();
        assertEquals(1, Session.getInstance().prefs.getInt("external_player", 0));
        clickOption(settings, EXTERNAL_PLAYER);
        // Reopening the dialog preselects the saved choice; Cancel then closes it without writing
        // anything.
        assertEquals(1, ((SelectionDialog) fm.findFragmentByTag("fragment_external_player")).selectedPos);
        ((SelectionDialog) fm.findFragmentByTag("fragment_external_player")).binding.cancelButton.performClick();
        idle();

        clickOption(settings, AUTOMATIC);
        SelectionDialog period = (SelectionDialog) fm.findFragmentByTag("fragment_automation");
        // The dialog opens on the current interval, 1, and choosing row 2 stores 2, so the row
        // position is the stored value.
        assertEquals(1, period.selectedPos);
        clickRow(period.binding.recyclerView, 2);
        period.binding.okButton.performClick();
        idle();
        assertEquals(2, Session.getInstance().getUpdateInterval());

        clickOption(settings, TIME_FORMAT);
        ItemPickerDialogFragment time = (ItemPickerDialogFragment) fm.findFragmentByTag("fragment_time_format");
        clickRow(time.binding.recyclerView, 1);
        time.binding.okButton.performClick();
        idle();
        // Time format row 1 sets AppConfig's pattern to the 24-hour HH:mm.
        assertEquals("HH:mm", AppConfig.getDateFormat());

        clickOption(settings, SUBTITLES);
        SubtitleSettingsFragment subtitles = (SubtitleSettingsFragment) fm.findFragmentByTag("fragment_subtitle_setting");
        // The size is read before the click: one press of the increase button adds one sizeStep.
        int size = Session.getInstance().getSubtitleSize();
        subtitles.binding.getRoot().findViewById(iptv.smartplayer.onlinetv.R.id.subtitle_toggle_button).performClick();
        subtitles.binding.getRoot().findViewById(iptv.smartplayer.onlinetv.R.id.font_increase_button).performClick();
        // The toggle leaves subtitles disabled.
        assertFalse(Session.getInstance().isSubtitleEnabled());
        assertEquals(size + subtitles.sizeStep, Session.getInstance().getSubtitleSize());
        subtitles.binding.getRoot().findViewById(iptv.smartplayer.onlinetv.R.id.text_color_button).performClick();
        idle();
        SubtitleColorFragment colors = (SubtitleColorFragment) fm.findFragmentByTag("fragment_subtitle_color");
        // Colours come from the text_colors array, so row 2 stores textColors[2] and the preview
        // shows the parsed colour.
        String[] textColors = activity.getResources().getStringArray(iptv.smartplayer.onlinetv.R.array.text_colors);
        clickRow(colors.binding.channelGrid, 2);
        assertEquals(textColors[2], Session.getInstance().getSubtitleColor());
        assertEquals(android.graphics.Color.parseColor(textColors[2]), colors.binding.subtitleView.getCurrentTextColor());

        clickOption(settings, UPDATE_NOW);
        AppUpdateDialog update = (AppUpdateDialog) fm.findFragmentByTag("fragment_update");
        // The update check reports the app as up to date, and OK closes the dialog.
        assertEquals(MyApp.strings.getApp_is_up_to_date(), update.binding.titleText.getText().toString());
        update.binding.okButton.performClick();
        idle();
        assertNull(fm.findFragmentByTag("fragment_update"));

        // Add playlist: the licence backend refuses the save; the no-connection dialog offers a retry.
        clickOption(settings, ADD_PLAYLIST);
        // The name and URL are filled in and Add is pressed; the save then goes to the backend.
        AddPlaylistDialog add = (AddPlaylistDialog) fm.findFragmentByTag("fragment_add");
        add.binding.nameInput.setText("Mine");
        add.binding.urlInput.setText("http://127.0.0.1:9/playlist/demo/demo/m3u_plus.m3u");
        add.binding.buttonAdd.performClick();
        // waitFor keeps the looper running until the failure shows the no_connection dialog.
        waitFor(() -> add.getParentFragmentManager().findFragmentByTag("no_connection") != null);
        // App info still holds one playlist, so nothing was added.
        assertEquals(1, Session.getInstance().getAppInfo().getResult().size());
        // A retry sends again and leaves no more Volley threads running than before.
        long dispatchers = volleyThreads();
        ((ErrorFragment) fm.findFragmentByTag("no_connection")).binding.actionButton.performClick();
        // Waits until the dialog is back and the count of NetworkDispatcher threads matches the
        // count taken before the retry, so the retry's request queue has left no extra dispatchers
        // running.
        waitFor(() -> fm.findFragmentByTag("no_connection") != null && volleyThreads() == dispatchers);
    }


    /** Hiding a live category saves its id under the key the loader reads; the live tab no longer lists it. */
    @Test
    public void hiddenCategoryLeavesTheLiveList() {
        MainActivity activity = launch();
        SettingsFragment settings = openSettings(activity);

        clickOption(settings, HIDE_LIVE);
        CategoryVisibilityDialog dialog = (CategoryVisibilityDialog) activity.getSupportFragmentManager().findFragmentByTag("fragment_hide_category");
        // The fixed entries are not offered.
        assertEquals(Arrays.asList("5", "6"), Arrays.asList(dialog.ids));
        // Row 1 of the offered ids is "6", the Sport category.
        clickRow(dialog.binding.listView, 1);
        dialog.binding.okButton.performClick();
        idle();

        // The hidden id is stored in the Session's list of invisible live categories.
        assertEquals(Arrays.asList("6"), Session.getInstance().getInvisibleLiveCategories());
        click(activity.binding.channelList, LIVE_TV);
        BaseLiveTvFragment live = (BaseLiveTvFragment) activity.getContentFragment();
        // The four fixed entries remain, followed by 5; 6 is gone.
        assertEquals(Arrays.asList("resume_id", "all_id", "fav_id", "lock_id", "5"), ids(live.categoryList));
    }

    /** Clearing history empties only the checked rows; with none left the option says so. */
    @Test
    public void clearingHistoryEmptiesOnlyTheCheckedRows() {
        MainActivity activity = launch();
        // Two resume entries, Sea Story and Night Run, are set before the tab opens.
        Session.getInstance().setResumeMovies(new ArrayList<>(Arrays.asList(
                new Gson().fromJson("[{name:'Sea Story',id:'21'},{name:'Night Run',id:'22'}]", ResumeModel[].class))));
        SettingsFragment settings = openSettings(activity);

        clickOption(settings, CLEAR_MOVIES);
        ClearHistoryDialog dialog = (ClearHistoryDialog) activity.getSupportFragmentManager().findFragmentByTag("fragment_clear_history");
        // Row 0, Sea Story, is checked, and only that row is cleared.
        clickRow(dialog.binding.listView, 0);
        dialog.binding.okButton.performClick();
        idle();
        assertEquals(Arrays.asList("Night Run"), names(Session.getInstance().getResumeMovies()));

        clickOption(settings, CLEAR_MOVIES);
        dialog = (ClearHistoryDialog) activity.getSupportFragmentManager().findFragmentByTag("fragment_clear_history");
        // Select all checks every row left, so OK empties the list.
        dialog.binding.selectAllButton.performClick();
        dialog.binding.okButton.performClick();
        idle();
        assertTrue(Session.getInstance().getResumeMovies().isEmpty());

        clickOption(settings, CLEAR_MOVIES);
        // With no history the option only shows a toast and opens no dialog.
        assertEquals("There are no recently viewed movies.", ShadowToast.getTextOfLatestToast());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("fragment_clear_history"));
    }

    /** The PIN fields: a confirmation that differs is rejected; a valid change is refused by the backend and not saved. */
    @Test
    public void pinFieldsRejectAMismatch() {
        MainActivity activity = launch();
        SettingsFragment settings = openSettings(activity);

        clickOption(settings, PARENT_CONTROL);
        ParentControlFragment dialog = (ParentControlFragment) activity.getSupportFragmentManager().findFragmentByTag("fragment_parent");
        dialog.binding.currentPasswordInput.setText("0000");
        dialog.binding.newPasswordInput.setText("1234");
        // The confirmation 1243 differs from 1234, so the error appears while typing, before OK is
        // pressed.
        dialog.binding.confirmPasswordInput.setText("1243");
        assertEquals(MyApp.strings.getConfirm_pass_not_matched(), dialog.binding.confirmPasswordInput.getError().toString());
        // The error is cleared so that only the OK check can set it again.
        dialog.binding.confirmPasswordInput.setError(null);
        dialog.binding.okButton.performClick();
        assertEquals(MyApp.strings.getConfirm_pass_not_matched(), dialog.binding.confirmPasswordInput.getError().toString());
        // The dialog's pin stays the current 0000 after the rejected attempt.
        assertEquals("0000", dialog.pin);

        dialog.binding.confirmPasswordInput.setText("1234");
        dialog.binding.okButton.performClick();
        // The backend's refusal arrives through Volley's delivery on the main looper.
        long end = System.currentTimeMillis() + 2000;
        // Runs the looper for two seconds of wall time, so the backend's reply can arrive.
        waitFor(() -> System.currentTimeMillis() > end);
        assertEquals("0000", Session.getInstance().getPin());
        // After the refusal the stored PIN is still 0000, and the dialog stays open.
        assertTrue(dialog.getDialog().isShowing());
    }

    /** A language change reloads the texts, rebuilds the settings grid and the menu, and renames the fixed categories. */
    @Test
    public void languageChangeRenamesTheFixedCategories() {
        MainActivity activity = launch();
        SettingsFragment settings = openSettings(activity);
        // References to the texts, the settings grid and the menu are taken before the change;
        // assertNotSame below shows each was replaced.
        WordModels before = MyApp.strings;
        Object grid = settings.adapter.categories;
        Object menu = activity.collapsedAdapter.items;

        clickOption(settings, LANGUAGE);
        LanguageDialogFragment dialog = (LanguageDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("fragment_language");
        clickRow(dialog.binding.recyclerView, 0);
        // Row 0 is chosen, so the first entry of AdultIds.languageCodes is saved under
        // language_code.
        dialog.binding.okButton.performClick();
        idle();

        assertNotSame(before, MyApp.strings);
        // The language codes are hidden constants (blank in this copy): the first one is stored.
        assertEquals(AdultIds.languageCodes.get(0), Session.getInstance().prefs.getString("language_code", null));
        assertNotSame(grid, settings.adapter.categories);
        assertNotSame(menu, activity.collapsedAdapter.items);
        // Fixed ids take their names from the new texts; ids 5 to 8 keep their "Category" names.
        assertEquals(Arrays.asList(MyApp.strings.getRecently_viewed(), MyApp.strings.getAll(), MyApp.strings.getFavorite(), MyApp.strings.getLock(), "Category 5", "Category 6"),
                categoryNames(Session.getInstance().getLiveCategories()));
        assertEquals(Arrays.asList(MyApp.strings.getResume_to_watch(), MyApp.strings.getAll(), MyApp.strings.getFavorite(), "Category 7"),
                categoryNames(Session.getInstance().getMovieCategories()));
        assertEquals(Arrays.asList(MyApp.strings.getRecently_viewed(), MyApp.strings.getAll(), MyApp.strings.getFavorite(), "Category 8"),
                categoryNames(Session.getInstance().getSeriesCategories()));
    }

    /** A wrong login chosen after "change playlist" fails, though the store still holds the earlier playlist's channels. */
    @Test
    public void wrongLoginAfterAWorkingPlaylistKeepsThePlaylistScreen() throws Exception {
        PanelServer panel = new PanelServer(0, "stubs/panel/catalogue.json").start();
        try {
            MainActivity activity = launch();
            SettingsFragment settings = openSettings(activity);
            // Playlist 18, with the wrong password, replaces the first entry in app info before
            // the playlist screen opens.
            AppInfoModel.UrlModel wrong = playlist("18", "Wrong", panel.url() + "/get.php?username=demo&password=wrong&output=ts&type=m3u_plus");
            AppInfoModel info = Session.getInstance().getAppInfo();
            info.getResult().set(0, wrong);
            Session.getInstance().setAppInfo(info);
            clickOption(settings, CHANGE_PLAYLIST);
            PlaylistActivity playlists = Robolectric.buildActivity(PlaylistActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
            // The screen opened from settings has isHome set.
            assertTrue(playlists.isHome);

            clickRow(playlists.binding.itemList, 0);
            // Row 0 opens the connect menu, and its first entry connects to the chosen playlist.
            clickRow(((app.ui.ActionMenuDialog) playlists.getSupportFragmentManager().findFragmentByTag("fragment_connect")).binding.listView, 0);

            waitFor(() -> ShadowToast.showedToast(MyApp.strings.getPlaylist_is_not_working()));
            // The screen stays open and starts no activity.
            assertFalse(playlists.isFinishing());
            assertNull(shadowOf(playlists).getNextStartedActivity());
            // The two channels that launch stored are still in the store after the failed load.
            assertEquals(2, DataRepository.getInstance().realm.where(EPGChannel.class).findAll().size());
        } finally {
            panel.stop();
        }
    }

    // ---- helpers ----

    private static List<String> names(List<ResumeModel> movies) {
        List<String> out = new ArrayList<>();
        // Takes each resume entry's name in list order.
        for (ResumeModel movie : movies) {
            out.add(movie.getName());
        }
        return out;
    }

    private static long volleyThreads() {
        // Counts live threads across the whole JVM that are Volley NetworkDispatcher instances.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof com.android.volley.NetworkDispatcher).count();
    }

    private static SettingsFragment openSettings(MainActivity activity) {
        // Row SETTINGS (5) of the side menu puts SettingsFragment in the content area.
        click(activity.binding.channelList, SETTINGS);
        return (SettingsFragment) activity.getContentFragment();
    }

    private static void clickOption(SettingsFragment settings, int position) {
        // Options are rows of the settings item list, so the position constants index that list.
        clickRow(settings.binding.itemList, position);
    }

    private static MainActivity launch() {
        Session session = signIn("mobile", "http://127.0.0.1:9");
        // With M3U off, the session takes the panel path for this playlist.
        session.setM3u(false);
        session.setAppInfo(saveAppInfo(appInfo("2099-01-01", playlist("17", "Home", "http://127.0.0.1:9/get.php?username=demo&password=demo&output=ts&type=m3u_plus"))));
        // Two channels: News One, a favourite in category 5, and Sport Two in category 6, the
        // categories the live list shows.
        EPGChannel[] channels = new Gson().fromJson("[{num:'1',name:'News One',stream_id:'11',category_id:'5',category_name:'News',tv_archive:'0',is_favorite:true},"
                + "{num:'2',name:'Sport Two',stream_id:'12',category_id:'6',category_name:'Sport',tv_archive:'0'}]", EPGChannel[].class);
        DataRepository.getInstance().realm.executeTransaction(new ReplaceCatalogTransaction(2, new ArrayList<>(Arrays.asList(channels))));
        // Each type gets its fixed entries followed by numbered ids 5 and 6, 7, and 8; the
        // language test checks their names.
        session.setLiveCategories(numberedCategories(StreamType.LIVE, "resume_id", "all_id", "fav_id", "lock_id", "5", "6"));
        session.setMovieCategories(numberedCategories(StreamType.VOD, "resume_id", "all_id", "fav_id", "7"));
        session.setSeriesCategories(numberedCategories(StreamType.SERIES, "resume_id", "all_id", "fav_id", "8"));
        // MainActivity opens directly from the seeded Session, without the playlist screen.
        return openMain();
    }
}
