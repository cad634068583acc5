/*
 * Handles focus and click events from the three lists of the catch-up screen and applies them to
 * the shared state of a CatchUpFragment. A category click loads that category's channels or, for
 * adult and lock categories, asks the fragment to unlock it. A day click fills the program list
 * and selects the now-playing event. A program click starts CatchUpPlayerActivity for archived
 * programs. Focus events record the position in fragment.focusPositions and fragment.focusColumn
 * and set the MainActivity submenu flag.
 */
package app.catchup;

import presenter.ItemSelectCallback;

import android.content.Intent;
import android.widget.Toast;

import app.sync.AdultIds;

import iptv.smartplayer.onlinetv.app.MyApp;
import iptv.smartplayer.onlinetv.models.CatchUpEpg;
import iptv.smartplayer.onlinetv.models.CatchupModel;
import iptv.smartplayer.onlinetv.models.CategoryModel;
import iptv.smartplayer.onlinetv.models.EPGChannel;
import iptv.smartplayer.onlinetv.pages.MainActivity;
import iptv.smartplayer.onlinetv.pages.catchup.CatchUpPlayerActivity;

/**
 * Each list gets its own instance, and type is fixed at construction, so an instance always takes
 * the same branch.
 */
public final class ChannelSelectionCallback implements ItemSelectCallback {

    public final int type;
    public final CatchUpFragment fragment;

    public ChannelSelectionCallback(CatchUpFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    // type 0: category list, 1: day list, otherwise: program list.
    // clicked is false when the item only got focus.
    @Override
    public final void onResult(Object item, Object position, Boolean clicked) {
        switch (this.type) {
            case 0: {
                CategoryModel category = (CategoryModel) item;
                Integer pos = (Integer) position;
                if (clicked) {
                    // Clicking the category that is already selected does nothing.
                    if (fragment.categoryPos != pos.intValue()) {
                        // Ordinary categories, which are neither in the adult id set nor the lock
                        // pseudo-category, open at once: categoryPos is set first, then the
                        // channel list is rebuilt and scrolled to its first row.
                        if (!AdultIds.liveAdultCategoryIds.contains(category.getId()) && !category.getId().equalsIgnoreCase("lock_id")) {
                            fragment.categoryPos = pos;
                            fragment.loadChannels();
                            fragment.channelAdapter.setChannels(-1, fragment.channels);
                            fragment.binding.channelList.setSelectedPosition(0);
                        } else if (category.getId().equalsIgnoreCase("lock_id")) {
                            // The lock category only needs unlocking when the session holds locked
                            // channels; otherwise categoryPos moves, no channels are loaded and a
                            // toast says there are none.
                            if (!fragment.session.getLockedChannels().isEmpty()) {
                                fragment.requestCategoryUnlock(pos);
                            } else {
                                fragment.categoryPos = pos;
                                Toast.makeText(fragment.getContext(), MyApp.strings.getStr_no_lock_channels(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // Adult categories always go through the unlock request, which gets
                            // the clicked position and leaves categoryPos unchanged.
                            fragment.requestCategoryUnlock(pos);
                        }
                    }
                } else {
                    // Focus on a category keeps its position in slot 0, and only this column sets
                    // hasSubmenu to true; the host must be a MainActivity or the cast throws.
                    fragment.focusPositions[0] = pos;
                    fragment.focusColumn = 0;
                    if (fragment.hostActivity != null) {
                        ((MainActivity) fragment.hostActivity).hasSubmenu = true;
                    }
                }
                return;
            }
            case 1: {
                CatchupModel catchup = (CatchupModel) item;
                Integer pos = (Integer) position;
                if (clicked) {
                    fragment.epgEvents = catchup.getEpgEvents();
                    int nowPlaying = -1;
                    // The loop does not stop at the first match, so the last event flagged as now
                    // playing wins: with flags 0, 1, 1 nowPlaying ends as 2.
                    for (int i = 0; i < fragment.epgEvents.size(); i++) {
                        if (((CatchUpEpg) fragment.epgEvents.get(i)).getNow_playing() == 1) {
                            nowPlaying = i;
                        }
                    }
                    // Without a now-playing event the selection falls back to the first event,
                    // while lastSelectedPosition below keeps -1.
                    if (nowPlaying == -1) {
                        fragment.epgPos = 0;
                    } else {
                        fragment.epgPos = nowPlaying;
                    }
                    // The adapter takes the day's event list itself and is redrawn in full before
                    // the chosen row is selected.
                    fragment.programAdapter.items = fragment.epgEvents;
                    fragment.programAdapter.refreshAll();
                    fragment.binding.programList.setSelectedPosition(fragment.epgPos);
                    fragment.programAdapter.refreshItem(fragment.epgPos);
                    fragment.programAdapter.lastSelectedPosition = nowPlaying;
                    fragment.programAdapter.refreshItem(nowPlaying);
                } else {
                    // The day list stores its focus in slot 3 and column 3.
                    fragment.focusPositions[3] = pos;
                    fragment.focusColumn = 3;
                    if (fragment.hostActivity != null) {
                        ((MainActivity) fragment.hostActivity).hasSubmenu = false;
                    }
                }
                // Runs for both focus and click, so the selected day follows focus too.
                fragment.selectedDayIndex = pos;
                return;
            }
            default: {
                CatchUpEpg epg = (CatchUpEpg) item;
                Integer pos = (Integer) position;
                if (clicked) {
                    // Only events whose has_archive flag is 1 can be played.
                    if (epg.getHas_archive() == 1) {
                        Intent intent = new Intent(fragment.getContext(), CatchUpPlayerActivity.class);
                        intent.putExtra("position", pos);
                        // channelPos must be a valid index into fragment.channels here.
                        intent.putExtra("stream_id", ((EPGChannel) fragment.channels.get(fragment.channelPos)).getStream_id());
                        // The whole event list of the last clicked day is sent as JSON, and
                        // position is an index into that list.
                        intent.putExtra("epg_model", new com.google.gson.Gson().toJson(fragment.epgEvents));
                        fragment.startActivity(intent);
                    } else {
                        Toast.makeText(fragment.getContext(), "This program can not be play", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // epgPos and focus slot 2 are set before showEpgDetails is called.
                    fragment.epgPos = pos;
                    fragment.focusPositions[2] = pos;
                    fragment.focusColumn = 2;
                    if (fragment.hostActivity != null) {
                        ((MainActivity) fragment.hostActivity).hasSubmenu = false;
                    }
                    fragment.showEpgDetails();
                }
                return;
            }
        }
    }
}
