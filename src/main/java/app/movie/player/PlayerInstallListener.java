package app.movie.player;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

/**
 * OK button of the "install external player" dialog: opens the Play Store page of VLC (player
 * index 1) or of the other external player (2, MX Player). kind tells the screen that asked (0
 * movie details, 1 movie list, 2 series details); all do the same.
 */
public final class PlayerInstallListener implements DialogInterface.OnClickListener {
    public final Fragment owner;
    public final int playerIndex;
    public final int kind;

    public PlayerInstallListener(Fragment owner, int playerIndex, int kind) {
        this.owner = owner;
        this.playerIndex = playerIndex;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Any index other than 1, including 0, opens the second player's page.
        String packageName = playerIndex == 1 ? "org.videolan.vlc" : "com.mxtech.videoplayer.ad";
        Context context = owner.getContext();
        // The dialog closes first, even when the fragment is detached and nothing opens.
        dialog.dismiss();
        // getContext returns null once the fragment is detached from its host.
        if (context == null) {
            return;
        }
        try {
            // The market scheme needs an installed app that handles it; without one, startActivity
            // throws.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            // Without a store app there is nothing to open.
        }
    }
}
