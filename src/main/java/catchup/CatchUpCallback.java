/*
 * Handles choices and focus changes in the catch-up screen's two lists. Choosing a day swaps in
 * that day's programmes and picks the highlighted one. Choosing a programme opens the player or
 * shows a message. When isSelected is false, it only records the row and list in EpgFragment's
 * fields so restoreFocus can return there, and for programmes it also refreshes the details panel.
 */
package catchup;

import presenter.ItemSelectCallback;

import android.content.Intent;
import android.widget.Toast;

import iptv.smartplayer.onlinetv.models.CatchUpEpg;
import iptv.smartplayer.onlinetv.models.CatchupModel;
import iptv.smartplayer.onlinetv.pages.catchup.CatchUpPlayerActivity;

/**
 * Handles both the day list (type 0) and the programme list (any other type); item and value are
 * cast to the row type that type implies, so the wrong pairing throws ClassCastException.
 */
public final class CatchUpCallback implements ItemSelectCallback {
    // 0: day list, anything else: programme list
    public final int type;
    /**
     * Screen whose public fields this callback reads and writes; onCreateView gives each of its
     * two adapters one of these callbacks.
     */
    public final EpgFragment fragment;

    public CatchUpCallback(EpgFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onResult(Object item, Object value, Boolean isSelected) {
        switch (this.type) {
            case 0:
                CatchupModel day = (CatchupModel) item;
                Integer dayPosition = (Integer) value;
                if (isSelected) {
                    // The adapter is pointed at this same list below, so fragment and adapter
                    // share one list of the chosen day's programmes.
                    fragment.epgEvents = day.getEpgEvents();
                    int selectedIndex = -1;
                    // The scan does not stop at a match, so the last programme flagged now_playing
                    // wins; flags at 2 and 5 give 5, and no flag leaves -1, which falls back to
                    // row 0.
                    for (int i = 0; i < fragment.epgEvents.size(); i = i + 1) {
                        if (((CatchUpEpg)fragment.epgEvents.get(i)).getNow_playing() == 1) {
                            selectedIndex = i;
                        }
                    }
                    if (selectedIndex == -1) {
                        fragment.selectedEpgIndex = 0;
                    } else {
                        fragment.selectedEpgIndex = selectedIndex;
                    }
                    fragment.epgAdapter.items = fragment.epgEvents;
                    fragment.epgAdapter.notifyDataSetChanged();
                    fragment.binding.epgGrid.setSelectedPosition(fragment.selectedEpgIndex);
                    fragment.epgAdapter.notifyItemChanged(fragment.selectedEpgIndex);
                    fragment.epgAdapter.lastSelectedPosition = selectedIndex;
                    fragment.epgAdapter.notifyItemChanged(selectedIndex);

                } else {
                    // Focus alone does not change the programme list; it only records the day row
                    // for restoreFocus.
                    fragment.savedPositions[0] = dayPosition.intValue();
                    fragment.focusedList = 0;
                }
                // Set in both branches, so the up, left and right keys return focus to the last
                // day touched.
                fragment.selectedDayIndex = dayPosition.intValue();
                break;
            default:
                CatchUpEpg event = (CatchUpEpg) item;
                Integer programPosition = (Integer) value;

                if (isSelected) {
                    // Only programmes with an archive open the player, which receives the row
                    // index and the whole day's list as Gson JSON, so the index points into that
                    // list.
                    if (event.getHas_archive() == 1) {
                        Intent intent = new Intent(fragment.getContext(), CatchUpPlayerActivity.class);
                        intent.putExtra("position", programPosition);
                        intent.putExtra("stream_id", fragment.channel.getStream_id());
                        intent.putExtra("epg_model", new com.google.gson.Gson().toJson(fragment.epgEvents));
                        fragment.startActivity(intent);

                    } else {
                        Toast.makeText(fragment.getContext(), "This program can not be play", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Focus on a programme makes it the one shown in the details panel and the one
                    // restoreFocus returns to.
                    fragment.selectedEpgIndex = programPosition.intValue();
                    fragment.savedPositions[1] = programPosition.intValue();
                    fragment.focusedList = 1;
                    fragment.showSelectedEpg();
                }

        }
    }
}
