/*
 * Builds the catch-up screen as four linked lists (categories, their channels, archive days and
 * one day's programmes) plus a detail panel, all driven from the remote control. onCreateView
 * restores the saved category and channel, loads channels through DataRepository and picks one.
 * That calls playChannel, which fetches the channel's archive EPG. populateEpg then splits the
 * listings into days, picks today and the programme now on, and fills the panel. Locked channels
 * and categories first pass a PIN dialog whose confirm action resumes the same path. The position
 * fields and focusColumn are shared state that key handling and restoreFocus read back.
 */
package app.catchup;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CategoryAdapter;
import app.adapter.ChannelAdapter;
import app.adapter.FragmentHelper;
import app.adapter.SelectableListAdapter;

import app.api.ApiClient;

import app.ui.binding.FragmentCatchUpBinding;

import app.data.AppConfig;
import app.data.Session;

import io.realm.RealmResults;

import iptv.smartplayer.onlinetv.R;
import iptv.smartplayer.onlinetv.app.MyApp;
import iptv.smartplayer.onlinetv.models.CatchUpEpg;
import iptv.smartplayer.onlinetv.models.CatchupModel;
import iptv.smartplayer.onlinetv.models.CategoryModel;
import iptv.smartplayer.onlinetv.models.EPGChannel;
import iptv.smartplayer.onlinetv.pages.MainActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;


import app.repository.DataRepository;

import app.sync.AdultIds;
import app.sync.HostActivity;
import app.sync.KeyEventFragment;

import app.ui.ChannelActionCallback;
import app.ui.DialogActions;
import app.ui.PinDialogFragment;

import util.ChannelCatalog;

public final class CatchUpFragment extends KeyEventFragment
{
    public HostActivity hostActivity;

    public Session session;
 public FragmentCatchUpBinding binding;

    public CategoryAdapter categoryAdapter;
    public ChannelAdapter channelAdapter;
    /**
     * Category list shared from MyApp.archiveCategories; categoryPos indexes into it.
     */
    public List categories;
    /**
     * Channels of the category at categoryPos, replaced on every loadChannels call; channelPos
     * indexes into it.
     */
    public RealmResults channels;
    public SelectableListAdapter dayAdapter;
    public SelectableListAdapter programAdapter;
    /**
     * Indexed by focusColumn. restoreFocus only restores columns 0 to 2. A -1 entry means
     * nothing is restored for that column.
     */
    public final int[] focusPositions = new int[]{-1, -1, -1, -1}; // Last focused position per column
    /**
     * channelPos is -1 when the current category has no channels, and playChannel then skips the
     * list highlight.
     */
    public int categoryPos = 0, channelPos = 0;


    /**
     * The formatted date is the key that groups listings into days and the name matched against
     * today's date, so both uses must share this pattern.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("MMM d, yyyy");
    public final SimpleDateFormat dayFormat =  new SimpleDateFormat("EEEE");
    /**
     * Stays -1 until populateEpg has built at least one day.
     */
    public int selectedDayIndex = -1;
    public List epgEvents;
    public List epgList;
    /**
     * Index into epgEvents of the programme shown in the detail panel.
     */
    public int epgPos = -1;
    /**
     * -1 means no column has been recorded yet, and restoreFocus then does nothing.
     */
    public int focusColumn = -1;
    /**
     * Description auto-scroll animator; it is cancelled and cleared in onDestroyView.
     */
    public ObjectAnimator animator;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // All view access goes through binding, which is null after onDestroyView; async callbacks
        // check for that.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_catch_up, container, false);

        binding.titleText.setText(MyApp.strings.getCatch_up());

        // On TV the list views get their own column or row counts, no wrap-around and focus kept
        // across relayout. Elsewhere standard layout managers give the same shapes: vertical
        // categories and channels, a horizontal day row and a one-column programme grid.
        if(AppConfig.isTv())
        {
            binding.categoryList.setNumColumns(1);
            binding.categoryList.setLoop(false);
            binding.categoryList.setPreserveFocusAfterLayout(true);

            binding.channelList.setNumColumns(1);
            binding.channelList.setLoop(false);
            binding.channelList.setPreserveFocusAfterLayout(true);

            binding.dayList.setNumRows(1);
            binding.dayList.setLoop(false);
            binding.dayList.setPreserveFocusAfterLayout(true);

            binding.programList.setNumColumns(1);
            binding.programList.setLoop(false);
            binding.programList.setPreserveFocusAfterLayout(true);
        }
        else
        {
            binding.categoryList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            binding.channelList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            binding.dayList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            binding.programList.setLayoutManager(new GridLayoutManager(getContext(), 1));
        }

        // With no categories the root is returned before any adapter is set, so channels and every
        // adapter stay null.
        categories = MyApp.archiveCategories;
        if (categories.isEmpty()) {
            Toast.makeText(getContext(), "No CatchUp categories", Toast.LENGTH_SHORT).show();
            return binding.getRoot();
        }

        // Adjust categoryPos for adult filter
        categoryPos = session.getCategoryIndex();
        // A saved index past the end resets to the first category; for example a saved 7 with five
        // categories becomes 0.
        if (categoryPos > categories.size() - 1) categoryPos = 0;
        // When the saved category counts as adult for this session, index 1 is used instead.
        if (AdultIds.isAdultCategory(session, ((CategoryModel) categories.get(categoryPos)).getId(), ((CategoryModel) categories.get(categoryPos)).getName()))
        {
            categoryPos = 1;
        }

        // Setup CategoryAdapter
        categoryAdapter = new CategoryAdapter(categories, session.isAdultAllowed(), categoryPos, new ChannelSelectionCallback(this, 0));
        binding.categoryList.setAdapter(categoryAdapter);
        binding.categoryList.setSelectedPosition(categoryPos);

        // Runs before channelAdapter exists, so it only fills channels for the chosen categoryPos.
        loadChannels();


        // Retrieve saved channel position
        SharedPreferences prefs = session.prefs;
        // The saved channel is stored per account through the key suffix; missing prefs fall back
        // to 0.
        channelPos = prefs != null ? prefs.getInt("channel_pos" + session.getKeySuffix(), 0) : 0;
        if (!channels.isEmpty()) {
            // Out-of-range saved positions fall back to the first channel, and an empty list marks
            // no channel with -1.
            if(channelPos > channels.size()-1)channelPos = 0;
        }else {
            channelPos = -1;
        }

        // Setup ChannelAdapter
        channelAdapter = new ChannelAdapter(channels, channelPos, new ChannelActionCallback(1,this));
        binding.channelList.setAdapter(channelAdapter);

        // Both adapters start empty; populateEpg swaps in the day list and the chosen day's
        // programmes later.
        dayAdapter = new SelectableListAdapter(new ArrayList(),new ChannelSelectionCallback(this,1),0);
        binding.dayList.setAdapter(dayAdapter);

        programAdapter = new SelectableListAdapter(new ArrayList(),new ChannelSelectionCallback(this,2), 4);
        binding.programList.setAdapter(programAdapter);


        if (!channels.isEmpty()) {
            // A saved channel that belongs to an adult category is replaced by the first channel
            // of the list.
            if (AdultIds.isAdultCategory(session, ((EPGChannel) channels.get(channelPos)).getCategory_id(), ((EPGChannel) channels.get(channelPos)).getCategory_name())) {
                channelPos = 0;
            }

            // A locked channel waits for the PIN; playback and focus happen in onChannelUnlocked
            // instead.
            if (((EPGChannel) channels.get(channelPos)).is_locked()) {
                showChannelLock((EPGChannel) channels.get(channelPos), channelPos, 3);
            } else {
                playChannel();
                binding.channelList.requestFocus();
                binding.channelList.setSelectedPosition(channelPos);
                binding.channelList.scrollToPosition(channelPos);
            }
        } else {
            // When the saved category has no channels, a fixed category index is loaded instead.
            // This branch reads index 0 of the reloaded list, so it relies on that category having
            // at least one channel; with none, no channel is selected and the categories keep focus.
            categoryPos = 2;
            // Same range check as for the saved index: with fewer than three categories the first
            // one is used.
            if (categoryPos > categories.size() - 1) categoryPos = 0;
            channelPos = 0;
            loadChannels();
            // The adapter was built with the old, empty list, so the reloaded channels are pushed
            // into it here.
            channelAdapter.setChannels(0,channels);

            if (channels.isEmpty()) {
                channelPos = -1;
                binding.categoryList.requestFocus();
            } else if (AdultIds.isAdultCategory(session, ((EPGChannel) channels.get(channelPos)).getCategory_id(), ((EPGChannel) channels.get(channelPos)).getCategory_name())) {
                binding.categoryList.requestFocus();
            } else {
                playChannel();
                binding.channelList.requestFocus();
                binding.channelList.setSelectedPosition(channelPos);
                binding.channelList.scrollToPosition(channelPos);
            }
        }

        // Initialize focus state
        focusPositions[0] = categoryPos; // categoryList
        focusPositions[1] = channelPos; // channelList
        focusColumn = 1;

        return binding.getRoot();
    }


    public final void playChannel()
    {
        // Marks the channel in the list with the value of its getNum string. A non-numeric value
        // throws NumberFormatException here, before the request and outside the try.
        if (channelPos != -1)
        {
            channelAdapter.selectedPosition = Integer.parseInt(((EPGChannel) channels.get(channelPos)).getNum());
            channelAdapter.notifyDataSetChanged();
        }

        // Shows the flipper's next child while loading. populateEpg flips it back on both response
        // and failure, and the catch block does so directly.
        binding.flipper.showNext();
        try
        {
            ApiClient.create(session.getServerUrl()).getCatchUpEpg(session.getUsername(),
                    session.getPassword(), ((EPGChannel) channels.get(this.channelPos)).getStream_id()).enqueue(new retrofit2.Callback<ApiClient.EpgListings>() {
                        @Override
                        public void onResponse(retrofit2.Call<ApiClient.EpgListings> call, retrofit2.Response<ApiClient.EpgListings> response) {
                            // The reply can arrive after onDestroyView has cleared binding; it is
                            // then dropped.
                            if (binding == null) return;
                            ApiClient.EpgListings body = response.body();
                            // A missing body or listing becomes an empty list, so populateEpg ends
                            // with the no-EPG toast.
                            populateEpg(CatchUpFragment.this, body != null && body.epg_listings != null ? body.epg_listings : new ArrayList<>());
                        }

                        @Override
                        public void onFailure(retrofit2.Call<ApiClient.EpgListings> call, Throwable t) {
                            if (binding == null) return;
                            populateEpg(CatchUpFragment.this, new ArrayList<>());
                        }
                    });
        }
        catch (Exception e)
        {
            // Covers exceptions raised while building or enqueuing the request; nothing is queued
            // then, so the loading view is undone here.
            Toast.makeText(getContext(), MyApp.strings.getNo_epg_avaliable(), Toast.LENGTH_SHORT).show();
            binding.flipper.showPrevious();
            new ArrayList<>();
        }
    }

    /**
     * Static and given the fragment explicitly, so the Retrofit callbacks can pass
     * CatchUpFragment.this.
     */
    public static void populateEpg(CatchUpFragment fragment, List epgEvents)
    {
        fragment.catchupDays = new ArrayList<>();
        String currentDay = null;
        String dayStr = null;

        List<CatchUpEpg> dayEvents = new ArrayList<>();

        int counter = 0;

        // Listings are grouped into runs of equal formatted dates, so they must arrive in start
        // order; a date that appears again after another date starts a second entry. Example:
        // dates A, A, B give A with two events, closed when B arrives, and B with one event,
        // closed by the last-item check.
        for (Object item : epgEvents)
        {
            CatchUpEpg epg = (CatchUpEpg) item;
            counter++;

            Calendar epgCalendar = Calendar.getInstance();
            // Convert the epoch timestamp to a readable date
            epgCalendar.setTimeInMillis(epg.getStart_timestamp() * 1000L);//In java getTimeInMillis us in millies but the timestamp from the api is in seconds
            // Format the date
            String formattedDate = fragment.dateFormat.format(epgCalendar.getTime());

            if (currentDay == null)
            {
                currentDay = formattedDate;
                // Convert the epoch timestamp to a readable date
                epgCalendar = Calendar.getInstance();
                epgCalendar.setTimeInMillis(epg.getStart_timestamp() * 1000L);//In java getTimeInMillis us in millies but the timestamp from the api is in seconds
                // Format the day of week
                dayStr = fragment.dayFormat.format(epgCalendar.getTime());
                dayEvents = new ArrayList<>();
            }

            // A date change closes the finished day, storing its name, weekday and events, before
            // starting the next one.
            if (!formattedDate.equals(currentDay))
            {
                CatchupModel epgModel = new CatchupModel();
                epgModel.setName(currentDay);
                epgModel.setDayofweek(dayStr);
                epgModel.setEpgEvents(dayEvents);
                fragment.catchupDays.add(epgModel);

                currentDay = formattedDate;
                // Convert the epoch timestamp to a readable date
                epgCalendar = Calendar.getInstance();
                epgCalendar.setTimeInMillis(epg.getStart_timestamp() * 1000L);//In java getTimeInMillis us in millies but the timestamp from the api is in seconds
                // Format the day of week
                dayStr = fragment.dayFormat.format(epgCalendar.getTime());
                dayEvents = new ArrayList<>();
            }


            dayEvents.add(epg);

            // The last listing also closes the current day, since no later date change will. A
            // single listing is both first and last and yields one day.
            if (counter == epgEvents.size())
            {
                CatchupModel epgModel = new CatchupModel();
                epgModel.setName(currentDay);
                // Convert the epoch timestamp to a readable date
                epgCalendar = Calendar.getInstance();
                epgCalendar.setTimeInMillis(epg.getStart_timestamp() * 1000L);//In java getTimeInMillis us in millies but the timestamp from the api is in seconds
                // Format the day of week
                dayStr = fragment.dayFormat.format(epgCalendar.getTime());
                epgModel.setDayofweek(dayStr);
                epgModel.setEpgEvents(dayEvents);
                fragment.catchupDays.add(epgModel);
            }
        }

        // Undoes the showNext from playChannel, whether or not any days were built.
        fragment.binding.flipper.showPrevious();

        if (!fragment.catchupDays.isEmpty())
        {
            // Falls back to the first day when today is not in the list
            int dayIndex = 0;
            // Looks for today's date in the day names, case-insensitively; without a match the
            // first day stays selected.
            for (int i = 0; i < fragment.catchupDays.size(); i++)
            {
                if(fragment.dateFormat.format(new Date()).equalsIgnoreCase(((CatchupModel) fragment.catchupDays.get(i)).getName()))
                {
                    dayIndex = i;
                    break;
                }
            }
            fragment.selectedDayIndex = dayIndex;

            fragment.dayAdapter.items = fragment.catchupDays;
            fragment.dayAdapter.lastSelectedPosition = dayIndex;
            fragment.dayAdapter.notifyDataSetChanged();
            fragment.epgEvents = ((CatchupModel) fragment.catchupDays.get(fragment.selectedDayIndex)).getEpgEvents();
            int nowPlayingIndex = -1;
            // No break, so when several listings have now_playing set to 1 the last one wins.
            for (int i = 0; i < fragment.epgEvents.size(); i++)
            {
                if(((CatchUpEpg) fragment.epgEvents.get(i)).getNow_playing() == 1)
                {
                    nowPlayingIndex = i;
                }
            }
            // With nothing on now, the panel shows the day's first programme.
            if(nowPlayingIndex == -1)
            {
                fragment.epgPos = 0;
            }
            else
            {
                fragment.epgPos = nowPlayingIndex;
            }

            fragment.programAdapter.items = fragment.epgEvents;
            fragment.programAdapter.notifyDataSetChanged();

            fragment.binding.programList.setSelectedPosition(fragment.epgPos);
            fragment.programAdapter.notifyItemChanged(fragment.epgPos);
            // lastSelectedPosition keeps the raw now-playing index, -1 when none, while epgPos has
            // already fallen back to 0.
            fragment.programAdapter.lastSelectedPosition = nowPlayingIndex;
            fragment.programAdapter.notifyItemChanged(nowPlayingIndex);

            // Runs after epgEvents and epgPos are set, which showEpgDetails reads.
            fragment.showEpgDetails();

            // The day row gets focus only when a host is attached and, cast to MainActivity, is
            // not collapsed.
            if(fragment.hostActivity != null && !((MainActivity) fragment.hostActivity).isCollapsed)
            {
                fragment.binding.dayList.requestFocus();
                fragment.binding.dayList.setSelectedPosition(fragment.selectedDayIndex);
            }
        }
        else
        {
            Toast.makeText(fragment.getContext(), MyApp.strings.getNo_epg_avaliable(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Rebuilt from scratch on each populateEpg call and used as the day adapter's items.
     */
    public ArrayList catchupDays;

    /**
     * Opens a PIN dialog for a locked channel. A correct PIN calls onChannelUnlocked with the same
     * arguments; cancel and reset leave everything as it was.
     */
    public final void showChannelLock(EPGChannel selectedChannel, int channelPosition, int focusState)
    {
        FragmentManager fragmentManager = getParentFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment fragmentObj = fragmentManager.findFragmentByTag("fragment_channel_lock");

        // Acts as a toggle: if a dialog with this tag already exists it goes to
        // FragmentHelper.removeExisting and no new one is opened.
        if (fragmentObj != null)
        {
            FragmentHelper.removeExisting(transaction, fragmentObj, null, false);
        }
        else
        {
            // Create and show the dialog.
            PinDialogFragment channelLock = PinDialogFragment.newInstance(session.getPin());

            // Only onConfirm acts, so closing the dialog any other way keeps the current channel
            // and EPG.
            channelLock.callback = new DialogActions() {
                @Override
                public void onConfirm() {
                    onChannelUnlocked(selectedChannel, channelPosition, focusState);
                }

                @Override
                public void onCancel() {
                }

                @Override
                public void onReset() {
                }
            };

            channelLock.show(fragmentManager, "fragment_channel_lock");
        }
    }

    /**
     * Same toggle as showChannelLock, but it uses its own tag and opens the category once the PIN
     * is correct.
     */
    public final void requestCategoryUnlock(int categoryPosition)
    {
        FragmentManager fragmentManager = getParentFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment fragmentObj = fragmentManager.findFragmentByTag("fragment_lock");

        if (fragmentObj != null)
        {
            FragmentHelper.removeExisting(transaction, fragmentObj, null, false);
        }
        else
        {
            // Create and show the dialog.
            PinDialogFragment channelLock = PinDialogFragment.newInstance(session.getPin());
            channelLock.callback = new DialogActions() {
                @Override
                public void onConfirm() {
                    openUnlockedCategory(categoryPosition);
                }

                @Override
                public void onCancel() {
                }

                @Override
                public void onReset() {
                }
            };
            channelLock.show(fragmentManager, "fragment_lock");
        }
    }

    /**
     * Needs epgEvents, epgPos, channels and channelPos to point at valid entries; populateEpg sets
     * them before calling this.
     */
    public final void showEpgDetails()
    {
        CatchUpEpg epg = (CatchUpEpg) epgEvents.get(epgPos);

        binding.channelName.setText(((EPGChannel) channels.get(channelPos)).getName());
        // Title and description go through ChannelCatalog.formatText; the times are converted from
        // API seconds to milliseconds.
        binding.programTitle.setText(ChannelCatalog.formatText(epg.getTitle()));

        binding.programTimeLayout.setVisibility(View.VISIBLE);
        binding.startTime.setText(ChannelCatalog.formatTime(epg.getStart_timestamp() * 1000L));
        binding.endTime.setText(ChannelCatalog.formatTime(epg.getStop_timestamp() * 1000L));
        binding.durationLayout.setVisibility(View.VISIBLE);
        binding.durationText.setText(epg.getReadableDuration());
        binding.descriptionText.setText(ChannelCatalog.formatText(epg.getDescription()));

        // Posted so that it runs after layout, when both heights used for the scroll distance are
        // measured.
        binding.detailsLayout.post(this::startDescriptionScroll);
    }

    /**
     * Scrolls a description that is taller than its box, 100 ms per pixel (plus 10 px), and
     * after each run jumps back to the top and starts again 2 s later.
     */
    public final void startDescriptionScroll() {
        if (binding == null) return;
        // Example: a 300 px description in a 200 px box gives 100, so the animation runs to 110 px
        // over 11000 ms; a description that fits gives zero or less and does not scroll.
        int scrollDistance = binding.descriptionText.getHeight() - binding.detailsLayout.getHeight();
        if (scrollDistance > 0) {
            // The previous animator is stopped and loses its listeners before a new one takes its
            // place in the field.
            if (animator != null) {
                animator.cancel();
                animator.removeAllListeners();
            }
            animator = ObjectAnimator.ofInt(binding.detailsLayout, "scrollY", 0, scrollDistance + 10);
            animator.setDuration((scrollDistance + 10) * 100L);
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // onDestroyView clears both fields, so a run that ends after the view is gone
                    // does not touch it.
                    if (binding == null || animator == null) return;
                    binding.detailsLayout.scrollTo(0, 0);
                    binding.detailsLayout.postDelayed(animator::start, 2000);
                }
            });
            animator.start();
        }
    }

    /**
     * Runs once the PIN of a locked channel was entered (focus state 3 at start-up, 0 from the
     * channel list): that channel becomes the current one and its archive EPG is fetched.
     */
    public final void onChannelUnlocked(EPGChannel channel, int position, int focusState) {
        channelPos = position;
        playChannel();
        binding.channelList.requestFocus();
        binding.channelList.setSelectedPosition(channelPos);
        // Records the channel column as the focus target so restoreFocus returns to this channel.
        focusPositions[1] = channelPos;
        focusColumn = 1;
    }

    /**
     * Runs once the PIN of an adult or lock_id category was entered: that category becomes the
     * current one and its channels are loaded.
     */
    public final void openUnlockedCategory(int position) {
        // Only categoryPos and the channel list change here; the new list is selected at its first
        // row.
        categoryPos = position;
        loadChannels();
        channelAdapter.setChannels(-1, channels);
        binding.channelList.setSelectedPosition(0);
    }

    public final void loadChannels()
    {
        // Reads channels of the category at categoryPos, sorted by the "live_order" preference, 0
        // when prefs are missing. Callers must push the result into channelAdapter themselves.
        DataRepository repository = DataRepository.getInstance();
        CategoryModel category = (CategoryModel) categories.get(categoryPos);
        boolean isAdultAllowed = session.isAdultAllowed();
        SharedPreferences prefs = session.prefs;
        int sortMethod = prefs != null ? prefs.getInt("live_order", 0) : 0;
        channels = repository.getLiveChannels(category, "", isAdultAllowed, sortMethod, true);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement HostActivity leaves the field null, so populateEpg does
        // not move focus to the day row.
        if (context instanceof HostActivity) {
            hostActivity = (HostActivity) context;
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        this.hostActivity = null;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before onCreateView, which relies on session being set here.
        this.session = Session.getInstance();
    }


    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing the adapter listeners stops late callbacks from reaching this fragment once its
        // view is gone.
        if (categoryAdapter != null) {
            categoryAdapter.listener = null;
            categoryAdapter = null;
        }
        if (channelAdapter != null) {
            channelAdapter.listener = null;
            channelAdapter = null;
        }
        if (dayAdapter != null) {
            dayAdapter.listener = null;
            dayAdapter = null;
        }
        if (programAdapter != null) {
            programAdapter.listener = null;
            programAdapter = null;
        }

        if (animator != null) {
            animator.cancel();
            animator.removeAllListeners();
            animator = null;
        }

        // Pending EPG replies and animation ends check for this null and stop.
        binding = null;
    }

    @Override
    public final boolean handleKeyEvent(KeyEvent event) {
        // Returns true only when the key was consumed; only key-down events are looked at.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            int keyCode = event.getKeyCode();

            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    // From the category column Back is not consumed, so the host handles it; the
                    // channel column goes back to categories, and columns 2 and 3 go back to
                    // channels.
                    if(focusColumn == 0){
                        return false;
                    }
                    else if(focusColumn == 1)
                    {
                        // Return focus to the category list
                        binding.categoryList.requestFocus();
                        binding.categoryList.setSelectedPosition(categoryPos);
                        return true;
                    }
                    else if(focusColumn == 2 || focusColumn == 3)
                    {
                        // Return Focus on channel list
                        binding.channelList.requestFocus();
                        binding.channelList.setSelectedPosition(channelPos);
                        return true;
                    }
                    break;
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    if (focusColumn == 1) {
                        // Show Categories with current select possition
                        binding.categoryList.requestFocus();
                        binding.categoryList.setSelectedPosition(categoryPos);
                        return true;
                    } else if (focusColumn == 2 || (focusColumn == 3 && selectedDayIndex == 0)) {
                        // Show channels with current select possition
                        binding.channelList.requestFocus();
                        binding.channelList.setSelectedPosition(channelPos);
                        return true;
                    }
                    break;
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    if (focusColumn == 0) {
                        // Focus on selected Channel
                        binding.channelList.requestFocus();
                        binding.channelList.setSelectedPosition(channelPos);
                        return true;
                    } else if (focusColumn == 1) {
                        // Show Epg Days
                        binding.dayList.requestFocus();
                        binding.dayList.setSelectedPosition(selectedDayIndex);
                        return true;
                    } else if (focusColumn == 2) {
                        // Show Epg Days
                        binding.dayList.requestFocus();
                        binding.dayList.setSelectedPosition(selectedDayIndex);
                    }
                    break;
                case KeyEvent.KEYCODE_DPAD_DOWN:
                    // In the programme column Down is swallowed once epgPos reaches the item
                    // count; column 3 hands focus to the programme list at epgPos.
                    if (focusColumn == 2) {
                        int epgPosition = epgPos;
                        if(epgPosition >= Objects.requireNonNull(binding.programList.getAdapter()).getItemCount())
                        {
                            return true;
                        }
                    } else if (focusColumn == 3) {
                        binding.programList.requestFocus();
                        binding.programList.setSelectedPosition(epgPos);
                        return true;
                    }
                    break;
                case KeyEvent.KEYCODE_DPAD_UP:
                    // Up from the first programme moves to the day row, and Up in column 3 is
                    // always swallowed.
                    if (focusColumn == 2) {
                        if (epgPos == 0) {
                            // Set focus back on days list
                            binding.dayList.requestFocus();
                            binding.dayList.setSelectedPosition(selectedDayIndex);
                            return true;
                        }
                    } else if (focusColumn == 3) {
                        return true;
                    }
                    break;
            }
        }
        return false;
    }

    @Override
    public final boolean restoreFocus() {
        // Only columns 0 to 2 map to a list; column 3 leaves gridView null and the method returns
        // false.
        if (focusColumn != -1) {
            int position = focusPositions[focusColumn];
            if (position != -1) { // Ensure position is valid
                RecyclerView gridView = null;

                switch (focusColumn) {
                    case 0:
                        gridView = binding.categoryList;
                        break;
                    case 1:
                        gridView = binding.channelList;
                        break;
                    case 2:
                        gridView = binding.programList;
                        break;
                }

                if (gridView != null && gridView.getLayoutManager() != null) {
                    // Scroll to the position
                    gridView.getLayoutManager().scrollToPosition(position);

                    // The holder exists only if the row is already laid out after the scroll;
                    // otherwise only a log line is written.
                    RecyclerView.ViewHolder viewHolder = gridView.findViewHolderForAdapterPosition(position);
                    if (viewHolder != null) {
                        viewHolder.itemView.requestFocus();
                    } else {
                        // Fallback if ViewHolder is not found
                        Log.d("FocusState", "ViewHolder for position " + position + " not found in GridView " + focusColumn);
                    }
                    // Returns true once a list with a layout manager was scrolled, even when no
                    // row could take focus.
                    return true;
                }
            }
        }
        return false;
    }
}
