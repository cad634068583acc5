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
        // Kind 0 is the channel-number entry poll; every other kind is the banner hide countdown.
        switch(kind){
            case 0:
                BaseLiveTvFragment fragment = this.owner;
                // The pending post is removed first, so reposting below never leaves two copies
                // queued.
                fragment.handler.removeCallbacks(fragment.numberLookupTask);
                // The lookup runs only on the tick where the countdown is exactly 0. It is
                // decremented every tick, so it runs once per reset.
                if (fragment.numberLookupCountdown == 0) {
                    EPGChannel channel = null;

                    // the last channel whose number matches the typed number wins
                    for(int i = 0; i < fragment.channelList.size(); ++i) {
                        // A channel number that is not an integer throws NumberFormatException and
                        // aborts this tick before the repost.
                        if (Integer.parseInt(((EPGChannel)fragment.channelList.get(i)).getNum()) == fragment.typedNumber) {
                            channel = (EPGChannel)fragment.channelList.get(i);
                            fragment.currentChannelIndex = i;
                        }
                    }

                    // With or without a match, the typed number and its label are cleared. A miss
                    // shows a toast.
                    if (channel == null) {
                        fragment.typedNumberText = "";
                        fragment.typedNumberLabel.setText("");
                        fragment.typedNumberLabel.setVisibility(View.GONE);
                        Toast.makeText(fragment.requireContext(), MyApp.strings.getNo_channels(), Toast.LENGTH_SHORT).show();
                    } else {
                        fragment.typedNumberText = "";
                        fragment.typedNumberLabel.setText("");
                        fragment.typedNumberLabel.setVisibility(View.GONE);
                        // In the all-channels category, a channel from a hidden category needs an
                        // unlock prompt instead of playing.
                        if (((CategoryModel)fragment.categoryList.get(fragment.currentCategoryIndex)).getId().equalsIgnoreCase("all_id") && AdultIds.isAdultCategory(fragment.prefs, channel.getCategory_id(), channel.getCategory_name())) {
                            fragment.promptChannelUnlock(channel, fragment.currentChannelIndex, 2);
                        } else {
                            fragment.prepareChannel(channel);
                            if (AppConfig.isNativeGridSupported()) {
                                fragment.channelGrid.setSelectedPosition(fragment.currentChannelIndex);
                            } else {
                                fragment.channelGrid.setSelectedPositionCompat(fragment.currentChannelIndex);
                            }

                            // A pending EPG request is cancelled before the EPG for the new
                            // channel is requested.
                            fragment.handler.removeCallbacks(fragment.epgFetchTask);
                            fragment.fetchStreamEpg(fragment.currentChannel.getStream_id());
                            fragment.updateChannelInfo(fragment.currentChannelIndex);
                            if (fragment.controlsView.getVisibility() == View.GONE && fragment.fullScreenMode) {
                                fragment.controlsView.setVisibility(View.VISIBLE);
                            }

                            fragment.handler.removeCallbacks(fragment.hideBannerTask);
                            fragment.startHideCountdown();
                        }
                    }
                }

                --fragment.numberLookupCountdown;
                // Reposts itself one second later on the uptime clock, so the poll keeps running.
                long nextPoll = SystemClock.uptimeMillis() + 1000L;
                fragment.handler.postAtTime(fragment.numberLookupTask, nextPoll);
                return;
            default:
                BaseLiveTvFragment bannerFragment = this.owner;
                // The banner hides only when the counter hits exactly 0 while visible. Starting
                // from 3, it hides on the fourth tick, about three seconds later.
                if (bannerFragment.bannerHideDelay == 0 && bannerFragment.controlsView.getVisibility() == View.VISIBLE) {
                    bannerFragment.controlsView.setVisibility(View.GONE);
                    // Focus moves to area 2 once the controls are hidden.
                    bannerFragment.focusArea = 2;
                    bannerFragment.onFullScreenChanged(false);
                }

                // The counter keeps decreasing below zero until something resets it. It
                // reschedules every second.
                --bannerFragment.bannerHideDelay;
                long nextTick = SystemClock.uptimeMillis() + 1000L;
                bannerFragment.handler.postAtTime(bannerFragment.hideBannerTask, nextTick);
        }
    }
}
