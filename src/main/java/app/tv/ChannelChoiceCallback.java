/*
 * Handles a channel picked in a live TV fragment. selectChannel stops playback and finds the
 * channel's position by name in the owner's channel list. It then moves the grid selection there,
 * prepares the channel and loads its EPG or clears it, and finally shows the controls and restarts
 * their hide countdown. onDone, the ActionCallback hook, either resets the channel selection to
 * the top for the resume category or refreshes the first category row. All state lives in the
 * owning BaseLiveTvFragment, which this class reads and writes directly.
 */
package app.tv;

import android.view.View;

import iptv.smartplayer.onlinetv.models.CategoryModel;
import iptv.smartplayer.onlinetv.models.EPGChannel;

import java.util.ArrayList;

import app.data.ActionCallback;

import app.data.AppConfig;

public final class ChannelChoiceCallback implements ActionCallback {
    public final BaseLiveTvFragment owner;

    public ChannelChoiceCallback(BaseLiveTvFragment owner){
        this.owner = owner;
    }


    public void selectChannel(EPGChannel channel) {
        owner.releasePlayer();
        int position = 0;
        // The search runs over a copy of owner.channelList.
        ArrayList channels = new ArrayList(owner.channelList);

        for(; position < channels.size(); ++position) {
            // Names are compared ignoring case, and the loop stops at the first match. With "News"
            // at 3 and "NEWS" at 7, index 3 is selected.
            if (((EPGChannel)channels.get(position)).getName().equalsIgnoreCase(channel.getName())) {
                break;
            }
        }

        // falls back to the first channel when no name matches
        if (position >= channels.size()) {
            position = 0;
        }

        owner.currentChannelIndex = position;
        if (AppConfig.isNativeGridSupported()) {
            owner.channelGrid.setSelectedPosition(owner.currentChannelIndex);
        } else {
            owner.channelGrid.setSelectedPositionCompat(owner.currentChannelIndex);
        }

        owner.prepareChannel(channel);
        if (owner.prefs.isLockEnabled()) {
            // With the lock setting on, the EPG list is emptied with null rather than fetched.
            owner.updateEpgAdapter((ArrayList)null);
        } else {
            owner.fetchStreamEpg(owner.currentChannel.getStream_id());
        }

        owner.updateChannelInfo(owner.currentChannelIndex);
        owner.updateFavoriteButton(owner.currentChannel.is_favorite());
        owner.controlsView.setVisibility(View.VISIBLE);
        owner.handler.removeCallbacks(owner.hideBannerTask);
        owner.startHideCountdown();
    }

    @Override
    public void onDone() {
        // Any exception thrown in here, such as an out-of-range currentCategoryIndex, is caught
        // and leaves the selection and rows as they were.
        try {
            if (((CategoryModel)owner.categoryList.get(owner.currentCategoryIndex)).getId().equalsIgnoreCase("resume_id")) {
                owner.currentChannelIndex = 0;
                if (AppConfig.isNativeGridSupported()) {
                    owner.channelGrid.setSelectedPosition(owner.currentChannelIndex);
                    return;
                }

                owner.channelGrid.setSelectedPositionCompat(owner.currentChannelIndex);
                return;
            }

            owner.categoryAdapter.refreshItem(0);
        } catch (Exception e) {
        }

    }
}
