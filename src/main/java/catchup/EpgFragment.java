/*
 * Shows a channel's catch-up schedule as a row of days above a list of programmes, with a details
 * panel for the highlighted programme. onCreate finds the channel in Realm by the "name" argument.
 * onCreateView builds both lists with CatchUpCallback instances and requests the schedule over the
 * network. populateSchedule groups the reply by calendar day and picks today and the now-playing
 * programme. The callback, the key handler and restoreFocus share the public fields
 * selectedDayIndex, selectedEpgIndex, focusedList and savedPositions.
 */
package catchup;

import app.repository.DataRepository;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.SelectableListAdapter;

import io.realm.RealmQuery;

import iptv.smartplayer.onlinetv.R;
import iptv.smartplayer.onlinetv.app.MyApp;
import iptv.smartplayer.onlinetv.models.CatchUpEpg;
import iptv.smartplayer.onlinetv.models.CatchupModel;
import iptv.smartplayer.onlinetv.models.EPGChannel;

import app.sync.KeyEventFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import app.data.AppConfig;
import app.data.Session;

import app.api.ApiClient;

import util.ChannelCatalog;

import app.ui.binding.FragmentEpgBinding;


import app.catchup.DispatchRunnable;

public final class EpgFragment extends KeyEventFragment {
    /**
     * Cancelled and released in onDestroyView.
     */
    public ObjectAnimator animator;
    public SelectableListAdapter dayAdapter;
    public SelectableListAdapter epgAdapter;
    /**
     * One CatchupModel per calendar day, in the order the days first appear in the reply; rebuilt
     * on each populateSchedule call.
     */
    public ArrayList catchupModels;
    public FragmentEpgBinding binding;
    public int selectedDayIndex;
    public int selectedEpgIndex;
    /**
     * Programmes of the selected day, shared by reference with epgAdapter.items and indexed by
     * selectedEpgIndex.
     */
    public List epgEvents;
    /**
     * -1 before setup, 0 for the day grid, 1 for the programme grid; it also indexes
     * savedPositions.
     */
    public int focusedList;
    /**
     * Last focused row per list, slot 0 for days and slot 1 for programmes; -1 means none
     * recorded, which makes restoreFocus return false.
     */
    public final int[] savedPositions;
    public EPGChannel channel;
    public Session session;
    /**
     * Its output both groups programmes into days and is compared with today's formatted date, so
     * both sides must use this one pattern, with the default locale and time zone.
     */
    public final SimpleDateFormat dateFormat;
    public final SimpleDateFormat dayOfWeekFormat;
    
    public EpgFragment() {
        super();
        // -1 in each slot and index means nothing is selected or focused yet.
        this.savedPositions = new int[]{-1, -1};
        this.dateFormat = new SimpleDateFormat("MMM d, yyyy");
        this.dayOfWeekFormat = new SimpleDateFormat("EEEE");
        this.selectedDayIndex = -1;
        this.selectedEpgIndex = -1;
        this.focusedList = -1;
        
    }

    @Override 
    public final boolean handleKeyEvent(KeyEvent keyEvent) {
        // Only key-down is handled, so each press is acted on once and the matching key-up
        // passes through.
        if (keyEvent.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        
        switch (keyEvent.getKeyCode()) {
            // Back is always consumed after popping this screen off the back stack.
            case KeyEvent.KEYCODE_BACK:
                this.getParentFragmentManager().popBackStack();
                return true;
            // Up leaves the programme list for the day row only from the first programme; on the
            // day row it is consumed, so focus cannot move above that row.
            case KeyEvent.KEYCODE_DPAD_UP:
                if (this.binding.epgGrid.hasFocus() && this.selectedEpgIndex == 0) {
                    this.binding.dayGrid.requestFocus();
                    this.binding.dayGrid.setSelectedPosition(this.selectedDayIndex);
                    return true;
                }
                if (this.binding.dayGrid.hasFocus()) {
                    return true;
                }
                break;
            // Down from the day row always lands on the first programme, not on the last one
            // focused.
            case KeyEvent.KEYCODE_DPAD_DOWN:
                if (this.binding.dayGrid.hasFocus()) {
                    this.binding.epgGrid.requestFocus();
                    this.binding.epgGrid.setSelectedPosition(0);
                    return true;
                }
                break;
        }

        // Left and right both send focus from the programme list back to the selected day; left on
        // the first day is consumed, while other moves within the day row pass through.
        switch (keyEvent.getKeyCode()) {
            case KeyEvent.KEYCODE_DPAD_LEFT:
                if (this.selectedDayIndex == 0 && this.binding.dayGrid.hasFocus()) {
                    // Consume event
                    return true;
                }
                if (this.binding.epgGrid.hasFocus()) {
                    this.binding.dayGrid.requestFocus();
                    this.binding.dayGrid.setSelectedPosition(this.selectedDayIndex);
                    return true;
                }
                break;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                if (this.binding.epgGrid.hasFocus()) {
                    this.binding.dayGrid.requestFocus();
                    this.binding.dayGrid.setSelectedPosition(this.selectedDayIndex);
                    return true;
                }
                break;

        }

        // Returning false lets the grids handle the key themselves.
        return false;
    }

    @Override // app.sync.KeyEventFragment
    public final boolean restoreFocus() {
        // savedPositions slots stay -1 until a row has been focused, so right after setup this
        // returns false.
        if (this.focusedList == -1 || this.savedPositions[this.focusedList] == -1) {
            return false;
        }
        
        RecyclerView view;
        switch (this.focusedList) {
            case 0: view = this.binding.dayGrid; break;
            case 1: view = this.binding.epgGrid; break;
            default: view = null;
        }
        
        if (view == null || view.getLayoutManager() == null) {
            return false;
        }

        // Scrolls first so the row is laid out; the holder lookup can still return null if layout has not
        // happened yet, which is only logged, and the event still counts as handled.
        view.getLayoutManager().scrollToPosition(this.savedPositions[this.focusedList]);
        
        RecyclerView.ViewHolder viewHolder = view.findViewHolderForAdapterPosition(this.savedPositions[this.focusedList]);
        if (viewHolder != null) {
            viewHolder.itemView.requestFocus();
        } else {
            StringBuilder sb = new StringBuilder("ViewHolder for position ");
            sb.append(this.savedPositions[this.focusedList]);
            sb.append(" not found in GridView ");
            sb.append(this.focusedList);
            Log.d("FocusState", sb.toString());
        }
        return true;
    }

    /**
     * Requires epgEvents to be non-empty and selectedEpgIndex within it. Timestamps are seconds
     * and are scaled to milliseconds for formatTime, so 1700000000 becomes 1700000000000.
     */
    public final void showSelectedEpg() {
        CatchUpEpg catchUpEpg = (CatchUpEpg) this.epgEvents.get(this.selectedEpgIndex);
        this.binding.titleText.setText(ChannelCatalog.formatText(catchUpEpg.getTitle()));
        this.binding.timeLayout.setVisibility(View.VISIBLE);
        this.binding.startTimeText.setText(ChannelCatalog.formatTime(catchUpEpg.getStart_timestamp() * 1000L));
        this.binding.stopTimeText.setText(ChannelCatalog.formatTime(catchUpEpg.getStop_timestamp() * 1000L));
        this.binding.durationLayout.setVisibility(View.VISIBLE);
        this.binding.durationText.setText(catchUpEpg.getReadableDuration());
        this.binding.descriptionText.setText(ChannelCatalog.formatText(catchUpEpg.getDescription()));
        // post queues the runnable on the UI thread, so it runs after the text changes above.
        this.binding.detailsLayout.post(new DispatchRunnable(1, this));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if(arguments != null) {
            // Looks up the channel by the "name" argument; without arguments channel stays null
            // and onCreateView fails when it reads the channel name.
            RealmQuery query = ((io.realm.Realm) DataRepository.getInstance().realm).where(EPGChannel.class);
            query.equalTo("name", arguments.getString("name"));
            channel = ((EPGChannel)query.findFirst());
        }

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // catch-up fragment layout
        FragmentEpgBinding catchupBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_epg, container, false);
        this.binding = catchupBinding;
        Session session = Session.getInstance();
        this.session = session;
        // On TV the grids are set up as one day row and one programme column, with focus kept
        // across layout; elsewhere standard layout managers give a horizontal day row and a
        // one-column list.
        if (AppConfig.isTv()) {
            this.binding.dayGrid.setNumRows(1);
            this.binding.dayGrid.setLoop(false);
            this.binding.dayGrid.setPreserveFocusAfterLayout(true);
            this.binding.epgGrid.setNumColumns(1);
            this.binding.epgGrid.setLoop(false);
            this.binding.epgGrid.setPreserveFocusAfterLayout(true);
        } else {
            this.binding.dayGrid.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            this.binding.epgGrid.setLayoutManager(new GridLayoutManager(getContext(), 1));
        }
        // The back arrow closes this screen, as Back does.
        this.binding.actionButton.setOnClickListener(view -> getParentFragmentManager().popBackStack());
        this.binding.channelName.setText(this.channel.getName());
        com.bumptech.glide.Glide.with(this).load(this.channel.getStream_icon()).placeholder(R.drawable.logo_place_holder).error(R.drawable.logo_place_holder).into(this.binding.channelLogo);
        // Both adapters start empty; populateSchedule later gives them the day and programme
        // lists.
        SelectableListAdapter dayListAdapter = new SelectableListAdapter(new ArrayList(), new CatchUpCallback(this, 0), 0);
        this.dayAdapter = dayListAdapter;
        this.binding.dayGrid.setAdapter(dayListAdapter);
        SelectableListAdapter epgListAdapter = new SelectableListAdapter(new ArrayList(), new CatchUpCallback(this, 1), 4);
        this.epgAdapter = epgListAdapter;
        this.binding.epgGrid.setAdapter(epgListAdapter);
        // Both indexes are still -1 here, so restoreFocus returns false until a row has
        // been focused.
        this.savedPositions[0] = selectedDayIndex;
        this.savedPositions[1] = selectedEpgIndex;
        // Marks the programme list as the one restoreFocus returns to.
        this.focusedList = 1;
        // Switches to the loading view; populateSchedule and the catch block below each call
        // showPrevious to switch back.
        this.binding.loadingSwitcher.showNext();
        try {
            // A failure or a missing body still goes through populateSchedule with an empty list,
            // so loading ends and the no-EPG toast is shown.
            ApiClient.create(session.getServerUrl()).getCatchUpEpg(session.getUsername(), session.getPassword(), channel.getStream_id()).enqueue(new retrofit2.Callback<ApiClient.EpgListings>() {
                @Override
                public void onResponse(retrofit2.Call<ApiClient.EpgListings> call, retrofit2.Response<ApiClient.EpgListings> response) {
                    // binding is null after onDestroyView, so a reply that arrives later is
                    // ignored.
                    if (binding == null) return;
                    ApiClient.EpgListings body = response.body();
                    populateSchedule(EpgFragment.this, body != null && body.epg_listings != null ? body.epg_listings : new ArrayList());
                }

                @Override
                public void onFailure(retrofit2.Call<ApiClient.EpgListings> call, Throwable t) {
                    if (binding == null) return;
                    populateSchedule(EpgFragment.this, new ArrayList());
                }
            });
        } catch (Exception e) {
            Toast.makeText(getContext(), MyApp.strings.getNo_epg_avaliable(), Toast.LENGTH_SHORT).show();
            this.binding.loadingSwitcher.showPrevious();
        }
        return this.binding.getRoot();
    }

    @Override 
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing each adapter's listener drops its CatchUpCallback, which holds this fragment.
        if (dayAdapter != null) {
            dayAdapter.listener = null;
            this.dayAdapter = null;
        }
        if (epgAdapter != null) {
            epgAdapter.listener = null;
            this.epgAdapter = null;
        }
        if (animator != null) {
            animator.cancel();
            this.animator.removeAllListeners();
            this.animator = null;
        }
        // The network callbacks test this field to tell that the view is gone.
        this.binding = null;
    }

    /**
     * Groups epgList into runs of consecutive programmes with the same formatted start date, so it
     * expects the list ordered by start time; a date that reappears later becomes a separate day.
     * For example, starts on days A, A, B give two days, A with two programmes and B with one.
     */
    public static void populateSchedule(EpgFragment fragment, List epgList) {
		fragment.catchupModels = new ArrayList();
		
		List epgEvents = new ArrayList();
		
		String currentDate = null;
		String dateStr = null;
		int counter = 0;
		
		Iterator<CatchUpEpg> iterator = epgList.iterator();
		while (iterator.hasNext()) {
			CatchUpEpg epg = (CatchUpEpg)iterator.next();
			// counter finds the last element, so the open group can be added after it.
			counter++;
			
			Calendar calendar = Calendar.getInstance();
			calendar.setTimeInMillis(epg.getStart_timestamp() * 1000L);
			String epgDate = fragment.dateFormat.format(calendar.getTime());
			
			// The first programme opens the first group.
			if (currentDate == null) {
				currentDate = epgDate;
				dateStr = fragment.dayOfWeekFormat.format(calendar.getTime());
				epgEvents = new ArrayList();
			}
			
			// A new date closes the current group under its own date and weekday, then starts the
			// next group with this programme.
			if (!epgDate.equals(currentDate)) {
				CatchupModel day = new CatchupModel();
				day.setName(currentDate);
				day.setDayofweek(dateStr);
				day.setEpgEvents(epgEvents);
				fragment.catchupModels.add(day);
				
				currentDate = epgDate;
				dateStr = fragment.dayOfWeekFormat.format(calendar.getTime());
				epgEvents = new ArrayList();
				
				epgEvents.add(epg);
			} else {
				epgEvents.add(epg);
			}
			
			// After the last programme the open group is added; its weekday is taken from that
			// programme, which shares the group's date.
			if (counter == epgList.size()) {
				CatchupModel day = new CatchupModel();
				day.setName(currentDate);
				dateStr = fragment.dayOfWeekFormat.format(calendar.getTime());
				day.setDayofweek(dateStr);
				day.setEpgEvents(epgEvents);
				fragment.catchupModels.add(day);
			}
		}
		
		// Loading ends before results are shown, with or without days; an empty epgList adds no
		// days and leads to the toast.
		fragment.binding.loadingSwitcher.showPrevious();
		if (!fragment.catchupModels.isEmpty()) {
			// Falls back to the first day when no day matches today's date, for example when the
			// schedule covers only past days.
			int currentDayIndex = 0;
			
			for (int i = 0; i < fragment.catchupModels.size(); i++) {
				String currentDateStr = fragment.dateFormat.format(new Date());
				CatchupModel dayModel = (CatchupModel)fragment.catchupModels.get(i);
				String dayDate = dayModel.getName();
				
				if (currentDateStr.equalsIgnoreCase(dayDate)) {
					currentDayIndex = i;
					break;
				}
			}
			
			fragment.selectedDayIndex = currentDayIndex;
			fragment.dayAdapter.items = fragment.catchupModels;
			fragment.dayAdapter.lastSelectedPosition = currentDayIndex;
			fragment.dayAdapter.notifyDataSetChanged();
			
			CatchupModel selectedModel = (CatchupModel)fragment.catchupModels.get(fragment.selectedDayIndex);
			fragment.epgEvents = selectedModel.getEpgEvents();
			
			// The last programme flagged now_playing wins; with none flagged, row 0 is used.
			int nowPlayingIndex = -1;
			for (int i = 0; i < fragment.epgEvents.size(); i++) {
				CatchUpEpg epg = (CatchUpEpg)fragment.epgEvents.get(i);
				if (epg.getNow_playing() == 1) {
					nowPlayingIndex = i;
				}
			}
			
			if (nowPlayingIndex == -1) {
				fragment.selectedEpgIndex = 0;
			} else {
				fragment.selectedEpgIndex = nowPlayingIndex;
			}
			
			fragment.epgAdapter.items = fragment.epgEvents;
			fragment.epgAdapter.notifyDataSetChanged();
			fragment.binding.epgGrid.setSelectedPosition(fragment.selectedEpgIndex);
			fragment.epgAdapter.notifyItemChanged(fragment.selectedEpgIndex);
			fragment.epgAdapter.lastSelectedPosition = nowPlayingIndex;
			fragment.epgAdapter.notifyItemChanged(nowPlayingIndex);
			
			// Each group holds at least one programme, since every new group is started with one,
			// so the selected day's list is non-empty here.
			fragment.showSelectedEpg();
			
			// Focus starts on the day row at the selected day.
			fragment.binding.dayGrid.requestFocus();
			fragment.binding.dayGrid.setSelectedPosition(fragment.selectedDayIndex);
			
		} else {
			Toast.makeText(fragment.getContext(), MyApp.strings.getNo_epg_avaliable(), Toast.LENGTH_SHORT).show();
		}
	}
}
