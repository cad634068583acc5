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


    /**
     * The player is released before the index is searched and the new channel prepared.
     */
    public void selectChannel(EPGChannel channel) {
        BaseLiveTvFragment fragment = this.owner;
        fragment.releasePlayer();
        int position = 0;
        // The search runs over a copy, so list changes during the loop don't affect it.
        ArrayList channels = new ArrayList(fragment.channelList);

        for(; position < channels.size(); ++position) {
            // The first case-insensitive name match wins.
            if (((EPGChannel)channels.get(position)).getName().equalsIgnoreCase(channel.getName())) {
                break;
            }
        }

        // falls back to the first channel when no name matches
        if (position >= channels.size()) {
            position = 0;
        }

        fragment.currentChannelIndex = position;
        // The grid index is the matched position, but the channel prepared is always the one
        // passed in.
        if (AppConfig.isNativeGridSupported()) {
            fragment.channelGrid.setSelectedPosition(fragment.currentChannelIndex);
        } else {
            fragment.channelGrid.setSelectedPositionCompat(fragment.currentChannelIndex);
        }

        fragment.prepareChannel(channel);
        // With the lock enabled, the EPG adapter is cleared with null instead of fetching the
        // remote EPG.
        if (fragment.prefs.isLockEnabled()) {
            fragment.updateEpgAdapter((ArrayList)null);
        } else {
            fragment.fetchStreamEpg(fragment.currentChannel.getStream_id());
        }

        fragment.updateChannelInfo(fragment.currentChannelIndex);
        fragment.updateFavoriteButton(fragment.currentChannel.is_favorite());
        // The controls are shown and the hide countdown restarted, so the banner stays up for a
        // full delay.
        fragment.controlsView.setVisibility(View.VISIBLE);
        fragment.handler.removeCallbacks(fragment.hideBannerTask);
        fragment.startHideCountdown();
    }

    @Override
    public void onDone() {
        BaseLiveTvFragment fragment = this.owner;

        try {
            // In the resume category the selection jumps to the first channel and the category
            // list is left unchanged.
            if (((CategoryModel)fragment.categoryList.get(fragment.currentCategoryIndex)).getId().equalsIgnoreCase("resume_id")) {
                fragment.currentChannelIndex = 0;
                if (AppConfig.isNativeGridSupported()) {
                    fragment.channelGrid.setSelectedPosition(fragment.currentChannelIndex);
                    return;
                }

                fragment.channelGrid.setSelectedPositionCompat(fragment.currentChannelIndex);
                return;
            }

            // Any other category moves the category selection to position 0.
            fragment.categoryAdapter.refreshItem(0);
        } catch (Exception e) {
        }

    }
}
