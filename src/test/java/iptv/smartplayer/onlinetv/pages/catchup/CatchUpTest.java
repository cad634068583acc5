package iptv.smartplayer.onlinetv.pages.catchup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static iptv.smartplayer.onlinetv.pages.TestApp.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.media3.common.Player;

import app.catchup.CatchUpFragment;
import app.data.Session;
import app.repository.DataRepository;
import app.sync.ReplaceCatalogTransaction;
import app.sync.StreamType;
import app.ui.PinDialogFragment;
import com.google.gson.Gson;
import iptv.smartplayer.onlinetv.app.MyApp;
import iptv.smartplayer.onlinetv.models.CatchUpEpg;
import iptv.smartplayer.onlinetv.models.CatchupModel;
import iptv.smartplayer.onlinetv.models.EPGChannel;
import iptv.smartplayer.onlinetv.pages.MainActivity;
import iptv.smartplayer.onlinetv.pages.TestApp;
import panel.PanelServer;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The catch-up tab (app.catchup.CatchUpFragment) and CatchUpPlayerActivity, reached from the side
 * menu's catch_up entry of MainActivity as a stored Xtream playlist leaves it, with the panel
 * replacement answering get_simple_data_table and the timeshift path.
 */
@RunWith(RobolectricTestRunner.class)
public class CatchUpTest {
    /**
     * Adapter position of the catch_up entry in MainActivity's side menu list.
     */
    private static final int CATCH_UP = 2;
    private PanelServer panel;
    private TimeZone zone;

    @Before
    public void setUp() throws Exception {
        // The device keeps the panel's time (UTC), so its days are the device's days.
        zone = TimeZone.getDefault();
        // UTC is set before the store and the panel start, so every date they produce uses it.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        resetStore();
        // Addresses are always taken from panel.url(), never written out by hand.
        panel = new PanelServer(0, "stubs/panel/catalogue.json").start();
    }

    @After
    public void tearDown() {
        panel.stop();
        // Restores the zone so later tests see the device's own.
        TimeZone.setDefault(zone);
    }

    /** Job (a): category, channel, day and programme start the player with the programme's extras. */
    @Test
    public void categoryChannelDayAndProgrammeStartThePlayer() {
        MainActivity activity = launch();
        CatchUpFragment tab = openCatchUp(activity);
        // Only categories with archived channels, and only their archived channels.
        assertEquals(Arrays.asList("News", "Sports", "Adult Night"), categoryNames(tab.categories));
        assertEquals(Arrays.asList("World News 24"), channelNames(tab));
        assertEquals(5, tab.catchupDays.size());

        clickRow(tab.binding.categoryList, 1);
        assertEquals(Arrays.asList("Goal Arena"), channelNames(tab));
        // Cleared so that waitForEpg waits for Goal Arena's answer, not the earlier one.
        tab.catchupDays = null;
        clickRow(tab.binding.channelList, 0);
        waitForEpg(tab);
        // Goal Arena keeps two days: those, today and tomorrow; today is chosen.
        assertEquals(4, tab.catchupDays.size());
        assertEquals(tab.dateFormat.format(new Date()), ((CatchupModel) tab.catchupDays.get(tab.selectedDayIndex)).getName());

        // The days run oldest first, so yesterday sits directly before today.
        int yesterdayIndex = tab.selectedDayIndex - 1;
        clickRow(tab.binding.dayList, yesterdayIndex);
        List<CatchUpEpg> yesterday = ((CatchupModel) tab.catchupDays.get(yesterdayIndex)).getEpgEvents();
        assertEquals(yesterday, tab.programAdapter.items);
        int first = firstArchived(yesterday);
        // Focus is given by hand; the details pane is filled on focus, not on click.
        tab.binding.programList.findViewHolderForAdapterPosition(first).itemView.getOnFocusChangeListener()
                .onFocusChange(tab.binding.programList.findViewHolderForAdapterPosition(first).itemView, true);
        // The details pane shows the decoded title and description.
        assertEquals("Goal Arena", tab.binding.channelName.getText().toString());
        assertEquals(util.ChannelCatalog.formatText(yesterday.get(first).getTitle()), tab.binding.programTitle.getText().toString());
        assertEquals(util.ChannelCatalog.formatText(yesterday.get(first).getDescription()), tab.binding.descriptionText.getText().toString());
        clickRow(tab.binding.programList, first);

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(CatchUpPlayerActivity.class.getName(), intent.getComponent().getClassName());
        // position is the index within the day's list, and epg_model carries the whole day as
        // JSON.
        assertEquals(first, intent.getIntExtra("position", -1));
        assertEquals("103", intent.getStringExtra("stream_id"));
        assertEquals(new Gson().toJson(yesterday), intent.getStringExtra("epg_model"));
    }

    /** Job (b): the player is prepared with the programme's timeshift address (start, minutes). */
    @Test
    public void playerGetsTheProgrammesTimeshiftUrl() {
        CatchUpEpg first = programme("2026-12-12 00:00:00", 480, "Classic Matches");
        CatchUpEpg second = programme("2026-12-12 08:00:00", 600, "Match Day");
        CatchUpPlayerActivity player = startPlayer(first, second);

        // The address holds user, password, length in minutes, start as yyyy-MM-dd:HH-mm and
        // stream id: 480 minutes from 00:00 gives .../480/2026-12-12:00-00/103.ts.
        String url = panel.url() + "/timeshift/demo/demo/480/2026-12-12:00-00/103.ts";
        assertEquals(url, player.player.getCurrentMediaItem().localConfiguration.uri.toString());
        assertEquals(Player.STATE_BUFFERING, player.player.getPlaybackState());
        assertTrue(player.player.getPlayWhenReady());
        assertEquals("Classic Matches", player.binding.titleText.getText().toString());
        assertEquals(View.VISIBLE, player.binding.controlsLayout.getVisibility());
    }

    /**
     * The controls hide after their countdown and come back on a key; rewind/forward move within
     * the programme and previous/next through the day's archived programmes, next after the last
     * closes the player; a stream that can't be read is retried, then shows the player's error.
     */
    @Test
    public void playerControlsHideAndStepThroughTheDay() {
        CatchUpEpg notArchived = programme("2026-12-12 06:00:00", 120, "Pre-match");
        notArchived.has_archive = 0;
        CatchUpPlayerActivity player = startPlayer(programme("2026-12-12 00:00:00", 360, "Classic Matches"), notArchived,
                programme("2026-12-12 08:00:00", 600, "Match Day"));

        // Six seconds is past the controls' countdown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(View.GONE, player.binding.controlsLayout.getVisibility());
        assertTrue(player.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_DPAD_CENTER)));
        assertEquals(View.VISIBLE, player.binding.controlsLayout.getVisibility());

        // Two steps forward and one back leave the position one step in.
        player.binding.forwardButton.performClick();
        player.binding.forwardButton.performClick();
        player.binding.rewindButton.performClick();
        assertEquals(CatchUpPlayerActivity.SEEK_STEP_MS, player.player.getCurrentPosition());
        player.binding.pauseButton.performClick();
        assertFalse(player.player.getPlayWhenReady());
        assertEquals(View.VISIBLE, player.binding.playButton.getVisibility());
        assertEquals(View.GONE, player.binding.pauseButton.getVisibility());

        // Next skips "Pre-match" at index 1, which has no archive, and goes to index 2 with 600
        // minutes from 08:00.
        player.binding.nextButton.performClick();
        assertEquals(2, player.position);
        assertEquals(panel.url() + "/timeshift/demo/demo/600/2026-12-12:08-00/103.ts", player.streamUrl);
        assertEquals("Match Day", player.binding.titleText.getText().toString());
        // Previous skips the unarchived programme the same way.
        player.binding.previousButton.performClick();
        assertEquals(0, player.position);

        // The player's clock is the looper's: it has to move for the loads to end. Each failed
        // load is prepared again; the error stays only after the retries.
        for (int i = 0; i < 200 && player.player.getPlayerError() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            sleep(50);
        }
        assertEquals(CatchUpPlayerActivity.MAX_RETRIES, player.retryCount);
        assertEquals(Player.STATE_IDLE, player.player.getPlaybackState());
        assertTrue(ShadowToast.showedToast(player.player.getPlayerError().getErrorCodeName()));

        // Index 2 is the day's last programme, so next has nowhere to go and closes the player.
        player.position = 2;
        player.binding.nextButton.performClick();
        assertTrue(player.isFinishing());
    }

    /** A programme that is not archived (here tomorrow's) shows the code's toast and opens nothing. */
    @Test
    public void programmeWithoutArchiveDoesNotOpen() {
        MainActivity activity = launch();
        CatchUpFragment tab = openCatchUp(activity);

        // The last day is tomorrow, whose programmes have no archive.
        clickRow(tab.binding.dayList, tab.catchupDays.size() - 1);
        assertEquals(0, ((CatchUpEpg) ((List<?>) tab.programAdapter.items).get(0)).getHas_archive());
        clickRow(tab.binding.programList, 0);

        assertTrue(ShadowToast.showedToast("This program can not be play"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /**
     * A locked channel asks for the PIN before its archive is fetched, at start and when chosen in
     * the list; an adult category asks before its channels are listed.
     */
    @Test
    public void lockedChannelAndAdultCategoryAskForThePin() {
        // Both archived channels of the first two categories are locked.
        MainActivity activity = launch("World News 24", "Goal Arena");
        activity.binding.channelList.findViewHolderForAdapterPosition(CATCH_UP).itemView.performClick();
        settle();
        CatchUpFragment tab = (CatchUpFragment) activity.getContentFragment();
        // The first channel is locked, so the PIN is asked before any archive is requested.
        PinDialogFragment pin = (PinDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("fragment_channel_lock");
        assertNotNull(pin);
        assertNull(tab.catchupDays);
        enterPin(pin, "1234");
        // A wrong PIN leaves the dialog open with the error, and still nothing is fetched.
        assertEquals(MyApp.strings.getPass_incorrect(), pin.binding.editInput.getError().toString());
        assertNull(tab.catchupDays);
        enterPin(pin, "0000");
        waitForEpg(tab);
        assertEquals(5, tab.catchupDays.size());

        clickRow(tab.binding.categoryList, 1);
        // Cleared so that waitForEpg waits for the answer given after the PIN.
        tab.catchupDays = null;
        clickRow(tab.binding.channelList, 0);
        pin = (PinDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("fragment_channel_lock");
        assertNotNull(pin);
        // Time passes with the dialog open to show that nothing is fetched before the PIN.
        settle();
        assertNull(tab.catchupDays);
        enterPin(pin, "0000");
        waitForEpg(tab);
        assertEquals(4, tab.catchupDays.size());

        clickRow(tab.binding.categoryList, 2);
        // An adult category uses a different tag from a locked channel.
        PinDialogFragment adult = (PinDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("fragment_lock");
        assertNotNull(adult);
        // Until the PIN is entered, the previous category's channels stay listed.
        assertEquals(Arrays.asList("Goal Arena"), channelNames(tab));
        enterPin(adult, "0000");
        assertEquals(2, tab.categoryPos);
        assertEquals(Arrays.asList("Late Show"), channelNames(tab));
    }

    /** A live category the user hid stays out of catch-up, though its channels keep their archive. */
    @Test
    public void hiddenCategoryStaysOutOfCatchUp() {
        // Hidden categories are kept as a JSON array of ids; "2" is Sports.
        Session.getInstance().prefs.edit().putString("invisible_live_categories", "[\"2\"]").apply();
        CatchUpFragment tab = openCatchUp(launch());
        assertEquals(Arrays.asList("News", "Adult Night"), categoryNames(tab.categories));
    }

    /**
     * Programmes are grouped by the date they start on: a new day begins where the date changes,
     * a programme running past midnight stays with its first day, and a date that comes back later
     * makes a day of its own. Today's day is chosen, on its programme playing now.
     */
    @Test
    public void programmesSplitIntoDaysAtMidnight() {
        CatchUpFragment tab = openCatchUp(launch());
        Calendar midnight = Calendar.getInstance();
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        midnight.set(Calendar.MILLISECOND, 0);
        // Programme times are in seconds, like the panel's timestamps.
        long today = midnight.getTimeInMillis() / 1000;
        // In order: 22:00 yesterday, 23:30 yesterday running to 00:30, 00:30 today, 02:00 today,
        // and 23:00 yesterday again. That makes the days yesterday, today, yesterday.
        List<CatchUpEpg> events = Arrays.asList(at(today - 7200, 90), at(today - 1800, 60), at(today + 1800, 90),
                at(today + 7200, 60), at(today - 3600, 30));
        // The programme playing now is the second of today's, so epgPos is 1.
        events.get(3).now_playing = 1;

        CatchUpFragment.populateEpg(tab, events);

        String yesterdayName = tab.dateFormat.format(new Date((today - 1800) * 1000));
        String todayName = tab.dateFormat.format(new Date(today * 1000));
        assertEquals(3, tab.catchupDays.size());
        assertEquals(Arrays.asList(yesterdayName, todayName, yesterdayName), Arrays.asList(day(tab, 0).getName(), day(tab, 1).getName(), day(tab, 2).getName()));
        assertEquals(events.subList(0, 2), day(tab, 0).getEpgEvents());
        assertEquals(events.subList(2, 4), day(tab, 1).getEpgEvents());
        assertEquals(events.subList(4, 5), day(tab, 2).getEpgEvents());
        assertEquals(1, tab.selectedDayIndex);
        assertEquals(day(tab, 1).getEpgEvents(), tab.programAdapter.items);
        assertEquals(1, tab.epgPos);
    }

    // ---- helpers ----

    /** What loading a playlist leaves: the panel's server in the Session, categories and channels in the store. */
    private MainActivity launch(String... locked) {
        Session session = signIn("mobile", panel.url());
        // An Xtream playlist, so catch-up asks the panel rather than reading an M3U list.
        session.setM3u(false);
        // Gson reads this lenient form with unquoted names and single quotes.
        EPGChannel[] channels = new Gson().fromJson("[{num:'1',name:'World News 24',stream_id:'101',category_id:'1',category_name:'News',tv_archive:'1'},"
                + "{num:'2',name:'City Report',stream_id:'102',category_id:'1',category_name:'News',tv_archive:'0'},"
                + "{num:'3',name:'Goal Arena',stream_id:'103',category_id:'2',category_name:'Sports',tv_archive:'1'},"
                + "{num:'5',name:'Cartoon Town',stream_id:'105',category_id:'3',category_name:'Kids',tv_archive:'0'},"
                + "{num:'9',name:'Late Show',stream_id:'109',category_id:'9',category_name:'Adult Night',tv_archive:'1'}]", EPGChannel[].class);
        for (EPGChannel channel : channels) {
            // A channel is locked only if its name is passed in.
            channel.is_locked = Arrays.asList(locked).contains(channel.getName());
        }
        DataRepository.getInstance().realm.executeTransaction(new ReplaceCatalogTransaction(2, new ArrayList<>(Arrays.asList(channels))));
        // The four special entries come first; the ids after them match the channels' category_id.
        session.setLiveCategories(categories(StreamType.LIVE, "resume_id", "all_id", "fav_id", "lock_id", "1:News", "2:Sports", "3:Kids", "9:Adult Night"));
        session.setMovieCategories(categories(StreamType.VOD, "resume_id", "all_id", "fav_id"));
        session.setSeriesCategories(categories(StreamType.SERIES, "resume_id", "all_id", "fav_id"));
        return openMain();
    }

    /** The side menu's catch_up entry, then the first channel's archive from the panel. */
    private static CatchUpFragment openCatchUp(MainActivity activity) {
        TestApp.click(activity.binding.channelList, CATCH_UP);
        CatchUpFragment tab = (CatchUpFragment) activity.getContentFragment();
        waitForEpg(tab);
        return tab;
    }

    /** Waits for the answer to the archive request of playChannel, which builds catchupDays anew. */
    private static void waitForEpg(CatchUpFragment tab) {
        waitFor(() -> tab.catchupDays != null);
        idle();
    }

    private CatchUpPlayerActivity startPlayer(CatchUpEpg... programmes) {
        Session session = Session.getInstance();
        session.setServerUrl(panel.url());
        session.setUsername("demo");
        session.setPassword("demo");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CatchUpPlayerActivity.class);
        intent.putExtra("position", Integer.valueOf(0));
        intent.putExtra("stream_id", "103");
        intent.putExtra("epg_model", new Gson().toJson(Arrays.asList(programmes)));
        return Robolectric.buildActivity(CatchUpPlayerActivity.class, intent).setup().get();
    }

    /** A programme as get_simple_data_table gives it (title in Base64), ended and archived. */
    private static CatchUpEpg programme(String start, int minutes, String title) {
        CatchUpEpg epg = new CatchUpEpg();
        epg.start = start;
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            // The start is read in the default zone, which setUp makes UTC.
            epg.start_timestamp = format.parse(start).getTime() / 1000;
        } catch (java.text.ParseException e) {
            throw new AssertionError(e);
        }
        // Multiplying by 60L keeps the sum in long arithmetic.
        epg.stop_timestamp = epg.start_timestamp + minutes * 60L;
        // The title is Base64-encoded, as the panel sends it; the player and the details pane show
        // it decoded.
        epg.title = java.util.Base64.getEncoder().encodeToString(title.getBytes());
        epg.has_archive = 1;
        return epg;
    }

    private static int firstArchived(List<CatchUpEpg> programmes) {
        for (int i = 0; i < programmes.size(); i++) {
            if (programmes.get(i).getHas_archive() == 1) {
                return i;
            }
        }
        throw new AssertionError("no archived programme");
    }

    private static List<String> channelNames(CatchUpFragment tab) {
        List<String> list = new ArrayList<>();
        for (Object channel : tab.channels) {
            list.add(((EPGChannel) channel).getName());
        }
        return list;
    }

    private static CatchupModel day(CatchUpFragment tab, int index) {
        return (CatchupModel) tab.catchupDays.get(index);
    }

    private static CatchUpEpg at(long start, int minutes) {
        CatchUpEpg epg = new CatchUpEpg();
        epg.start_timestamp = start;
        epg.stop_timestamp = start + minutes * 60L;
        epg.title = "";
        epg.description = "";
        return epg;
    }

    /** Lets the looper and the network threads run for a while. */
    private static void settle() {
        // Ten rounds: 3 seconds of looper time and at least half a second of real time.
        for (int i = 0; i < 10; i++) {
            idle();
            sleep(50);
        }
    }
}
