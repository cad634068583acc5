package app.data;

import io.realm.Realm;

import iptv.smartplayer.onlinetv.models.EPGChannel;

/**
 * Transaction that sets one flag of the channel with the given name: kind 0 the favourite flag, 1
 * the recently viewed flag (stamped with the current time), any other kind (2) the lock flag. No
 * match leaves the store unchanged.
 */
public final class ChannelFlagTransaction implements Realm.Transaction {
    public final String name;
    public final boolean value;
    public final int kind;

    public ChannelFlagTransaction(String name, boolean value, int kind) {
        this.name = name;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void execute(Realm realm) {
        // FindFirst changes only the first channel with that name; other channels with the same
        // name keep their flags.
        EPGChannel channel = realm.where(EPGChannel.class).equalTo("name", this.name).findFirst();
        if (channel == null) {
            return;
        }
        switch (this.kind) {
            case 0:
                channel.setIs_favorite(this.value);
                return;
            case 1:
                channel.setIs_recent(this.value);
                // The time is stamped whenever kind 1 runs, also when the recent flag is cleared.
                channel.setTime(System.currentTimeMillis());
                return;
            // Kind 2 and every unknown kind set the lock flag.
            default:
                channel.setIs_locked(this.value);
                return;
        }
    }
}
