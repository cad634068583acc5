package iptv.smartplayer.onlinetv.pages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static iptv.smartplayer.onlinetv.pages.TestApp.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.data.Session;
import app.movie.player.MovieInfoFragment;
import app.movie.player.MovieListFragment;
import app.repository.DataRepository;
import app.series.SeriesDetailsFragment;
import app.sync.AdultIds;
import app.sync.ReplaceCatalogTransaction;
import app.sync.StreamType;
import app.ui.ConfirmDialog;
import callbacks.ConfirmActions;
import com.google.gson.Gson;
import iptv.smartplayer.onlinetv.R;
import iptv.smartplayer.onlinetv.app.MyApp;
import iptv.smartplayer.onlinetv.models.EPGChannel;
import iptv.smartplayer.onlinetv.models.MovieModel;
import iptv.smartplayer.onlinetv.models.SeriesModel;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The home shell (side menu, tabs, keys, exit) and the home/search tab. MainActivity is reached
 * from the splash screen only behind the licence check, so each test starts it the way that path
 * leaves things: an Xtream playlist stored in the Session and its catalogue in the local store.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Positions in the side-menu list: search 0, catch-up 2, films 3, exit 6.
     */
    private static final int SEARCH = 0, CATCH_UP = 2, FILMS = 3, EXIT = 6;

    @Before
    public void setUp() {
        // MainActivity.currentTab and tabIndex are static and would carry over between tests, so
        // each test starts from TestApp.reset().
        TestApp.reset();
    }

    /** Job (a): a side-menu click replaces the content under the tab's tag and marks the icon. */
    @Test
    public void menuClickSwitchesContentFragmentAndTag() {
        MainActivity activity = launch("mobile", true);

        clickMenu(activity, FILMS);

        Fragment content = activity.getSupportFragmentManager().findFragmentById(R.id.content_wrapper);
        assertTrue(content instanceof MovieListFragment);
        assertEquals("films", content.getTag());
        // The tab name and index are also kept in static fields, checked here.
        assertEquals("films", MainActivity.currentTab);
        assertEquals(FILMS, MainActivity.tabIndex);
        // The chosen tab shows its selected icon, the others their plain one.
        assertEquals(R.drawable.ic_menu_movies_selected, iconOf(activity.binding.channelList, FILMS));
        assertEquals(R.drawable.ic_menu_home, iconOf(activity.binding.channelList, SEARCH));
    }

    /** Job (b): the home tab's rows come from the store; a search string filters all three. */
    @Test
    public void searchStringFiltersTheThreeRows() {
        MainActivity activity = launch("mobile", true);
        app.livetv.LiveTvFragment home = (app.livetv.LiveTvFragment) activity.getContentFragment();
        // Favourite channels, all movies, all series.
        assertEquals(2, home.liveAdapter.getItemCount());
        assertEquals(3, home.movieAdapter.getItemCount());
        assertEquals(2, home.seriesAdapter.getItemCount());

        // Upper case "SEA" matches "Sea Story", "Deep Sea" and "Sea Days", so matching ignores
        // case. No favourite channel matches, so the live row is hidden.
        home.binding.searchField.setText("SEA");

        assertEquals(View.GONE, home.binding.liveList.getVisibility());
        assertEquals(0, home.liveAdapter.getItemCount());
        assertEquals(Arrays.asList("Sea Story", "Deep Sea"), names(home.movieResults));
        assertEquals(Arrays.asList("Sea Days"), names(home.seriesResults));
        // rowViews holds the search field and only the rows still shown. The hidden live row is
        // dropped.
        assertEquals(Arrays.asList(home.binding.searchField, home.binding.movieList, home.binding.seriesList), home.rowViews);

        home.binding.searchField.setText("zzz");
        // When no row matches at all, a no_result toast is shown.
        assertEquals(MyApp.strings.getNo_result(), ShadowToast.getTextOfLatestToast());

        // Clearing the text restores the full rows and shows the live row again.
        home.binding.searchField.setText("");
        assertEquals(2, home.liveAdapter.getItemCount());
        assertEquals(View.VISIBLE, home.binding.liveList.getVisibility());

        // With several adult categories, the entries of each one are left out, not only the first's.
        AdultIds.setLiveIds(Arrays.asList("5", "6"));
        AdultIds.setMovieIds(Arrays.asList("9", "7"));
        // "o" matches News One, Sport Two and Sea Story. Their categories 5, 6 and 7 are all
        // adult, and 7 is second in its list, so every match is dropped.
        home.binding.searchField.setText("o");
        assertEquals(0, home.liveAdapter.getItemCount());
        assertTrue(home.movieResults.isEmpty());

        // M3U: names match whatever their case, and a category named adult stays out.
        Session.getInstance().setM3u(true);
        // Only the category name changes. Its id stays 6.
        DataRepository.getInstance().realm.executeTransaction(realm -> realm.where(EPGChannel.class).equalTo("name", "Sport Two").findFirst().category_name = "Adult Sport");
        // In M3U mode ids are not used: News One's id 5 is still listed as adult yet it stays.
        // Sport Two drops out by its "Adult Sport" name.
        home.binding.searchField.setText("O");
        assertEquals(Arrays.asList("News One"), names(home.liveResults));
    }

    /** A movie opens MovieInfoFragment and a series SeriesDetailsFragment, pushed over the home tab. */
    @Test
    public void rowItemOpensMovieInfoOrSeriesDetails() {
        MainActivity activity = launch("mobile", true);
        app.livetv.LiveTvFragment home = (app.livetv.LiveTvFragment) activity.getContentFragment();
        // The series row is taken before the push, to check the home view left under the pushed
        // fragment.
        android.view.ViewGroup rows = home.binding.seriesList;

        click(home.binding.movieList, 0);

        Fragment movie = activity.getSupportFragmentManager().findFragmentById(R.id.content_wrapper);
        assertTrue(movie instanceof MovieInfoFragment);
        // The home rows under it take no focus.
        assertEquals(android.view.ViewGroup.FOCUS_BLOCK_DESCENDANTS, rows.getDescendantFocusability());
        // The movie row is sorted newest first.
        assertEquals("21", movie.getArguments().getString("stream_id"));
        assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());
        // Back pops the single pushed entry: the home tab shows again.
        activity.onBackPressed();
        idle();
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
        home = (app.livetv.LiveTvFragment) activity.getContentFragment();
        click(home.binding.seriesList, 0);
        Fragment details = activity.getSupportFragmentManager().findFragmentById(R.id.content_wrapper);
        assertTrue(details instanceof SeriesDetailsFragment);
        // The first series row is Hill Town (32), not the first stored series, Sea Days (31).
        assertEquals("32", details.getArguments().getString("series_id"));
    }

    /** With category names (M3U), a movie whose category name says adult in capitals asks the PIN first. */
    @Test
    public void adultMovieByCategoryNameAsksThePin() {
        MainActivity activity = launch("mobile", true);
        Session.getInstance().setM3u(true);
        app.livetv.LiveTvFragment home = (app.livetv.LiveTvFragment) activity.getContentFragment();
        ((java.util.List<MovieModel>) home.movieAdapter.items).get(0).category_name = "Adult Drama";

        click(home.binding.movieList, 0);

        // The PIN lock opens as a tagged fragment, and the home tab stays as content: nothing is
        // pushed.
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("fragment_lock") != null);
        assertSame(home, activity.getSupportFragmentManager().findFragmentById(R.id.content_wrapper));
    }

    /** The catch-up tab needs catch-up channels: without them a toast, and the tab stays. */
    @Test
    public void catchUpTabWithoutCatchUpChannelsShowsToastAndKeepsTab() {
        // withCatchUp false sets News One's tv_archive to '0', so no channel has catch-up.
        MainActivity activity = launch("mobile", false);
        Fragment home = activity.getContentFragment();

        clickMenu(activity, CATCH_UP);

        // This toast text is a literal, not taken from MyApp.strings.
        assertEquals("No CatchUp Datas", ShadowToast.getTextOfLatestToast());
        assertEquals("search", MainActivity.currentTab);
        assertSame(home, activity.getContentFragment());
    }

    /** Clicking the tab that is shown keeps its fragment: nothing is replaced. */
    @Test
    public void sameTabTwiceDoesNothing() {
        MainActivity activity = launch("mobile", true);
        clickMenu(activity, FILMS);
        Fragment films = activity.getContentFragment();

        clickMenu(activity, FILMS);

        assertSame(films, activity.getContentFragment());
        // The repeated click pushes nothing onto the back stack.
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
    }

    /** On a TV, Menu opens the titled menu on the current tab; Up and Down stop at its ends. */
    @Test
    public void keyNavigationStopsAtTheEdges() {
        MainActivity activity = launch("tv", true);

        // Menu swaps the icon list for the titled groupList and focuses the current tab's row
        // (search).
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU)));
        idle();
        assertTrue(activity.isCollapsed);
        assertEquals(View.VISIBLE, activity.binding.groupList.getVisibility());
        assertEquals(View.GONE, activity.binding.channelList.getVisibility());
        assertTrue(rowOf(activity.binding.groupList, SEARCH).hasFocus());

        // Up on the first row is consumed, so focus stays in the menu.
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP)));
        // Below the first row Down is left to focus search; at "exit" it is consumed.
        assertFalse(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN)));
        // Focusing the exit row is what sets isLastTab.
        rowOf(activity.binding.groupList, EXIT).requestFocus();
        assertTrue(activity.isLastTab);
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN)));
        // From the last row Up is not consumed and is left to normal focus handling.
        assertFalse(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP)));
    }

    /** Exit asks first; the dialog's Yes is wired to the exit callback, No only closes it. */
    @Test
    public void exitAsksForConfirmation() {
        MainActivity activity = launch("mobile", true);

        clickMenu(activity, EXIT);

        ConfirmDialog dialog = (ConfirmDialog) activity.getSupportFragmentManager().findFragmentByTag("fragment_exit");
        assertTrue(dialog.getDialog().isShowing());
        assertEquals(MyApp.strings.getExit_description(), dialog.binding.titleText.getText().toString());
        assertEquals(MyApp.strings.getStr_yes(), dialog.binding.secondButton.getText().toString());
        // The Yes callback is checked by its fields (kind 16, owned by the activity) rather than
        // clicked.
        ConfirmActions yes = (ConfirmActions) dialog.callback;
        assertEquals(16, yes.kind);
        assertSame(activity, yes.owner);
        // Asking to exit leaves the current tab unchanged.
        assertEquals("search", MainActivity.currentTab);

        // firstButton is No (secondButton carries Yes): it removes the dialog and the activity
        // does not finish.
        dialog.binding.firstButton.performClick();
        idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("fragment_exit"));
        assertFalse(activity.isFinishing());
    }

    // ---- helpers ----

    /**
     * What an earlier run leaves behind: the playlist's server in the Session, its categories, and
     * the catalogue in the store; then the tab lists as the end of loading builds them.
     */
    private static MainActivity launch(String appType, boolean withCatchUp) {
        // A loopback address, so requests made by the app never leave the machine.
        Session session = signIn(appType, "http://127.0.0.1:9");
        session.setM3u(false);
        Gson gson = new Gson();
        // Gson's fromJson(String) reads leniently, which allows the unquoted names and single
        // quotes. News One and Sport Two are favourites, giving the two live rows, and only News
        // One's tv_archive depends on withCatchUp.
        EPGChannel[] channels = gson.fromJson("[{num:'1',name:'News One',stream_id:'11',category_id:'5',category_name:'News',tv_archive:'"
                + (withCatchUp ? 1 : 0) + "',is_favorite:true},{num:'2',name:'Sport Two',stream_id:'12',category_id:'6',category_name:'Sport',is_favorite:true},"
                + "{num:'3',name:'Music Three',stream_id:'13',category_id:'6',category_name:'Sport'}]", EPGChannel[].class);
        // The "added" values fall from first to last: Sea Story is newest, with 21 as its
        // stream_id.
        MovieModel[] movies = gson.fromJson("[{num:1,name:'Sea Story',stream_id:'21',category_id:'7',category_name:'Drama',added:'1700000300'},"
                + "{num:2,name:'Night Run',stream_id:'22',category_id:'7',category_name:'Drama',added:'1700000200'},"
                + "{num:3,name:'Deep Sea',stream_id:'23',category_id:'7',category_name:'Drama',added:'1700000100'}]", MovieModel[].class);
        SeriesModel[] series = gson.fromJson("[{num:1,name:'Sea Days',series_id:'31',category_id:'8',category_name:'Shows'},"
                + "{num:2,name:'Hill Town',series_id:'32',category_id:'8',category_name:'Shows'}]", SeriesModel[].class);
        DataRepository store = DataRepository.getInstance();
        // Kind 2 takes channels, 0 movies and 1 series.
        store.realm.executeTransaction(new ReplaceCatalogTransaction(2, new ArrayList<>(Arrays.asList(channels))));
        store.realm.executeTransaction(new ReplaceCatalogTransaction(0, new ArrayList<>(Arrays.asList(movies))));
        store.realm.executeTransaction(new ReplaceCatalogTransaction(1, new ArrayList<>(Arrays.asList(series))));
        // Special entries come before the playlist's categories. Only the live list has "lock_id".
        session.setLiveCategories(numberedCategories(StreamType.LIVE, "resume_id", "all_id", "fav_id", "lock_id", "5", "6"));
        session.setMovieCategories(numberedCategories(StreamType.VOD, "resume_id", "all_id", "fav_id", "7"));
        session.setSeriesCategories(numberedCategories(StreamType.SERIES, "resume_id", "all_id", "fav_id", "8"));
        return openMain();
    }

    /** The menu shown after start is the icon list (the content has the wide area). */
    private static void clickMenu(MainActivity activity, int tab) {
        click(activity.binding.channelList, tab);
    }

    private static View rowOf(RecyclerView list, int position) {
        // Throws NullPointerException if the row at that position is not laid out.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int iconOf(RecyclerView list, int position) {
        ImageView icon = rowOf(list, position).findViewById(R.id.v_01cc);
        // The Robolectric shadow gives the resource id the drawable was loaded from.
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    private static ArrayList<String> names(Iterable<?> rows) {
        ArrayList<String> list = new ArrayList<>();
        for (Object row : rows) {
            // Rows of any other type are cast to SeriesModel and throw ClassCastException.
            list.add(row instanceof MovieModel ? ((MovieModel) row).getName()
                    : row instanceof EPGChannel ? ((EPGChannel) row).getName() : ((SeriesModel) row).getName());
        }
        return list;
    }
}
