package catchup;

import presenter.ItemSelectCallback;

import android.content.Intent;
import android.widget.Toast;

import iptv.smartplayer.onlinetv.models.CatchUpEpg;
import iptv.smartplayer.onlinetv.models.CatchupModel;
import iptv.smartplayer.onlinetv.pages.catchup.CatchUpPlayerActivity;

/**
 * Handles both the day list (type 0) and the programme list (any other type); obj and idx are cast
 * to the row type that type implies, so the wrong pairing throws ClassCastException.
 */
public final class CatchUpCallback implements ItemSelectCallback {
    // 0: day list, anything else: programme list
    public final int type;
    public final CatchUpFragment fragment;

    public CatchUpCallback(CatchUpFragment catchupFragment, int type) {
        this.type = type;
        this.fragment = catchupFragment;
    }

    @Override
    public final void onResult(Object obj, Object idx, Boolean isSelected) {
        accept(obj, idx, isSelected);
    }

    public final void accept(Object obj, Object idx, Boolean isSelected) {
        switch (this.type) {
            case 0:
                CatchupModel day = (CatchupModel) obj;
                Integer idx2 = (Integer) idx;
                CatchUpFragment ctx = this.fragment;
                if (isSelected) {
                    ctx.epgEvents = day.getEpgEvents();
                    int selectedIndex = -1;
                    // The loop does not break, so when several events have now_playing == 1 the
                    // last one wins.
                    for (int i = 0; i < ctx.epgEvents.size(); i = i + 1) {
                        if (((CatchUpEpg)ctx.epgEvents.get(i)).getNow_playing() == 1) {
                            selectedIndex = i;
                        }
                    }
                    if (selectedIndex == -1) {
                        ctx.selectedEpgIndex = 0;
                    } else {
                        ctx.selectedEpgIndex = selectedIndex;
                    }
                    ctx.epgAdapter.items = ctx.epgEvents;
                    ctx.epgAdapter.notifyDataSetChanged();
                    // Focus falls back to row 0 when nothing is playing, while the highlight below
                    // keeps -1, so no row is marked as selected.
                    ctx.binding.epgGrid.setSelectedPosition(ctx.selectedEpgIndex);
                    ctx.epgAdapter.notifyItemChanged(ctx.selectedEpgIndex);
                    ctx.epgAdapter.lastSelectedPosition = selectedIndex;
                    ctx.epgAdapter.notifyItemChanged(selectedIndex);

                } else {
                    // A non-selecting call only records the position for focus restore and marks
                    // the day list (index 0) as the one to refocus.
                    ctx.savedPositions[0] = idx2.intValue();
                    ctx.focusedList = 0;
                }
                ctx.selectedDayIndex = idx2.intValue();
                break;
            default:
                CatchUpEpg event = (CatchUpEpg) obj;
                Integer idx3 = (Integer) idx;
                CatchUpFragment ctx2 = this.fragment;

                if (isSelected) {
                    // Only events with has_archive == 1 open the player; the whole day's list goes
                    // along as JSON so the player can move between events from the given position.
                    if (event.getHas_archive() == 1) {
                        Intent intent = new Intent(ctx2.getContext(), CatchUpPlayerActivity.class);
                        intent.putExtra("position", idx3);
                        intent.putExtra("stream_id", ctx2.channel.getStream_id());
                        intent.putExtra("epg_model", new com.google.gson.Gson().toJson(ctx2.epgEvents));
                        ctx2.startActivity(intent);

                    } else {
                        Toast.makeText(ctx2.getContext(), "This program can not be play", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Focus on a programme row updates the detail pane at once through
                    // showSelectedEpg, which reads epgEvents at this index.
                    ctx2.selectedEpgIndex = idx3.intValue();
                    ctx2.savedPositions[1] = idx3.intValue();
                    ctx2.focusedList = 1;
                    ctx2.showSelectedEpg();
                }

        }
    }
}
