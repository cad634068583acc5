/*
 * Drives the series tab of MainActivity under Robolectric against a local PanelServer that serves
 * a catalogue and series info. Each test starts in launch, which stores app info with one
 * playlist, picks that playlist on PlaylistActivity and builds MainActivity from the intent that
 * activity starts. From there, openSeriesTab, openHarbourLights and details walk the list and
 * details fragments. startPlayer turns the intent fired by an episode click into a built
 * SeriesPlayerActivity or SeriesMobilePlayerActivity. Assertions read fragment fields, bindings
 * and the Session preferences the screens write. setUp resets the store and the loader flag before
 * each test starts a new server, and tearDown stops that server.
 */
package iptv.smartplayer.onlinetv.pages.series;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static iptv.smartplayer.onlinetv.pages.TestApp.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.media3.exoplayer.ExoPlayer;

import app.adapter.ImageItemHolder;
import app.data.Session;
import app.movie.player.InfoResponseCallback;
import app.repository.DataRepository;
import app.series.SeriesDetailsFragment;
import app.series.SeriesInfoCallback;
import app.series.SeriesListFragment;
import app.sync.AdultIds;
import app.sync.CategoryLoader;
import app.sync.ReplaceCatalogTransaction;
import app.sync.StreamType;
import app.ui.ConfirmDialog;
import app.ui.ExitDialogFragment;
import app.ui.SeriesEpisodesDialog;
import com.google.gson.Gson;
import iptv.smartplayer.onlinetv.R;
import iptv.smartplayer.onlinetv.app.MyApp;
import iptv.smartplayer.onlinetv.models.CategoryModel;
import iptv.smartplayer.onlinetv.models.ResumeSeriesModel;
import iptv.smartplayer.onlinetv.models.SeriesModel;
import iptv.smartplayer.onlinetv.pages.MainActivity;
import iptv.smartplayer.onlinetv.pages.playlist.PlaylistActivity;
import okhttp3.ResponseBody;
import panel.PanelServer;
import retrofit2.Response;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The series tab, its details screen and the two series players, against the panel replacement. */
@RunWith(RobolectricTestRunner.class)
public class SeriesTest {
    /**
     * Row of the side menu's channelList that opens the series tab; openSeriesTab clicks it.
     */
    private static final int SERIES = 4;
    /**
     * A new server is started for each test; its url() is the base of both the playlist URL in
     * xtream() and the episode stream URLs the player tests expect.
     */
    private PanelServer panel;

    @Before
    public void setUp() throws Exception {
        // Runs before the server starts, so each test begins from the state resetStore gives
        // rather than from favourites, resume entries or catalogue rows an earlier test left
        // behind.
        resetStore();
        // The loading flag is set through a static call on the class, so it outlives a single
        // test; it is cleared so the playlist load in launch starts with the flag off.
        CategoryLoader.setLoading(false);
        // The server serves the catalogue file named here; the tests read its address only through
        // url().
        panel = new PanelServer(0, "stubs/panel/catalogue.json").start();
    }

    @After
    public void tearDown() {
        // JUnit runs @After even when the test fails, so the server is stopped every time.
        panel.stop();
    }

    /** Player buttons by id (the code's own numbers): previous and next episode, episode list. */
    private static final int PREV = 2131427489, NEXT = 2131427493, EPISODES = 2131427494, PHONE_PREV = 2131427474;

    /** Job (a): categories with counts, the poster grid, sort, search, favourites, continue watching. */
    @Test
    public void seriesTabListsSortsSearchesAndKeepsFavourites() {
        // The "tv" app type makes an episode click start SeriesPlayerActivity; the "mobile" tests
        // get SeriesMobilePlayerActivity instead, as the class check in startPlayer confirms.
        MainActivity main = launch("tv", xtream());
        SeriesListFragment list = openSeriesTab(main);

        // The three fixed entries come first, followed by the catalogue's two series categories,
        // 20 and 21.
        assertEquals(Arrays.asList("resume_id", "all_id", "fav_id", "20", "21"), ids(list.categories));
        // The first category with series is chosen: "all", newest first (pref series_order 1).
        assertEquals(1, list.categoryIndex);
        assertEquals(Arrays.asList("Wild Coasts", "Harbour Lights"), names(list.series));
        // These are the counts shown for each category row: nothing to resume and no favourites
        // yet, two series under "all", and one each under 20 and 21.
        assertEquals(Arrays.asList("0", "2", "0", "1", "1"), counts(list.binding.categoryList, list.categories.size()));
        // The grid adapter holds exactly the series of the chosen category.
        assertEquals(2, list.binding.seriesGrid.getAdapter().getItemCount());

        // Spinner position 3 is saved as series_order 3, and it reverses the two titles so that
        // Harbour Lights comes first.
        list.binding.sortSpinner.setSelection(3);
        idle();
        // The default of -1 makes a missing key fail this check instead of matching by accident.
        assertEquals(3, Session.getInstance().prefs.getInt("series_order", -1));
        assertEquals(Arrays.asList("Harbour Lights", "Wild Coasts"), names(list.series));

        // "coast" matches "Wild Coasts" despite the capital C, so the search ignores case and
        // matches part of a title.
        list.binding.searchInput.setText("coast");
        idle();
        assertEquals(Arrays.asList("Wild Coasts"), names(list.series));
        // Clearing the text brings both titles back, so grid row 0 below is Harbour Lights, the
        // first title under sort 3.
        list.binding.searchInput.setText("");
        idle();

        // A long press makes a series a favourite; the "favourites" category then lists it.
        row(list.binding.seriesGrid, 0).performLongClick();
        idle();
        // Row 0 was Harbour Lights under sort 3, so that is the name the long press stored.
        assertEquals(Arrays.asList("Harbour Lights"), Session.getInstance().getFavoriteSeries());
        // Row 2 is fav_id, the favourites category.
        clickRow(list.binding.categoryList, 2);
        assertEquals(Arrays.asList("Harbour Lights"), names(list.series));
        assertEquals(1, list.binding.seriesGrid.getAdapter().getItemCount());

        // A played episode puts its series under "continue watching".
        clickRow(list.binding.seriesGrid, 0);
        // details waits until the series info is bound, so the episode list has rows before its
        // first row is clicked.
        SeriesDetailsFragment details = details(main);
        // The click records the resume entry and queues the player intent; that activity is never
        // built here.
        clickRow(details.binding.episodeList, 0);
        // After the pop, the list fragment is fetched again from getContentFragment instead of
        // reusing the old reference.
        main.getSupportFragmentManager().popBackStackImmediate();
        idle();
        list = (SeriesListFragment) main.getContentFragment();
        // Row 0 is resume_id, the "continue watching" category.
        clickRow(list.binding.categoryList, 0);
        assertEquals(Arrays.asList("Harbour Lights"), names(list.series));

        // With no series categories at all the tab opens on an empty grid.
        Session.getInstance().setSeriesCategories(new ArrayList<>());
        // openMain builds a new MainActivity, so the tab is built from the emptied category list
        // rather than from the screen already open.
        list = openSeriesTab(openMain());
        assertEquals(0, list.binding.seriesGrid.getAdapter().getItemCount());
    }

    /** Job (b): details, seasons and episodes from the panel; favourite; an episode starts the TV player. */
    @Test
    public void detailsListEpisodesAndAnEpisodeStartsThePlayer() {
        MainActivity main = launch("tv", xtream());
        // Harbour Lights is found by its name, because its place in the grid depends on the stored
        // sort order.
        SeriesDetailsFragment details = openHarbourLights(main);

        assertEquals("Harbour Lights", details.binding.nameText.getText().toString());
        // The panel's 8.0 of 10 on the bar's five stars.
        assertEquals(4f, details.binding.ratingBar.getRating(), 0.01f);
        // The trailing space is part of the label the fragment builds, so the check must include
        // it.
        assertEquals("2 Seasons ", details.binding.seasonCountText.getText().toString());
        assertEquals(2, details.seasonAdapter.getItemCount());
        // The first season is the one selected on open, and it has two episodes.
        assertEquals(2, details.episodeAdapter.getItemCount());
        // The first episode's panel duration is split into hours and minutes, giving 0h 44m; a
        // value that can't be split is shown as sent, as seasonChangeRefreshesTheEpisodeRow
        // checks.
        assertEquals("0h 44m", episodeRow(details, 0).binding.firstText.getText().toString());

        // The button toggles: after the click its label offers removal.
        details.binding.favoriteButton.performClick();
        idle();
        assertEquals(MyApp.strings.getRemove_favorites(), details.binding.favoriteButton.getText().toString());
        assertEquals(Arrays.asList("Harbour Lights"), Session.getInstance().getFavoriteSeries());

        // "Watch Now" plays the episode in focus, the first one.
        details.binding.playButton.performClick();
        // getNextStartedActivity removes the intent it returns, so the episode click below is read
        // from a fresh intent.
        assertEquals(0, shadowOf(main).getNextStartedActivity().getIntExtra("position", -1));

        // Row 1 is the second episode of the first season, with id 3012.
        clickRow(details.binding.episodeList, 1);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SeriesPlayerActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Harbour Lights", intent.getStringExtra("series_name"));
        assertEquals(0, intent.getIntExtra("season_pos", -1));
        assertEquals(1, intent.getIntExtra("position", -1));
        // The episode list is saved as JSON under episode_models; the clicked episode's id 3012 is
        // also the id in the stream URL the TV player test expects.
        assertTrue(Session.getInstance().prefs.getString("episode_models", "").contains("\"id\":\"3012\""));
        // The season and episode are saved with the series for "continue watching".
        List<ResumeSeriesModel> resume = Session.getInstance().getResumeSeries();
        assertEquals("Harbour Lights", resume.get(0).getName());
        assertEquals(1, resume.get(0).getEpisode_pos());
    }

    /** Job (c), TV: the episode's panel URL plays; previous/next; the episode list; controls hide; error dialog. */
    @Test
    public void tvPlayerPlaysEpisodesAndShowsTheErrorDialog() {
        MainActivity main = launch("tv", xtream());
        // Position 1 of the first season is episode 3012, titled "Low Tide".
        SeriesPlayerActivity player = startPlayer(main, 1, SeriesPlayerActivity.class);
        // The stream URL is the panel base, then /series/, the playlist's user and password (both
        // demo, as in xtream), and the episode id with .mp4.
        assertEquals(panel.url() + "/series/demo/demo/3012.mp4", uriOf(player.player));
        assertEquals("Low Tide", player.binding.fifthTextView.getText().toString());

        // Previous from 3012 moves to 3011 and rebuilds the media item with that URL.
        player.findViewById(PREV).performClick();
        assertEquals(panel.url() + "/series/demo/demo/3011.mp4", uriOf(player.player));
        // From index 0, Next comes back to index 1.
        player.findViewById(NEXT).performClick();
        assertEquals(1, player.episodeIndex);

        // EPISODES opens the in-player episode panel rather than a separate dialog.
        player.findViewById(EPISODES).performClick();
        assertEquals(View.VISIBLE, player.binding.episodeListPanel.getVisibility());
        // Choosing a row plays that episode and closes the panel.
        clickRow(player.binding.recyclerView, 0);
        assertEquals(0, player.episodeIndex);
        assertEquals(View.GONE, player.binding.episodeListPanel.getVisibility());

        // Once the error dialog appears, the player has already been released and set to null.
        ExitDialogFragment error = waitForError(player.getSupportFragmentManager());
        assertEquals(MyApp.strings.getPlay_back_error(), error.binding.subtitleText.getText().toString());
        assertNull(player.player);
        // A key shows the controls; with no key for five seconds they hide again.
        player.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        assertEquals(View.VISIBLE, player.binding.controlsLayout.getVisibility());
        // Six seconds of main-looper time passes the five-second hide delay with a margin.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(View.GONE, player.binding.controlsLayout.getVisibility());
        // "Play Next" goes on to the next episode.
        error.binding.firstButton.performClick();
        // The first button is "Play Next": from index 0 it moves to 1 and builds a new player for
        // 3012.
        assertEquals(1, player.episodeIndex);
        assertEquals(panel.url() + "/series/demo/demo/3012.mp4", uriOf(player.player));

        // Back hides the controls, then asks before leaving; "Yes" closes the player.
        player.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The first Back leaves the player open, with the controls hidden.
        assertEquals(View.GONE, player.binding.controlsLayout.getVisibility());
        player.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The idle lets the exit dialog's fragment transaction commit, so findFragmentByTag can
        // see it.
        idle();
        ((ConfirmDialog) player.getSupportFragmentManager().findFragmentByTag("fragment_exit")).binding.secondButton.performClick();
        assertTrue(player.isFinishing());
        // Closing also releases the player and sets it to null.
        assertNull(player.player);
    }

    /** Job (c), phone: the phone player, its episodes dialog, tap to show/hide, error dialog, exit. */
    @Test
    public void phonePlayerPlaysEpisodesFromItsEpisodesDialog() {
        // With the "mobile" app type, an episode click starts the phone player.
        MainActivity main = launch("mobile", xtream());
        // Position 0 is episode 3011, titled "Arrival".
        SeriesMobilePlayerActivity player = startPlayer(main, 0, SeriesMobilePlayerActivity.class);
        assertEquals(panel.url() + "/series/demo/demo/3011.mp4", uriOf(player.player));
        assertEquals("Arrival", player.binding.titleLabel.getText().toString());

        // NEXT uses the same id as in the TV layout, but the phone layout has its own previous
        // button, PHONE_PREV.
        player.findViewById(NEXT).performClick();
        assertEquals(panel.url() + "/series/demo/demo/3012.mp4", uriOf(player.player));
        player.findViewById(PHONE_PREV).performClick();
        assertEquals(0, player.episodeIndex);

        player.findViewById(EPISODES).performClick();
        // The idle lets the episodes dialog attach before it is looked up by its tag.
        idle();
        SeriesEpisodesDialog dialog = (SeriesEpisodesDialog) player.getSupportFragmentManager().findFragmentByTag("fragment_episodes");
        assertEquals(2, dialog.binding.itemList.getAdapter().getItemCount());
        clickRow(dialog.binding.itemList, 1);
        assertEquals(1, player.episodeIndex);
        // Choosing an episode also dismisses the dialog.
        assertNull(player.getSupportFragmentManager().findFragmentByTag("fragment_episodes"));

        // A tap on the controls hides them, and a tap on the root shows them again; together the
        // two taps toggle the controls.
        player.binding.controlsLayout.performClick();
        assertEquals(View.GONE, player.binding.controlsLayout.getVisibility());
        player.binding.getRoot().performClick();
        assertEquals(View.VISIBLE, player.binding.controlsLayout.getVisibility());

        ExitDialogFragment error = waitForError(player.getSupportFragmentManager());
        assertEquals(MyApp.strings.getPlay_back_error(), error.binding.subtitleText.getText().toString());
        // On the phone player the second button of the error dialog leaves the player.
        error.binding.secondButton.performClick();
        assertTrue(player.isFinishing());
    }

    /** A favourite series opened again offers "remove", and that click removes it. */
    @Test
    public void favouriteSeriesIsRemovedFromItsDetails() {
        MainActivity main = launch("tv", xtream());
        SeriesListFragment list = openSeriesTab(main);
        // The row is found by name, because the grid follows the stored sort order.
        row(list.binding.seriesGrid, names(list.series).indexOf("Harbour Lights")).performLongClick();
        idle();
        // openHarbourLights opens the series tab again from the menu before it clicks the series.
        SeriesDetailsFragment details = openHarbourLights(main);
        assertEquals(MyApp.strings.getRemove_favorites(), details.binding.favoriteButton.getText().toString());

        details.binding.favoriteButton.performClick();
        idle();

        // The label flips back to "add", and the favourite list is left empty.
        assertEquals(MyApp.strings.getAdd_to_favorite(), details.binding.favoriteButton.getText().toString());
        assertTrue(Session.getInstance().getFavoriteSeries().isEmpty());
    }

    /** Choosing another season shows that season's episodes; the first season's come back after. */
    @Test
    public void seasonChangeRefreshesTheEpisodeRow() {
        MainActivity main = launch("tv", xtream());
        SeriesDetailsFragment details = openHarbourLights(main);

        // Row 1 is the second season, which has a single episode.
        clickRow(details.binding.seasonList, 1);
        assertEquals(1, details.episodeAdapter.getItemCount());
        // The label is built as "S", the season number, " .E" and the episode number: "S2 .E1".
        assertEquals("S2 .E1", episodeLabel(details, 0));
        clickRow(details.binding.episodeList, 0);
        Intent intent = shadowOf(main).getNextStartedActivity();
        // season_pos is the season's index in the list, here 1, and it is sent together with that
        // season's name.
        assertEquals(1, intent.getIntExtra("season_pos", -1));
        assertEquals("Season 2", intent.getStringExtra("season_name"));

        clickRow(details.binding.seasonList, 0);
        assertEquals(2, details.episodeAdapter.getItemCount());
        // Going back to the first season restores both rows; the second row is "S1 .E2".
        assertEquals("S1 .E2", episodeLabel(details, 1));

        // Episodes sent as one array per season, with no seasons list: each season is named by its
        // place, and a duration the row can't split is shown as sent.
        new SeriesInfoCallback(details, new InfoResponseCallback(details, 1)).onResponse(null, Response.success(ResponseBody.create(null,
                "{info:{backdrop_path:[]},episodes:[[{id:'1',info:{duration:'45'}}],[{id:'2',info:{duration:'45'}}]]}")));
        // With no seasons list, one season is made for each inner array and numbered from 1, so
        // index 1 becomes number 2, named "Season 2".
        assertEquals("Season 2", details.seriesInfo.getSeasons().get(1).getName());
        assertEquals(2, details.seriesInfo.getSeasons().get(1).getSeason_number());
        // row is called first, as in episodeRow, so the holder at position 0 exists when
        // findViewHolderForAdapterPosition reads it.
        row(details.binding.episodeList, 0);
        assertEquals("45", ((ImageItemHolder) details.binding.episodeList.findViewHolderForAdapterPosition(0)).binding.firstText.getText().toString());
    }

    /** On the last episode "next" does nothing: the same episode keeps playing. */
    @Test
    public void lastEpisodeHasNoNext() {
        MainActivity main = launch("tv", xtream());
        // Position 1 is the last of the first season's two episodes.
        SeriesPlayerActivity player = startPlayer(main, 1, SeriesPlayerActivity.class);
        ExoPlayer playing = player.player;

        player.findViewById(NEXT).performClick();

        assertEquals(1, player.episodeIndex);
        // assertSame shows that no new player was built.
        assertSame(playing, player.player);
    }

    /** A saved position is offered: "Yes" plays from it, "No" from the start. */
    @Test
    public void savedPositionIsOffered() {
        MainActivity main = launch("mobile", xtream());
        // The key is episode_position_ followed by the episode id; 65000 ms is 1 minute 5 seconds.
        Session.getInstance().prefs.edit().putLong("episode_position_3011", 65000L).apply();
        SeriesMobilePlayerActivity player = startPlayer(main, 0, SeriesMobilePlayerActivity.class);

        ConfirmDialog resume = (ConfirmDialog) player.getSupportFragmentManager().findFragmentByTag("fragment_resume");
        // No player is built until the resume question has been answered.
        assertNull(player.player);
        // On this dialog the second button is "Yes", so playback starts at the stored 65000.
        resume.binding.secondButton.performClick();
        assertEquals(65000L, player.player.getCurrentPosition());

        // The same intent, built as the TV player, asks again, because the saved position is still
        // stored.
        SeriesPlayerActivity tv = Robolectric.buildActivity(SeriesPlayerActivity.class, player.getIntent()).setup().get();
        idle();
        ((ConfirmDialog) tv.getSupportFragmentManager().findFragmentByTag("fragment_resume")).binding.firstButton.performClick();
        // "No" starts from 0, and the URL is still the one for 3011.
        assertEquals(0L, tv.player.getCurrentPosition());
        assertEquals(panel.url() + "/series/demo/demo/3011.mp4", uriOf(tv.player));
    }

    /** An M3U playlist has no series info to fetch: the details stay empty and Play says "no episode". */
    @Test
    public void m3uSeriesShowsNoEpisode() {
        Session session = Session.getInstance();
        session.setAppType("tv");
        session.setM3u(true);
        // One series with an empty series_id and category_id, in a session flagged as M3U.
        SeriesModel[] series = new Gson().fromJson("[{num:1,name:'Dock Nine',series_id:'',category_id:'',category_name:'Drama'}]", SeriesModel[].class);
        DataRepository.getInstance().realm.executeTransaction(new ReplaceCatalogTransaction(1, new ArrayList<>(Arrays.asList(series))));
        ArrayList<CategoryModel> categories = new ArrayList<>();
        // The three fixed ids plus "Drama", the series' category_name; each model here uses one
        // string as both id and name.
        for (String id : new String[] {"resume_id", "all_id", "fav_id", "Drama"}) {
            categories.add(new CategoryModel(id, id, StreamType.SERIES));
        }
        session.setSeriesCategories(categories);
        AdultIds.filterSeriesCategories(session.getInvisibleSeriesCategories());
        // MainActivity is built directly here, without the playlist screen or the panel.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SeriesListFragment list = openSeriesTab(main);
        // The long press stores the series as a favourite before its details are opened.
        row(list.binding.seriesGrid, 0).performLongClick();
        idle();

        clickRow(list.binding.seriesGrid, 0);
        // The fragment is read directly instead of through details(), which waits for series info
        // that never comes here.
        SeriesDetailsFragment details = (SeriesDetailsFragment) main.getSupportFragmentManager().findFragmentById(R.id.content_wrapper);
        assertEquals(View.GONE, details.binding.descriptionScroll.getVisibility());
        // The stored favourite: the button offers to remove it, and that click removes it.
        assertEquals(MyApp.strings.getRemove_favorites(), details.binding.favoriteButton.getText().toString());
        details.binding.favoriteButton.performClick();
        idle();
        assertTrue(Session.getInstance().getFavoriteSeries().isEmpty());
        // With no episodes to play, Play shows a toast instead of starting a player.
        details.binding.playButton.performClick();

        assertEquals(MyApp.strings.getNo_episode(), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    private String xtream() {
        // A panel playlist URL with user demo and password demo; both reappear in the stream paths
        // the player tests expect.
        return panel.url() + "/get.php?username=demo&password=demo&output=ts&type=m3u_plus";
    }

    private static SeriesDetailsFragment openHarbourLights(MainActivity main) {
        SeriesListFragment list = openSeriesTab(main);
        // indexOf finds the row by name, because the grid order depends on the stored sort order.
        clickRow(list.binding.seriesGrid, names(list.series).indexOf("Harbour Lights"));
        return details(main);
    }

    /** Harbour Lights' first-season episode at position, started from its details screen. */
    private static <T extends Activity> T startPlayer(MainActivity main, int position, Class<T> type) {
        SeriesDetailsFragment details = openHarbourLights(main);
        clickRow(details.binding.episodeList, position);
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The class check fails early if the app type led to the other player.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup() takes the activity through create, start and resume, so the player has begun
        // loading when the test looks at it.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String episodeLabel(SeriesDetailsFragment details, int position) {
        // secondText holds the season and episode label; firstText holds the duration.
        return episodeRow(details, position).binding.secondText.getText().toString();
    }

    private static ImageItemHolder episodeRow(SeriesDetailsFragment details, int position) {
        // row comes first, so the holder at this position exists before it is read.
        row(details.binding.episodeList, position);
        return (ImageItemHolder) details.binding.episodeList.findViewHolderForAdapterPosition(position);
    }

    /** The placeholder stream fails; after the retries the error dialog is shown. */
    private static ExitDialogFragment waitForError(FragmentManager fm) {
        // At most 60 one-second steps, a minute of looper time, and it stops early once the dialog
        // is found; if the dialog never appears it returns null, and the caller's next read then
        // fails.
        for (int i = 0; i < 60 && fm.findFragmentByTag("fragment_error") == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        return (ExitDialogFragment) fm.findFragmentByTag("fragment_error");
    }

    private static SeriesListFragment openSeriesTab(MainActivity main) {
        // Row SERIES (4) of the side menu opens the series list fragment.
        clickRow(main.binding.channelList, SERIES);
        return (SeriesListFragment) main.getContentFragment();
    }

    /** The details screen once the panel's series info has been bound. */
    private static SeriesDetailsFragment details(MainActivity main) {
        // The details fragment replaces the list in content_wrapper.
        SeriesDetailsFragment details = (SeriesDetailsFragment) main.getSupportFragmentManager().findFragmentById(R.id.content_wrapper);
        // waitFor loops until the callback has set seriesInfo; idle then runs the posted UI work
        // that binds it to the views.
        waitFor(() -> details.seriesInfo != null);
        idle();
        return details;
    }

    private static List<String> names(List<?> series) {
        List<String> out = new ArrayList<>();
        for (Object row : series) {
            // Each row is cast to SeriesModel, so a row of any other type throws
            // ClassCastException.
            out.add(((SeriesModel) row).getName());
        }
        return out;
    }

    /**
     * The path behind the licence check: app info stored by an earlier run lists the playlist, the
     * playlist screen loads it from the panel into the store, then MainActivity opens.
     */
    private static MainActivity launch(String appType, String url) {
        // App info with a single playlist, "0" named Home, pointing at url, so row 0 on the
        // playlist screen is that playlist.
        Session.getInstance().setAppInfo(saveAppInfo(appInfo("2099-01-01", playlist("0", "Home", url))));
        Session.getInstance().setAppType(appType);
        PlaylistActivity activity = Robolectric.buildActivity(PlaylistActivity.class).setup().get();
        clickRow(activity.binding.itemList, 0);
        // PlaylistActivity finishes once the playlist is loaded; its last started intent then
        // opens MainActivity.
        waitFor(activity::isFinishing);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        idle();
        return main;
    }
}
