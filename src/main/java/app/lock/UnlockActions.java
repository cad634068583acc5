package app.lock;

import androidx.fragment.app.Fragment;

import app.ui.ChannelSearchFragment;
import app.ui.DialogActions;

import iptv.smartplayer.onlinetv.models.EPGChannel;

/**
 * PIN dialog answers for a locked channel picked in a channel list; kind picks the owner's type.
 */
public final class UnlockActions implements DialogActions {
    public final Fragment owner;
    public final EPGChannel channel;
    public final int kind;

    public UnlockActions(Fragment owner, EPGChannel channel, int kind) {
        this.owner = owner;
        this.channel = channel;
        this.kind = kind;
    }

    /**
     * Kind 2: the channel search plays the unlocked channel and closes, as it does for a channel
     * that needs no PIN.
     */
    @Override
    public void onConfirm() {
        // Every kind takes the default branch, so owner must be a ChannelSearchFragment or the
        // cast throws.
        switch (kind) {
            default: {
                ChannelSearchFragment fragment = (ChannelSearchFragment) owner;
                // Without a listener nothing is played, but the search still closes.
                if (fragment.channelListener != null) {
                    fragment.channelListener.selectChannel(channel);
                }
                fragment.dismiss();
            }
        }
    }

    /**
     * Cancelling or resetting the PIN leaves the search open and plays nothing.
     */
    @Override
    public void onCancel() {
    }

    @Override
    public void onReset() {
    }
}
