/*
 * Robolectric tests for the movie screens, run against a local PanelServer that serves a stub
 * catalogue. Each test starts with launch, which signs in, writes four movies into the Realm
 * store, stores the live, movie and series category lists in the Session and opens the main
 * activity. The tests then open the films tab through the side menu and move through the list,
 * details, credits and player screens by clicking views and reading their bindings. Each activity
 * that a click starts is caught from the shadow activity and built with Robolectric from that
 * intent. Asynchronous work is advanced with idle and waitAsTimeRuns.
 */
package iptv.smartplayer.onlinetv.pages.movie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static iptv.smartplayer.onlinetv.pages.TestApp.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import androidx.media3.ui.AspectRatioFrameLayout;

import app.data.Session;
import app.movie.player.MovieInfoFragment;
import app.movie.player.MovieListFragment;
import app.repository.DataRepository;
import app.sync.AdultIds;
import app.sync.ApiConstants;
import app.sync.ReplaceCatalogTransaction;
import app.sync.StreamType;
import app.ui.ConfirmDialog;
import app.ui.ExitDialogFragment;
import app.ui.PinDialogFragment;
import app.ui.ResolutionDialogFragment;
import com.google.gson.Gson;
import iptv.smartplayer.onlinetv.R;
import iptv.smartplayer.onlinetv.app.MyApp;
import iptv.smartplayer.onlinetv.models.MovieModel;
import iptv.smartplayer.onlinetv.pages.MainActivity;
import panel.PanelServer;
import util.ChannelCatalog;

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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Movies from the side menu's "films" entry: the list, the details with cast, the credits page and
 * the two players. As in MainActivityTest the playlist is stored in the Session (behind the licence
 * check) and its movies in the store; the panel replacement (stubs/panel) answers get_vod_info,
 * the movie database and the stream paths.
 */
@RunWith(RobolectricTestRunner.class)
public class MoviesTest {
    /**
     * Row of the films entry in the main activity's side menu (channelList); openFilms clicks this
     * row.
     */
    private static final int FILMS = 3;
    /**
     * A new server is started for each test and stopped in tearDown, so no test sees another
     * test's server state.
     */
    private PanelServer panel;

    @Before
    public void setUp() throws Exception {
        // Empties the store before each test, so rows and flags set by one test do not carry into
        // the next.
        resetStore();
        // Port 0 lets the system pick a free port; panel.url() then gives the real address to
        // build the expected URLs from.
        panel = new PanelServer(0, "stubs/panel/catalogue.json").start();
        // The movie database base URL is a static field, so it is set again on each run to reach
        // this test's panel, where the cast and credit requests are answered.
        ApiConstants.MOVIE_DB_URL = panel.url() + "/3/movie/";
    }

    @After
    public void tearDown() {
        // Stops the server so its port and threads are released before the next test starts one.
        panel.stop();
    }

    /**
     * Job (a): categories with counts, "Resume to Watch" playing at once, the grid, search and the
     * favourite toggle.
     */
    @Test
    public void filmsTabListsSearchesAndTogglesFavourite() {
        MainActivity activity = launch("mobile");
        // Marking stream 203 as recent puts The Wrong Wedding in the Resume row, which raises that
        // row's count to 1 and makes it the first non-empty category.
        DataRepository.getInstance().realm.executeTransaction(realm -> DataRepository.getInstance().getMovieByStreamId("203").setIs_recent(true));
        // Opened after the recent flag is set, so the list builds its counts from the updated
        // store.
        MovieListFragment films = openFilms(activity);

        // Resume, All, Favourite, Action, Comedy, Adult; the first non-empty one is chosen.
        assertEquals(Arrays.asList("1", "4", "0", "2", "1", "1"), counts(films.binding.mainList, films.categoryAdapter.getItemCount()));
        // Index 0 is Resume: with one recent movie it is the first non-empty category and so is
        // selected on open.
        assertEquals(0, films.categoryIndex);
        assertEquals(Arrays.asList("The Wrong Wedding"), names(films));
        // A movie opened from Resume goes straight to the player, not to the details, and carries
        // its stream id.
        click(films.binding.othersList, 0);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MovieMobilePlayerActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("203", started.getStringExtra("stream_id"));

        // Row 1 is All; its four names match the launch data ordered by the added value, newest
        // first (1710000000, 1705000000, 1700000000, 1690000000).
        click(films.binding.mainList, 1);
        assertEquals(Arrays.asList("Iron Harbour", "The Wrong Wedding", "Night Chase", "Late Show"), names(films));
        // Search filters the grid by a part of the name: "har" matches only Iron Harbour.
        films.binding.searchField.setText("har");
        assertEquals(Arrays.asList("Iron Harbour"), names(films));
        // Clearing the search brings back the full All list, so position 2 below is Night Chase.
        films.binding.searchField.setText("");
        idle();

        // A long press on a grid item toggles its favourite flag in the store and adds its name to
        // the Session's favourite list.
        films.binding.othersList.findViewHolderForAdapterPosition(2).itemView.performLongClick();
        idle();
        assertTrue(DataRepository.getInstance().getMovieByName("Night Chase").isIs_favorite());
        assertEquals(Arrays.asList("Night Chase"), Session.getInstance().getFavoriteMovies());
        // Row 2 is Favourite and now shows only the movie just marked.
        click(films.binding.mainList, 2);
        assertEquals(Arrays.asList("Night Chase"), names(films));

        // A movie whose category has no name still opens its details from "All".
        DataRepository.getInstance().realm.executeTransaction(realm -> DataRepository.getInstance().getMovieByStreamId("202").category_name = null);
        // Reselecting All rebuilds the list after the change, and the position is looked up by
        // name so that the order does not matter.
        click(films.binding.mainList, 1);
        click(films.binding.othersList, names(films).indexOf("Iron Harbour"));
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content_wrapper) instanceof MovieInfoFragment);

        // With no movie categories at all the tab opens on an empty grid.
        Session.getInstance().setMovieCategories(new ArrayList<>());
        // openMain builds a fresh main activity, so the films tab reads the now empty category
        // list from the Session.
        assertEquals(0, openFilms(openMain()).binding.othersList.getAdapter().getItemCount());
    }

    /** An adult category opens only after the parental PIN. */
    @Test
    public void adultCategoryAsksPinFirst() {
        // With no recent movie the Resume row is empty, so the list opens on All (index 1).
        MainActivity activity = launch("mobile");
        MovieListFragment films = openFilms(activity);

        // Row 5 is the Adult category; selecting it shows the PIN dialog instead of switching.
        click(films.binding.mainList, 5);

        PinDialogFragment pin = (PinDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("fragment_lock");
        assertTrue(pin.getDialog().isShowing());
        // The selection stays on All until a PIN is accepted.
        assertEquals(1, films.categoryIndex);
        // A rejected PIN keeps the dialog and leaves the selection unchanged.
        enterPin(pin, "1234");
        assertEquals(1, films.categoryIndex);
        // The accepted PIN switches to Adult, whose only movie is Late Show.
        enterPin(pin, "0000");
        assertEquals(5, films.categoryIndex);
        assertEquals(Arrays.asList("Late Show"), names(films));

        // Under "All" the adult movie itself asks first, then opens its details.
        click(films.binding.mainList, 1);
        click(films.binding.othersList, names(films).indexOf("Late Show"));
        // The dialog for a single movie is held by the list fragment's child fragment manager, not
        // by the activity's manager as for the category.
        PinDialogFragment moviePin = (PinDialogFragment) films.getChildFragmentManager().findFragmentByTag("fragment_lock");
        enterPin(moviePin, "0000");
        MovieInfoFragment info = (MovieInfoFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content_wrapper);
        assertEquals("Late Show", info.movie.getName());
        // Its category ("Adult") keeps it out of the favourites.
        waitAsTimeRuns(() -> info.adapter != null);
        info.binding.favoriteButton.performClick();
        idle();
        // Stream 204 is Late Show, whose category is Adult.
        assertFalse(DataRepository.getInstance().getMovieByStreamId("204").isIs_favorite());
    }

    /** The spinner's orders: server order, newest added, best rated, A-Z, Z-A; the choice is kept. */
    @Test
    public void sortOrdersAsTheSpinnerSays() {
        MainActivity activity = launch("mobile");
        MovieListFragment films = openFilms(activity);
        // One list of names for each spinner position, collected in order.
        List<List<String>> orders = new ArrayList<>();

        for (int order = 0; order < 5; order++) {
            // Setting the selection fires the spinner's listener; idle lets the re-sort finish
            // before the names are read.
            films.binding.spinner.setSelection(order);
            idle();
            orders.add(names(films));
        }

        // With the launch data: order 0 follows num (1 to 4); order 1 follows added, newest first;
        // order 2 follows rating (7.4, 6.8, 6.1, 5.0); orders 3 and 4 sort by name, ascending and
        // descending. Late Show appears because the list is on All, as Resume is empty.
        assertEquals(Arrays.asList(
                Arrays.asList("Night Chase", "Iron Harbour", "The Wrong Wedding", "Late Show"),
                Arrays.asList("Iron Harbour", "The Wrong Wedding", "Night Chase", "Late Show"),
                Arrays.asList("Night Chase", "The Wrong Wedding", "Iron Harbour", "Late Show"),
                Arrays.asList("Iron Harbour", "Late Show", "Night Chase", "The Wrong Wedding"),
                Arrays.asList("The Wrong Wedding", "Night Chase", "Late Show", "Iron Harbour")), orders);
        // The last choice, Z-A at position 4, is stored under vod_order.
        assertEquals(4, Session.getInstance().prefs.getInt("vod_order", -1));
    }

    /**
     * Job (b): details from get_vod_info, the cast row from the movie database, the stored
     * favourite toggled, the trailer, "Watch Now" and back.
     */
    @Test
    public void detailsShowInfoCastAndWatchNowStartsPlayer() {
        MainActivity activity = launch("mobile");
        // Marking Night Chase as a stored favourite before opening the details makes the button
        // start in its remove state.
        DataRepository.getInstance().realm.executeTransaction(realm -> DataRepository.getInstance().getMovieByStreamId("201").setIs_favorite(true));
        MovieInfoFragment info = openDetails(activity, "Night Chase");

        assertEquals("Night Chase", info.binding.nameView.getText().toString());
        assertEquals("2019", info.binding.yearView.getText().toString());
        // Year and duration come from the panel's get_vod_info answer for this movie, not from the
        // launch data.
        assertEquals("1h 48m", info.binding.durationView.getText().toString());
        // The panel's 7.4 of 10 on the bar's five stars.
        assertEquals(3.7f, info.binding.ratingBar.getRating(), 0.01f);
        assertEquals(MyApp.strings.getPlay(), info.binding.playButton.getText().toString());
        // Two cast members from the movie database stub fill the related row.
        assertEquals(2, info.adapter.getItemCount());

        // A stored favourite: the first click removes it, the next adds it again.
        assertEquals(MyApp.strings.getRemove_favorites(), info.binding.favoriteButton.getText().toString());
        info.binding.favoriteButton.performClick();
        idle();
        assertEquals(MyApp.strings.getAdd_to_favorite(), info.binding.favoriteButton.getText().toString());
        assertFalse(DataRepository.getInstance().getMovieByStreamId("201").isIs_favorite());
        assertEquals(Arrays.asList(), Session.getInstance().getFavoriteMovies());
        info.binding.favoriteButton.performClick();
        idle();
        assertEquals(MyApp.strings.getRemove_favorites(), info.binding.favoriteButton.getText().toString());
        assertEquals(Arrays.asList("Night Chase"), Session.getInstance().getFavoriteMovies());

        info.binding.trailerButton.performClick();
        // The trailer opens an intent built from the trailer id that get_vod_info returned.
        assertEquals("vnd.youtube:nightchase01", shadowOf(activity).getNextStartedActivity().getDataString());

        info.binding.playButton.performClick();
        // Watch Now passes the stream id along with the database id and description from the
        // details answer.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MovieMobilePlayerActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("201", started.getStringExtra("stream_id"));
        assertEquals("9001", started.getStringExtra("tmdb_id"));
        assertEquals("A courier races across a city at night.", started.getStringExtra("description"));

        // Back on the details returns to the movie list in the same content container.
        info.binding.backButton.performClick();
        idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content_wrapper) instanceof MovieListFragment);
    }

    /**
     * M3U: a movie of an "xxx" category asks for the PIN first; the movie is found by name, shows
     * no panel details and plays its entry's own URL.
     */
    @Test
    public void m3uMoviePlaysItsEntryUrl() {
        MainActivity activity = launch("mobile");
        // The M3U flag is set after launch, which clears it, so the details take the M3U path.
        Session.getInstance().setM3u(true);
        // A category name containing "xxx" in another case still causes the PIN prompt.
        DataRepository.getInstance().realm.executeTransaction(realm -> DataRepository.getInstance().getMovieByStreamId("201").category_name = "XXX Night");
        MovieListFragment films = openFilms(activity);
        click(films.binding.othersList, names(films).indexOf("Night Chase"));
        // The prompt for a single movie is looked up in the list fragment's child manager, and the
        // accepted PIN opens the details.
        enterPin((PinDialogFragment) films.getChildFragmentManager().findFragmentByTag("fragment_lock"), "0000");
        MovieInfoFragment info = (MovieInfoFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content_wrapper);
        assertEquals("201", info.streamId);

        info.binding.playButton.performClick();
        // Only create is run; the player's media item is already set at that point, which is all
        // the assertion needs.
        MovieMobilePlayerActivity player = Robolectric.buildActivity(MovieMobilePlayerActivity.class, shadowOf(activity).getNextStartedActivity()).create().get();
        // The URL is the entry's own url field from the launch data, not a path built from the
        // panel, because this is the M3U path.
        assertEquals(panel.url() + "/entries/night-chase.mp4", uriOf(player.player));
    }

    /** The external_player setting: 1 VLC, 2 MX Player; a missing one offers its install. */
    @Test
    public void externalPlayerPreferencePicksTheIntent() {
        MainActivity activity = launch("mobile");
        MovieInfoFragment info = openDetails(activity, "Iron Harbour");
        // Built from the panel address with the stream id 202 and its container extension mkv from
        // the launch data.
        String url = panel.url() + "/movie/demo/demo/202.mkv";

        // The setting is read when Play is clicked, so changing it between clicks changes the
        // intent.
        Session.getInstance().prefs.edit().putInt("external_player", 1).apply();
        info.binding.playButton.performClick();
        // The package is not installed, so nothing is started and an install prompt is shown.
        assertNull(shadowOf(activity).getNextStartedActivity());
        android.app.Dialog install = ShadowDialog.getLatestDialog();
        assertTrue(install.isShowing());
        assertEquals(MyApp.strings.getInstall_external_player(), ((android.widget.TextView) install.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());

        // Registers the package with Robolectric's package manager, so the next click finds it.
        install("org.videolan.vlc");
        info.binding.playButton.performClick();
        Intent vlc = shadowOf(activity).getNextStartedActivity();
        assertEquals("org.videolan.vlc", vlc.getPackage());
        assertEquals(url, vlc.getDataString());
        assertEquals("video/*", vlc.getType());

        // Setting 2 picks the second package and names its activity class directly in the
        // component.
        Session.getInstance().prefs.edit().putInt("external_player", 2).apply();
        install("com.mxtech.videoplayer.ad");
        info.binding.playButton.performClick();
        Intent mx = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.mxtech.videoplayer.ad.ActivityScreen", mx.getComponent().getClassName());
        assertEquals(url, mx.getDataString());
        assertEquals("application/x-mpegURL", mx.getType());
    }

    /** Job (c): a cast member's page; choosing a film returns its title, opened in the home search. */
    @Test
    public void castMemberCreditsOpenTheHomeSearch() {
        MainActivity activity = launch("mobile");
        MovieInfoFragment info = openDetails(activity, "Night Chase");
        // Two cast members; the one at position 1 carries person id 502.
        assertEquals(2, info.adapter.getItemCount());

        click(info.binding.relatedList, 1);
        Intent credit = shadowOf(activity).getNextStartedActivity();
        assertEquals(MovieCreditActivity.class.getName(), credit.getComponent().getClassName());
        assertEquals(502, credit.getIntExtra("person_id", 0));
        // setup runs the whole lifecycle, which starts the credit request for that person.
        MovieCreditActivity page = Robolectric.buildActivity(MovieCreditActivity.class, credit).setup().get();
        // Waits until both credits and the person's name have arrived from the stub.
        waitAsTimeRuns(() -> page.adapter.getItemCount() == 2 && page.personName.equals("Mia Stone"));
        // Choosing a credit fills the title and relabels the two buttons.
        click(page.binding.gridList, 1);
        assertEquals("Iron Harbour", page.binding.titleText.getText().toString());
        // Each button says what it does.
        assertEquals(MyApp.strings.getFind_movie(), page.binding.playButton.getText().toString());
        assertEquals(MyApp.strings.getMore(), page.binding.favoriteButton.getText().toString());

        // The find button finishes the page with the chosen title as search_key instead of playing
        // it.
        page.binding.playButton.performClick();
        assertTrue(page.isFinishing());
        Intent result = shadowOf(page).getResultIntent();
        assertEquals("Iron Harbour", result.getStringExtra("search_key"));
        // Feeding the result back to the main activity by hand stands in for the system returning
        // it.
        shadowOf(activity).receiveResult(credit, android.app.Activity.RESULT_OK, result);
        idle();
        // The search tab is shown in the same container and runs the search with the received
        // title.
        app.livetv.LiveTvFragment search = (app.livetv.LiveTvFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content_wrapper);
        assertEquals("search", MainActivity.currentTab);
        assertEquals("Iron Harbour", search.binding.searchField.getText().toString());
        assertEquals(Arrays.asList("Iron Harbour"), names(search.movieResults));
    }

    /** Job (d), TV: the movie's URL plays; controls hide by themselves; Back, then the exit dialog. */
    @Test
    public void tvPlayerPlaysTheMovieUrlWithControlsAndAspect() {
        MainActivity activity = launch("tv");
        // On the tv app type Watch Now starts the remote-style player activity rather than the
        // phone one.
        openDetails(activity, "Iron Harbour").binding.playButton.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MoviePlayerActivity.class.getName(), intent.getComponent().getClassName());
        MoviePlayerActivity player = Robolectric.buildActivity(MoviePlayerActivity.class, intent).setup().get();

        // The same built panel URL as the phone player uses for stream 202.
        assertEquals(panel.url() + "/movie/demo/demo/202.mkv", uriOf(player.player));
        assertEquals(View.VISIBLE, player.binding.controlsLayout.getVisibility());
        // Each retry on the placeholder stream buffers again, which keeps them up a while longer.
        waitAsTimeRuns(() -> player.binding.controlsLayout.getVisibility() == View.GONE);

        // The resize button opens the aspect dialog; idle lets its fragment transaction commit
        // before the lookup.
        player.binding.resizeBtn.performClick();
        idle();
        ResolutionDialogFragment aspect = (ResolutionDialogFragment) player.getSupportFragmentManager().findFragmentByTag("fragment_resolution");
        // Aspect position 2 maps to a fixed-height resize mode and shows label 2 of the
        // catalogue's aspect labels.
        click(aspect.binding.recyclerView, 2);
        assertEquals(AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT, player.binding.playerView.getResizeMode());
        assertEquals(ChannelCatalog.getAspectRatioLabels().get(2), player.binding.titleView.getText().toString());
        assertEquals(View.VISIBLE, player.binding.titleView.getVisibility());
        // Advancing the main looper by four seconds runs the delayed hide of the aspect label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(View.GONE, player.binding.titleView.getVisibility());

        // Back first hides shown controls, then asks before leaving.
        player.showControls();
        player.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(View.GONE, player.binding.controlsLayout.getVisibility());
        player.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
        ConfirmDialog exit = (ConfirmDialog) player.getSupportFragmentManager().findFragmentByTag("fragment_exit");
        // The second button confirms leaving, which finishes the activity and releases the player.
        exit.binding.secondButton.performClick();
        idle();
        assertTrue(player.isFinishing());
        assertNull(player.player);
    }

    /** Job (d), phone: the same URL; a tap shows or hides the controls, which hide by themselves. */
    @Test
    public void phonePlayerPlaysTheMovieUrlWithControls() {
        MainActivity activity = launch("mobile");
        openDetails(activity, "Iron Harbour").binding.playButton.performClick();
        MovieMobilePlayerActivity player = Robolectric.buildActivity(MovieMobilePlayerActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();

        // Same URL as on tv: the path holds stream id 202 and its mkv extension.
        assertEquals(panel.url() + "/movie/demo/demo/202.mkv", uriOf(player.player));
        assertEquals(View.VISIBLE, player.binding.controlsLayout.getVisibility());
        waitAsTimeRuns(() -> player.binding.controlsLayout.getVisibility() == View.GONE);
        // A tap on the root toggles the controls; after the automatic hide it shows them again.
        player.binding.getRoot().performClick();
        assertEquals(View.VISIBLE, player.binding.controlsLayout.getVisibility());

        // The favourite button toggles the stored favourite, with a toast.
        player.findViewById(R.id.btnFullscreenFavorite).performClick();
        idle();
        assertTrue(DataRepository.getInstance().getMovieByStreamId("202").isIs_favorite());
        assertEquals(MyApp.strings.getMovie_is_added_to_fav(), ShadowToast.getTextOfLatestToast());
        player.findViewById(R.id.btnFullscreenFavorite).performClick();
        idle();
        assertFalse(DataRepository.getInstance().getMovieByStreamId("202").isIs_favorite());
        assertEquals(MyApp.strings.getMovie_is_removed_from_fav(), ShadowToast.getTextOfLatestToast());
        // Its aspect control: the full-screen button zooms the video, a second click fits it.
        player.binding.fullscreenButton.performClick();
        assertEquals(AspectRatioFrameLayout.RESIZE_MODE_ZOOM, player.binding.playerView.getResizeMode());
        player.binding.fullscreenButton.performClick();
        assertEquals(AspectRatioFrameLayout.RESIZE_MODE_FIT, player.binding.playerView.getResizeMode());

        // Back goes through the dispatcher, which on this player opens the exit dialog directly.
        player.getOnBackPressedDispatcher().onBackPressed();
        idle();
        ConfirmDialog exit = (ConfirmDialog) player.getSupportFragmentManager().findFragmentByTag("fragment_exit");
        exit.binding.secondButton.performClick();
        idle();
        assertTrue(player.isFinishing());
    }

    /** Leaving saves the position; the next play starts there and the movie is in "Resume to Watch". */
    @Test
    public void savedPositionIsOfferedOnTheNextPlay() {
        MainActivity activity = launch("tv");
        openDetails(activity, "Iron Harbour").binding.playButton.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The controller is kept so the lifecycle can be run forward by hand to destroy.
        org.robolectric.android.controller.ActivityController<MoviePlayerActivity> first = Robolectric.buildActivity(MoviePlayerActivity.class, intent).setup();
        // 95000 ms is the position that leaving should save.
        first.get().player.seekTo(95000L);
        // Leaving through pause, stop and destroy stores the position and the recent flag for
        // stream 202.
        first.pause().stop().destroy();
        idle();

        MovieModel movie = DataRepository.getInstance().getMovieByStreamId("202");
        assertTrue(movie.isIs_recent());
        assertEquals(95000L, movie.getTime());
        // The resume list in the Session now starts with this movie.
        assertEquals("202", Session.getInstance().getResumeMovies().get(0).getId());

        // Read before the looper runs: a stream error would restart at 0.
        MoviePlayerActivity next = Robolectric.buildActivity(MoviePlayerActivity.class, intent).create().get();
        assertEquals(95000L, next.player.getCurrentPosition());
    }

    /** The placeholder stream fails; after the retries the error dialog shows, and Exit closes. */
    @Test
    public void streamErrorShowsTheErrorDialog() {
        MainActivity activity = launch("mobile");
        openDetails(activity, "Iron Harbour").binding.playButton.performClick();
        MovieMobilePlayerActivity player = Robolectric.buildActivity(MovieMobilePlayerActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();

        // The stub stream fails; after the player's retries the error dialog is added under
        // fragment_error.
        waitAsTimeRuns(() -> player.getSupportFragmentManager().findFragmentByTag("fragment_error") != null);

        ExitDialogFragment error = (ExitDialogFragment) player.getSupportFragmentManager().findFragmentByTag("fragment_error");
        assertEquals(MyApp.strings.getPlay_back_error(), error.binding.subtitleText.getText().toString());
        // The player is already released when the dialog shows.
        assertNull(player.player);
        // The second button is Exit and closes the player.
        error.binding.secondButton.performClick();
        idle();
        assertTrue(player.isFinishing());
    }

    // ---- helpers ----

    private MainActivity launch(String appType) {
        // Only Night Chase carries an entry URL; the M3U test plays this exact address.
        String entry = panel.url() + "/entries/night-chase.mp4";
        // Signs in for the given app type with the panel as server, so app-type-specific screens
        // (tv or mobile) are chosen.
        Session session = signIn(appType, panel.url());
        // Xtream mode is the default; the M3U test switches it afterwards.
        session.setM3u(false);
        // The panel's movies (stubs/panel/catalogue.json) and one of an adult category.
        MovieModel[] movies = new Gson().fromJson("[{num:1,name:'Night Chase',stream_id:'201',category_id:'10',category_name:'Action',rating:'7.4',added:'1700000000',container_extension:'mp4',url:'" + entry + "'},"
                + "{num:2,name:'Iron Harbour',stream_id:'202',category_id:'10',category_name:'Action',rating:'6.1',added:'1710000000',container_extension:'mkv'},"
                + "{num:3,name:'The Wrong Wedding',stream_id:'203',category_id:'11',category_name:'Comedy',rating:'6.8',added:'1705000000',container_extension:'mp4'},"
                + "{num:4,name:'Late Show',stream_id:'204',category_id:'12',category_name:'Adult',rating:'5.0',added:'1690000000',container_extension:'mp4'}]", MovieModel[].class);
        // Replaces the stored movies with the four above; Gson accepts the unquoted names and
        // single-quoted strings used here.
        DataRepository.getInstance().realm.executeTransaction(new ReplaceCatalogTransaction(0, new ArrayList<>(Arrays.asList(movies))));
        session.setLiveCategories(categories(StreamType.LIVE, "resume_id", "all_id", "fav_id", "lock_id"));
        // Three fixed entries followed by Action, Comedy and Adult give the six category rows the
        // tests count and index.
        session.setMovieCategories(categories(StreamType.VOD, "resume_id", "all_id", "fav_id", "10:Action", "11:Comedy", "12:Adult"));
        session.setSeriesCategories(categories(StreamType.SERIES, "resume_id", "all_id", "fav_id"));
        // Copies the adult ids held by the Session into AdultIds after the movie categories are
        // stored.
        AdultIds.setMovieIds(session.getAdultMovieIds());
        return openMain();
    }

    /**
     * Registers a package with Robolectric's package manager so that checks for the external
     * player find it installed.
     */
    private static void install(String packageName) {
        android.content.pm.PackageInfo info = new android.content.pm.PackageInfo();
        info.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    private static MovieListFragment openFilms(MainActivity activity) {
        // Clicks the films row of the side menu; the movie list then fills the content container.
        click(activity.binding.channelList, FILMS);
        return (MovieListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content_wrapper);
    }

    private MovieInfoFragment openDetails(MainActivity activity, String name) {
        MovieListFragment films = openFilms(activity);
        // Finds the position by name, so callers do not depend on the current sort order; a
        // missing name gives -1.
        int position = names(films).indexOf(name);
        click(films.binding.othersList, position);
        MovieInfoFragment info = (MovieInfoFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content_wrapper);
        // Waits for the cast row to fill, which needs both the details and the movie database
        // answers.
        waitAsTimeRuns(() -> info.adapter != null && info.adapter.getItemCount() > 0);
        return info;
    }

    private static List<String> names(MovieListFragment films) {
        // Reads the list fragment's current streams, which reflect the selected category, search
        // and sort.
        return names(films.streams);
    }

    /**
     * Each element is cast to MovieModel, so this works for any iterable of movies, including the
     * search tab's movieResults.
     */
    private static List<String> names(Iterable<?> movies) {
        List<String> out = new ArrayList<>();
        for (Object movie : movies) {
            out.add(((MovieModel) movie).getName());
        }
        return out;
    }
}
