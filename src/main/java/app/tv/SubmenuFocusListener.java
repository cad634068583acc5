/*
 * Updates MainActivity's hasSubmenu flag when a view gains focus: kind 1 sets it true, while kind
 * 0 and every other kind set it false. Losing focus changes nothing, and nothing happens when the
 * owner's hostActivity is null. The host is cast to MainActivity, so a HostActivity of another
 * type throws ClassCastException.
 */
package app.tv;

import android.view.View;

import iptv.smartplayer.onlinetv.pages.MainActivity;

import app.sync.HostActivity;

public final class SubmenuFocusListener implements View.OnFocusChangeListener {
    public final BaseLiveTvFragment owner;
    public final int kind;

    public SubmenuFocusListener(BaseLiveTvFragment owner, int kind){
        this.kind=kind;
        this.owner = owner;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        HostActivity host;
         switch(kind){
             case 0:
                 if (hasFocus) {
                     host = owner.hostActivity;
                     if (host != null) {
                         ((MainActivity)host).hasSubmenu = false;
                         return;
                     }
                 }

                 return;
             case 1:
                 if (hasFocus) {
                     host = owner.hostActivity;
                     if (host != null) {
                         ((MainActivity)host).hasSubmenu = true;
                         return;
                     }
                 }

                 return;
             default:
                 if (hasFocus) {
                     host = owner.hostActivity;
                     if (host != null) {
                         ((MainActivity)host).hasSubmenu = false;
                         return;
                     }
                 }

                 return;
         }
    }
}
