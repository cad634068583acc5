/*
 * Runs two self-rescheduling one-second tickers on the owner's handler: kind 0 performs numeric
 * channel entry, and any other kind hides the controls banner. Each run decrements a countdown
 * field in the owner and posts the owner's task again at uptime plus 1000 ms, so the ticking goes
 * on until the task is removed. The action fires only on the run where the countdown reads exactly
 * 0. Later runs see negative values, so the action happens once for each time the counter is set.
 */
package app.tv;

import android.os.SystemClock;
import android.view.View;
import android.widget.Toast;

import iptv.smartplayer.onlinetv.app.MyApp;
import iptv.smartplayer.onlinetv.models.CategoryModel;
import iptv.smartplayer.onlinetv.models.EPGChannel;

import app.sync.AdultIds;

import app.data.AppConfig;

public final class DelayedTask implements Runnable{
    public final int kind;
    public final BaseLiveTvFragment owner;

    public DelayedTask(BaseLiveTvFragment owner, int kind){
        this.kind=kind;
        this.owner= owner;
    }

    @Override
    public final void run() {
        switch(kind){
            case 0:
                // Removing any queued copy first leaves a single pending tick once the task is
                // posted again below.
                owner.handler.removeCallbacks(owner.numberLookupTask);
                if (owner.numberLookupCountdown == 0) {
                    EPGChannel channel = null;

                    // the last channel whose number matches the typed number wins
                    for(int i = 0; i < owner.channelList.size(); ++i) {
                        // Each channel's number string is parsed as an int, so a typed 12 matches
                        // both "12" and "012". A non-numeric number throws NumberFormatException
                        // here.
                        if (Integer.parseInt(((EPGChannel)owner.channelList.get(i)).getNum()) == owner.typedNumber) {
                            channel = (EPGChannel)owner.channelList.get(i);
                            owner.currentChannelIndex = i;
                        }
                    }

                    // With or without a match, the typed number and its label are cleared. A miss
                    // shows a toast.
                    if (channel == null) {
                        owner.typedNumberText = "";
                        owner.typedNumberLabel.setText("");
                        owner.typedNumberLabel.setVisibility(View.GONE);
                        Toast.makeText(owner.requireContext(), MyApp.strings.getNo_channels(), Toast.LENGTH_SHORT).show();
                    } else {
                        owner.typedNumberText = "";
                        owner.typedNumberLabel.setText("");
                        owner.typedNumberLabel.setVisibility(View.GONE);
                        // In the all_id category, a channel the adult check flags is passed to
                        // promptChannelUnlock with 2 instead of being prepared directly.
                        if (((CategoryModel)owner.categoryList.get(owner.currentCategoryIndex)).getId().equalsIgnoreCase("all_id") && AdultIds.isAdultCategory(owner.prefs, channel.getCategory_id(), channel.getCategory_name())) {
                            owner.promptChannelUnlock(channel, owner.currentChannelIndex, 2);
                        } else {
                            owner.prepareChannel(channel);
                            if (AppConfig.isNativeGridSupported()) {
                                owner.channelGrid.setSelectedPosition(owner.currentChannelIndex);
                            } else {
                                owner.channelGrid.setSelectedPositionCompat(owner.currentChannelIndex);
                            }

                            // A pending EPG request is cancelled before the EPG for the new
                            // channel is requested.
                            owner.handler.removeCallbacks(owner.epgFetchTask);
                            owner.fetchStreamEpg(owner.currentChannel.getStream_id());
                            owner.updateChannelInfo(owner.currentChannelIndex);
                            // Hidden controls are shown again only in full-screen mode.
                            if (owner.controlsView.getVisibility() == View.GONE && owner.fullScreenMode) {
                                owner.controlsView.setVisibility(View.VISIBLE);
                            }

                            owner.handler.removeCallbacks(owner.hideBannerTask);
                            owner.startHideCountdown();
                        }
                    }
                }

                // The check runs before the decrement. A countdown set to 3 goes 3, 2, 1 and
                // triggers the lookup on the fourth tick, when it reads 0.
                --owner.numberLookupCountdown;
                long nextPoll = SystemClock.uptimeMillis() + 1000L;
                owner.handler.postAtTime(owner.numberLookupTask, nextPoll);
                return;
            default:
                // The banner is hidden only if it is still visible when the delay reaches 0.
                // focusArea is switched before the owner is told full-screen mode ended.
                if (owner.bannerHideDelay == 0 && owner.controlsView.getVisibility() == View.VISIBLE) {
                    owner.controlsView.setVisibility(View.GONE);
                    owner.focusArea = 2;
                    owner.onFullScreenChanged(false);
                }

                --owner.bannerHideDelay;
                long nextTick = SystemClock.uptimeMillis() + 1000L;
                owner.handler.postAtTime(owner.hideBannerTask, nextTick);
        }
    }
}
