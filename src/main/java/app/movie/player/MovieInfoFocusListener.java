/*
 * Focus listener for the movie info buttons that sets the hosting MainActivity's hasSubmenu flag
 * while a given button holds focus. Kinds 1 and 2 set it to true when focus is gained, and kind 0
 * or any other kind sets it to false. Losing focus changes nothing. Nothing happens either when
 * the fragment has no host, for example after onDetach has cleared it. The host is cast to
 * MainActivity.
 */
package app.movie.player;

import android.view.View;

import app.sync.HostActivity;

import iptv.smartplayer.onlinetv.pages.MainActivity;

public final class MovieInfoFocusListener implements View.OnFocusChangeListener {
    public final int kind;
    public final MovieInfoFragment owner;

    /**
     * MovieInfoFragment wires kind 2 to play, 3 to trailer, 0 to favourite and 1 to back, so only
     * play and back set the flag to true.
     */
    public MovieInfoFocusListener(MovieInfoFragment fragment, int kind) {
        this.kind = kind;
        this.owner = fragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (kind) {
            case 0:
                {
                    // The host is read from the owner when the event fires rather than at
                    // construction, so a detached fragment is seen as having a null host.
                    if (hasFocus) {
                        HostActivity host = owner.host;
                        if (host != null) {
                            ((MainActivity) host).hasSubmenu = false;
                        }
                    } else {
                        owner.getClass();
                    }
                    return;
                }
            case 1:
                {
                    if (hasFocus) {
                        HostActivity host = owner.host;
                        if (host != null) {
                            ((MainActivity) host).hasSubmenu = true;
                        }
                    } else {
                        owner.getClass();
                    }
                    return;
                }
            case 2:
                {
                    if (hasFocus) {
                        HostActivity host = owner.host;
                        if (host != null) {
                            ((MainActivity) host).hasSubmenu = true;
                        }
                    } else {
                        owner.getClass();
                    }
                    return;
                }
            default:
                {
                    if (hasFocus) {
                        HostActivity host = owner.host;
                        if (host != null) {
                            ((MainActivity) host).hasSubmenu = false;
                        }
                    } else {
                        owner.getClass();
                    }
                    return;
                }
        }
    }
}
