package iptv.smartplayer.onlinetv.pages.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static iptv.smartplayer.onlinetv.pages.TestApp.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;


import app.adapter.CategoryHolder;
import app.data.Session;
import app.repository.DataRepository;
import app.sync.ReplaceCatalogTransaction;
import app.sync.StreamType;
import app.tv.BaseLiveTvFragment;
import app.ui.ChannelSearchFragment;
import app.ui.PinDialogFragment;
import com.google.gson.Gson;
import iptv.smartplayer.onlinetv.R;
import iptv.smartplayer.onlinetv.app.MyApp;
import iptv.smartplayer.onlinetv.models.CategoryModel;
import iptv.smartplayer.onlinetv.models.CatchupModel;
import iptv.smartplayer.onlinetv.models.EPGChannel;
import iptv.smartplayer.onlinetv.pages.MainActivity;
import panel.PanelServer;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Live TV from the side menu's "live_tv" entry, behind the licence check: a playlist stored in the
 * Session (its server the panel replacement) and its channels in the store, as loading leaves them.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveTvTest {
    /**
     * Adapter positions. LIVE_TV is the live entry in the side menu. The others index the rows
     * launch builds: Resume 0, All 1, Favourites 2, Locked 3, Weather 4, Music 5, Adult Night 6.
     */
    private static final int LIVE_TV = 1, ALL = 1, FAVOURITES = 2, LOCKED = 3, MUSIC = 5, ADULT = 6;
    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000.
     */
    private static final long DAY = 86_400_000L;
    private PanelServer panel;

    @Before
    public void setUp() throws Exception {
        // Every test starts from an empty store, so only what launch writes is there.
        resetStore();
        // Port 0 takes a free port, so URLs are always built from panel.url() and never
        // hard-coded.
        panel = new PanelServer(0, "src/test/resources/panel/live.json").start();
    }

    @After
    public void tearDown() {
        // Stops the server so the next test's server can start and the sockets are not left open.
        panel.stop();
    }

    /**
     * Job (a), TV: the first channel plays with its EPG; the placeholder stream fails, so the code
     * retries and then shows its error view. Music, then Jazz Hall (focus, then select) plays 801
     * with its EPG; choosing it again goes full size with the banner, which hides itself.
     */
    @Test
    public void tvChoosingCategoryThenChannelPlaysItWithEpg() {
        // The last run left channel number 3 (Jazz Hall) as the selected one.
        Session.getInstance().prefs.edit().putInt("selected_channel", 3).apply();
        // Even with the stored selection, the first channel (701) is what the assertions below
        // find playing.
        MainActivity activity = launch("tv", false);
        app.tv.LiveTvFragment live = (app.tv.LiveTvFragment) activity.getContentFragment();
        assertEquals(panel.url() + "/live/demo/demo/701.ts", playing(live));
        waitAsTimeRuns(() -> "Storm Desk".equals(live.currentProgramTitle.getText().toString()));
        // The placeholder stream fails. The loading view shows only once the retries are used up,
        // so this waits on looper time rather than idling once.
        waitAsTimeRuns(() -> live.loadingView.getVisibility() == View.VISIBLE);
        // After the failed retries the player has been released, so it is null here.
        assertNull(live.player);
        // Category rows with their channel counts; the category search field filters them.
        assertEquals("3", countOf(live, ALL));
        // Without locks there are three channels, all in All. Music holds only Jazz Hall. countOf
        // reads the row's title view, which holds the count.
        assertEquals("1", countOf(live, MUSIC));
        // Appended one character at a time, as typing does, so the filter runs after each change.
        for (char c : "mus".toCharArray()) {
            live.categorySearchInput.append(String.valueOf(c));
        }
        // Only "Music" holds "mus", which shows the match ignores case.
        assertEquals(1, live.categoryList.size());
        live.categorySearchInput.setText("");
        idle();
        // Clearing the filter brings back all six rows; Adult Night is absent without locks.
        assertEquals(6, live.categoryList.size());

        click(live.categoryGrid, MUSIC);
        assertEquals(Arrays.asList("Jazz Hall"), names(live.channelList));
        // The view holder exists only once the row is laid out; a null here means the grid has not
        // been drawn.
        View jazz = live.channelGrid.findViewHolderForAdapterPosition(0).itemView;
        // Focus first. Clicking a channel that is not playing starts it, and clicking the playing
        // one again goes full size (see below).
        jazz.requestFocus();
        jazz.performClick();
        idle();

        // 801 is Jazz Hall's stream_id in the URL launch builds.
        assertEquals(panel.url() + "/live/demo/demo/801.ts", playing(live));
        // Switching channel hides the error view the first channel's failures left up.
        assertEquals(View.GONE, live.loadingView.getVisibility());
        assertFalse(live.fullScreenMode);
        assertEquals("Jazz Hall", live.channelTitleText.getText().toString());
        waitAsTimeRuns(() -> live.currentProgramTitle.getText().toString().startsWith("Jazz "));
        assertTrue(live.nextProgramTitle.getText().toString().startsWith("Jazz "));
        assertTrue(live.epgAdapter.getItemCount() >= 2);
        // Favourite and lock buttons mark the channel in the store and say so; no tracks are known yet.
        favouriteAndLock(live);
        // The stored object is checked again after the yellow-key presses below, so it has to be
        // the store's live object and not a copy.
        EPGChannel stored = DataRepository.getInstance().realm.where(EPGChannel.class).equalTo("name", "Jazz Hall").findFirst();
        assertTrue(stored.is_favorite());
        assertTrue(stored.is_locked());
        // The Favourites and Locked rows count it now.
        assertEquals("1", countOf(live, FAVOURITES));
        assertEquals("1", countOf(live, LOCKED));
        // The remote's yellow key flips the flag too, and its message names the new state.
        for (boolean favourite : new boolean[]{false, true}) {
            assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_PROG_YELLOW)));
            idle();
            assertEquals(favourite, stored.is_favorite());
            assertEquals(favourite ? MyApp.strings.getChannel_added_to_fav() : MyApp.strings.getChannel_removed_from_fav(), ShadowToast.getTextOfLatestToast());
        }
        // No tracks are known for the placeholder stream, so both buttons only show their "none"
        // message.
        live.getView().findViewById(R.id.btnAudioTrack).performClick();
        assertEquals(MyApp.strings.getNo_audio(), ShadowToast.getTextOfLatestToast());
        live.getView().findViewById(R.id.btnSubtitle).performClick();
        assertEquals(MyApp.strings.getNo_subtitle(), ShadowToast.getTextOfLatestToast());

        jazz.performClick();
        assertTrue(live.fullScreenMode);
        assertEquals(View.VISIBLE, live.controlsView.getVisibility());
        assertEquals(View.VISIBLE, live.bannerBinding.collapsedControls.getVisibility());
        assertEquals(View.GONE, live.channelGrid.getVisibility());
        // Twelve seconds of looper time is enough for the banner to hide by itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));
        assertEquals(View.GONE, live.controlsView.getVisibility());
        // Back leaves full size again.
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(live.fullScreenMode);
        // Back in All, the grid selects the playing channel (Jazz Hall, the third).
        idle();
        // The idle lets the full-size exit finish before All is chosen. Otherwise the grid may not
        // be showing yet.
        click(live.categoryGrid, ALL);
        // Position 2 in All is Jazz Hall: Storm Watch, Sky Radar, Jazz Hall.
        assertEquals(2, live.channelGrid.getSelectedPosition());
    }

    /** Job (b), phone: the same choices in PlayerFragment, then its aspect, brightness and volume controls. */
    @Test
    public void phoneChoosingCategoryThenChannelPlaysItWithEpg() {
        MainActivity activity = launch("mobile", false);
        app.tv.PlayerFragment live = (app.tv.PlayerFragment) activity.getContentFragment();
        assertEquals(panel.url() + "/live/demo/demo/701.ts", playing(live));
        waitAsTimeRuns(() -> "Storm Desk".equals(live.currentProgramTitle.getText().toString()));

        click(live.categoryGrid, MUSIC);
        // On the phone a single click plays, with no focus step.
        click(live.channelGrid, 0);

        assertEquals(panel.url() + "/live/demo/demo/801.ts", playing(live));
        favouriteAndLock(live);
        // Aspect toggles while the player plays (before the placeholder's errors release it).
        live.controlBarBinding.modeButton.performClick();
        // The mode button's id is checked to be sure the click went to the aspect control.
        assertEquals(R.id.btnAspectRatio, live.controlBarBinding.modeButton.getId());
        // 0 is AspectRatioFrameLayout.RESIZE_MODE_FIT.
        assertEquals(0, live.playerView.getResizeMode());
        assertEquals("Jazz Hall", live.channelTitleText.getText().toString());
        waitAsTimeRuns(() -> live.currentProgramTitle.getText().toString().startsWith("Jazz "));

        // Progress 51 gives a window brightness of 0.2, which is 51/255.
        live.onProgressChanged(live.controlBarBinding.brightnessSeekBar, 51, true);
        assertEquals(0.2f, activity.getWindow().getAttributes().screenBrightness, 0.001f);
        // Stream 3 is AudioManager.STREAM_MUSIC. Progress 50 is half the bar, so the expected
        // volume is max / 2 with integer division; for example, a max of 15 gives 7.
        live.onProgressChanged(live.controlBarBinding.volumeSeekBar, 50, true);
        assertEquals(live.audioManager.getStreamMaxVolume(3) / 2, live.audioManager.getStreamVolume(3));
    }

    /** Job (c): the Epg button opens the channel's EPG screen with its archive days and programmes. */
    @Test
    public void epgButtonOpensChannelArchiveDays() {
        // The panel's schedule is by UTC day; the screen groups by the device's day.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        // Launching after the time zone is set means the screen and the SimpleDateFormat below
        // both group days in UTC.
        MainActivity activity = launch("tv", false);
        BaseLiveTvFragment<?> live = (BaseLiveTvFragment<?>) activity.getContentFragment();
        click(live.categoryGrid, MUSIC);
        click(live.channelGrid, 0);

        live.epgButton.performClick();
        idle();

        catchup.EpgFragment epg = (catchup.EpgFragment) activity.getSupportFragmentManager().findFragmentById(R.id.dialog_container);
        assertEquals("Jazz Hall", epg.binding.channelName.getText().toString());
        // The archive arrives asynchronously from the panel, so this waits on looper time.
        waitAsTimeRuns(() -> epg.catchupModels != null);
        // Two archive days, today and tomorrow, each with its two programmes.
        SimpleDateFormat day = new SimpleDateFormat("MMM d, yyyy");
        // The list runs from two days ago to tomorrow. Today's entry is therefore at index 2,
        // which is the day selected on open.
        ArrayList<String> days = new ArrayList<>();
        for (Object model : epg.catchupModels) {
            days.add(((CatchupModel) model).getName());
            assertEquals(2, ((CatchupModel) model).getEpgEvents().size());
        }
        long now = System.currentTimeMillis();
        assertEquals(Arrays.asList(day.format(new Date(now - 2 * DAY)), day.format(new Date(now - DAY)), day.format(new Date(now)), day.format(new Date(now + DAY))), days);
        assertEquals(2, epg.selectedDayIndex);
        assertTrue(epg.binding.titleText.getText().toString().startsWith("Jazz "));

        // Back closes the EPG screen and leaves the live screen as it was.
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        idle();
        assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.dialog_container));
        // The same instance: closing the EPG screen does not recreate the live fragment.
        assertSame(live, activity.getContentFragment());
        assertEquals("Jazz Hall", live.currentChannel.getName());
    }

    /** Job (d): a locked channel and an adult category ask the parental PIN; a wrong one keeps them closed. */
    @Test
    public void lockedChannelAndAdultCategoryAskThePin() {
        // With locks there are four channels. Sky Radar is locked, Adult Night exists, and the
        // parental PIN is 4321.
        MainActivity activity = launch("tv", true);
        BaseLiveTvFragment<?> live = (BaseLiveTvFragment<?>) activity.getContentFragment();

        // Position 1 is Sky Radar, the locked channel. The channel PIN has its own tag, apart from
        // the category PIN's "fragment_lock".
        click(live.channelGrid, 1);
        PinDialogFragment pin = (PinDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("fragment_channel_lock");
        enterPin(pin, "0000");
        assertEquals(MyApp.strings.getPass_incorrect(), pin.binding.editInput.getError().toString());
        // A wrong PIN leaves the first channel playing.
        assertEquals("Storm Watch", live.currentChannel.getName());
        // 4321 is the PIN launch stored under "parent_control".
        enterPin(pin, "4321");
        assertEquals(panel.url() + "/live/demo/demo/702.ts", playing(live));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("fragment_channel_lock"));

        click(live.categoryGrid, ADULT);
        pin = (PinDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("fragment_lock");
        enterPin(pin, "1111");
        assertEquals(MyApp.strings.getPass_incorrect(), pin.binding.editInput.getError().toString());
        // A wrong PIN leaves the category where it was, on All.
        assertEquals(ALL, live.currentCategoryIndex);
        enterPin(pin, "4321");
        assertEquals(ADULT, live.currentCategoryIndex);
        assertEquals(Arrays.asList("Late Show"), names(live.channelList));

        // M3U knows adult categories by name, in any case: "Adult Night" chosen in the search
        // dialog over Favourites asks the PIN too.
        Session.getInstance().setM3u(true);
        // The M3U flag is set before launch, because launch reads it to choose category ids.
        activity = launch("tv", true);
        live = (BaseLiveTvFragment<?>) activity.getContentFragment();
        // It starts on the locked channel played above, so its PIN comes first.
        enterPin((PinDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("fragment_channel_lock"), "4321");
        // Making the channel a favourite puts it in the Favourites row, so the adult check runs
        // from there and not from All.
        DataRepository.getInstance().realm.where(EPGChannel.class).equalTo("name", "Late Show").findFirst().is_favorite = true;
        click(live.categoryGrid, FAVOURITES);
        // The blue key opens the channel search dialog.
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_PROG_BLUE)));
        idle();
        click(((ChannelSearchFragment) activity.getSupportFragmentManager().findFragmentByTag("fragment_search")).binding.channelGrid, 0);
        // Choosing the adult channel in search asks for the channel PIN rather than playing it.
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("fragment_channel_lock"));
    }

    /** In full size, channel down from the first channel wraps to the last, channel up wraps back. */
    @Test
    public void previousAndNextChannelWrap() {
        MainActivity activity = launch("tv", false);
        BaseLiveTvFragment<?> live = (BaseLiveTvFragment<?>) activity.getContentFragment();
        // Storm Watch is already playing, so clicking it goes straight to full size.
        click(live.channelGrid, 0);
        assertTrue(live.fullScreenMode);

        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_CHANNEL_DOWN)));
        // Three channels: down from index 0 wraps to index 2, Jazz Hall.
        assertEquals(2, live.currentChannelIndex);
        assertEquals(panel.url() + "/live/demo/demo/801.ts", playing(live));
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_CHANNEL_UP)));
        // Up from the last index, 2, wraps to 0.
        assertEquals(0, live.currentChannelIndex);
        assertEquals(panel.url() + "/live/demo/demo/701.ts", playing(live));
    }

    /** Typing a channel number (here the last one) picks that channel once the entry pauses; a number past the list is dropped. */
    @Test
    public void numberEntryPicksTheChannel() {
        MainActivity activity = launch("tv", false);
        BaseLiveTvFragment<?> live = (BaseLiveTvFragment<?>) activity.getContentFragment();

        // The typed digit is the channel's num, not its index. Num 3 is Jazz Hall at index 2.
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_3)));
        assertEquals("3", live.typedNumberLabel.getText().toString());
        // Three seconds of looper time covers the pause after which the typed number is taken.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(panel.url() + "/live/demo/demo/801.ts", playing(live));
        assertEquals(2, live.currentChannelIndex);

        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_4));
        // Only three channels exist, so 4 is dropped at once and the label clears.
        assertEquals("", live.typedNumberLabel.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(2, live.currentChannelIndex);
    }

    /** The channel search field keeps the channels whose name holds the typed text; so does the search dialog. */
    @Test
    public void channelSearchFindsByName() {
        MainActivity activity = launch("tv", false);
        BaseLiveTvFragment<?> live = (BaseLiveTvFragment<?>) activity.getContentFragment();

        // "rad" only matches "Radar" if case is ignored, so this also checks the match ignores
        // case.
        for (char c : "rad".toCharArray()) {
            live.channelSearchInput.append(String.valueOf(c));
        }
        idle();

        assertEquals(Arrays.asList("Sky Radar"), names(live.channelList));
        // The adapter shows the filtered list, not the full one.
        assertEquals(1, live.channelGrid.getAdapter().getItemCount());

        // The search dialog (blue key) finds by name too, and its choice plays.
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_PROG_BLUE)));
        idle();
        ChannelSearchFragment search = (ChannelSearchFragment) activity.getSupportFragmentManager().findFragmentByTag("fragment_search");
        // Lower-case "jazz" finds "Jazz Hall", again ignoring case.
        search.binding.searchField.setText("jazz");
        idle();
        assertEquals(1, search.adapter.getItemCount());
        click(search.binding.channelGrid, 0);
        assertEquals(panel.url() + "/live/demo/demo/801.ts", playing(live));
        // Choosing a result closes the dialog.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("fragment_search"));
    }

    /**
     * M3U mode plays the channel's own URL and asks no EPG: the panel sees no EPG request. A
     * channel of its adult category, known by the name whatever its case, asks the PIN under All.
     */
    @Test
    public void m3uModeHasNoEpgRequest() throws Exception {
        // Bound to loopback on a free port. Every request is counted and answered 404, so nothing
        // the app asks can succeed.
        HttpServer counter = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        AtomicInteger requests = new AtomicInteger();
        counter.createContext("/", exchange -> {
            requests.incrementAndGet();
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        counter.start();
        try {
            Session.getInstance().setM3u(true);
            // The counter is the playlist's server, so any EPG request lands there. The channels'
            // own URLs still point at the panel, so stream requests are not counted.
            MainActivity activity = launch("tv", true, "http://127.0.0.1:" + counter.getAddress().getPort());
            BaseLiveTvFragment<?> live = (BaseLiveTvFragment<?>) activity.getContentFragment();
            // In M3U mode the entry's own url plays. Here that url points at the panel.
            assertEquals(panel.url() + "/live/demo/demo/701.ts", playing(live));

            click(live.categoryGrid, MUSIC);
            View jazz = live.channelGrid.findViewHolderForAdapterPosition(0).itemView;
            jazz.requestFocus();
            jazz.performClick();
            idle();
            assertEquals(panel.url() + "/live/demo/demo/801.ts", playing(live));
            live.epgButton.performClick();
            // The counter runs on its own threads, not the looper, so real time is given for any
            // request to arrive before counting.
            Thread.sleep(300);
            idle();

            assertEquals(0, requests.get());
            assertEquals(MyApp.strings.getNo_information(), live.currentProgramTime.getText().toString());
            assertEquals(MyApp.strings.getNo_epg_avaliable(), ShadowToast.getTextOfLatestToast());

            // In M3U mode the category id is its name, "Adult Night". Position 3 under All is Late
            // Show, in that category.
            click(live.categoryGrid, ALL);
            click(live.channelGrid, 3);
            assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("fragment_channel_lock"));
            // The PIN dialog is open, so Jazz Hall keeps playing.
            assertEquals(panel.url() + "/live/demo/demo/801.ts", playing(live));
        } finally {
            counter.stop(0);
        }
    }

    /** A playlist without live channels opens the live tab with an empty list and nothing playing. */
    @Test
    public void noChannelsOpensAnEmptyList() {
        // No catalogue is written, and setUp emptied the store, so there are no channels at all.
        Session session = signIn("tv", panel.url());
        ArrayList<CategoryModel> fixed = categories(StreamType.LIVE, "resume_id", "all_id", "fav_id", "lock_id");
        session.setLiveCategories(fixed);
        // Resume, All and Favourites only.
        session.setMovieCategories(new ArrayList<>(fixed.subList(0, 3)));
        session.setSeriesCategories(new ArrayList<>(fixed.subList(0, 3)));
        MainActivity activity = openMain();
        click(activity.binding.channelList, LIVE_TV);

        BaseLiveTvFragment<?> live = (BaseLiveTvFragment<?>) activity.getContentFragment();
        assertTrue(live.channelList.isEmpty());
        // With nothing to play, no channel is current and no stream is requested.
        assertNull(live.currentChannel);
    }

    // ---- helpers ----

    /** Clicks the favourite, then the lock button: each shows the new state and its message. */
    private static void favouriteAndLock(BaseLiveTvFragment<?> live) {
        // Each click writes to the store and shows a toast. The idle lets both finish before the
        // checks.
        live.favoriteButton.performClick();
        idle();
        // The button shows the next action, so a favourite reads "remove" and a locked channel
        // reads "unlock".
        assertEquals(MyApp.strings.getRemove_favorites(), live.favoriteButton.getText().toString());
        assertEquals(MyApp.strings.getChannel_added_to_fav(), ShadowToast.getTextOfLatestToast());
        live.lockButton.performClick();
        idle();
        assertEquals(MyApp.strings.getUnlock(), live.lockButton.getText().toString());
        assertEquals(MyApp.strings.getChannel_locked(), ShadowToast.getTextOfLatestToast());
    }

    private MainActivity launch(String appType, boolean withLocks) {
        // By default the panel is also the playlist's server.
        return launch(appType, withLocks, panel.url());
    }

    /**
     * What loading leaves behind: the playlist's server in the Session (M3U mode as set before),
     * its categories and channels in the store; with locks, a locked channel, an adult category
     * (known by its name) and the parental PIN that the stored app info gave.
     */
    private MainActivity launch(String appType, boolean withLocks, String serverUrl) {
        // Read before signing in, since the category ids built below depend on it.
        boolean m3u = Session.getInstance().isM3u();
        Session session = signIn(appType, serverUrl);
        String url = panel.url() + "/live/demo/demo/";
        // Sky Radar is locked only with locks, and Late Show (901) exists only with locks. Each
        // entry carries a panel url, which is what plays in M3U mode.
        EPGChannel[] channels = new Gson().fromJson("[{num:'1',name:'Storm Watch',stream_id:'701',category_id:'7',category_name:'Weather',tv_archive:'0',url:'" + url + "701.ts'},"
                + "{num:'2',name:'Sky Radar',stream_id:'702',category_id:'7',category_name:'Weather',tv_archive:'0',url:'" + url + "702.ts',is_locked:" + withLocks + "},"
                + "{num:'3',name:'Jazz Hall',stream_id:'801',category_id:'8',category_name:'Music',tv_archive:'1',url:'" + url + "801.ts'}"
                + (withLocks ? ",{num:'4',name:'Late Show',stream_id:'901',category_id:'9',category_name:'Adult Night',tv_archive:'0',url:'" + url + "901.ts'}]" : "]"), EPGChannel[].class);
        DataRepository.getInstance().realm.executeTransaction(new ReplaceCatalogTransaction(2, new ArrayList<>(Arrays.asList(channels))));
        ArrayList<CategoryModel> categories = new ArrayList<>();
        // This order fixes the positions named by the constants at the top.
        for (String[] c : new String[][]{{"resume_id", "Resume"}, {"all_id", "All"}, {"fav_id", "Favourites"}, {"lock_id", "Locked"}, {"7", "Weather"}, {"8", "Music"}, {"9", "Adult Night"}}) {
            // Without locks the Adult Night row is left out, leaving six rows.
            if (withLocks || !c[0].equals("9")) {
                // In M3U mode the panel categories take their name as id, while the fixed "_id"
                // rows keep their ids.
                categories.add(new CategoryModel(m3u && !c[0].endsWith("_id") ? c[1] : c[0], c[1], StreamType.LIVE));
            }
        }
        if (withLocks) {
            // Sky Radar is the locked channel. 4321 is the PIN enterPin must give to pass.
            session.setLockedChannels(Arrays.asList("Sky Radar"));
            session.prefs.edit().putString("parent_control", "4321").apply();
        }
        session.setLiveCategories(categories);
        // The home tab, shown first, reads the movie and series rows too.
        session.setMovieCategories(new ArrayList<>(categories.subList(0, 3)));
        // The home tab is shown first and reads the movie and series rows too.
        session.setSeriesCategories(new ArrayList<>(categories.subList(0, 3)));

        MainActivity activity = openMain();
        // Opens the live entry from the side menu.
        click(activity.binding.channelList, LIVE_TV);
        return activity;
    }

    private static ArrayList<String> names(Iterable<EPGChannel> channels) {
        ArrayList<String> list = new ArrayList<>();
        for (EPGChannel channel : channels) {
            list.add(channel.getName());
        }
        return list;
    }

    private static String countOf(BaseLiveTvFragment<?> live, int category) {
        // findViewHolderForAdapterPosition returns null for rows not laid out, so the row must be
        // on screen.
        return ((CategoryHolder) live.categoryGrid.findViewHolderForAdapterPosition(category)).binding.textTitle.getText().toString();
    }

    /** The uri of the media item the fragment's player was built and prepared with. */
    private static String playing(BaseLiveTvFragment<?> live) {
        // A player must exist, so call this before the stream's failures release it.
        assertNotNull(live.player);
        // The player was prepared: it is not idle unless an error has already stopped it.
        assertTrue(live.player.getPlaybackState() != androidx.media3.common.Player.STATE_IDLE || live.player.getPlayerError() != null);
        // The view shows this same player, not an older one.
        assertTrue(live.playerView.getPlayer() == live.player);
        return live.player.getCurrentMediaItem().localConfiguration.uri.toString();
    }
}
