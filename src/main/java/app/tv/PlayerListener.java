/*
 * Keeps live playback going for the owning fragment. An ended stream or a BEHIND_LIVE_WINDOW error
 * restarts the same streamUrl at once, while other errors restart it and count the attempts in
 * retryCount. Reaching STATE_READY sets the count back to 0.
 */
package app.tv;

import android.view.View;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;

public final class PlayerListener implements Player.Listener {
   public final BaseLiveTvFragment owner;

   public PlayerListener(BaseLiveTvFragment owner) {
      this.owner = owner;
   }

   @Override
   public final void onPlaybackStateChanged(int state) {
      if (state == Player.STATE_ENDED) {
         owner.releasePlayer();
         owner.startPlayback(owner.streamUrl);
         return;
      }

      if (state == Player.STATE_READY) {
         owner.retryCount = 0;
         return;
      }

   }

   @Override
   public final void onPlayerError(PlaybackException error) {
      int errorCode = error.errorCode;
      if (errorCode == PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW) {
         owner.releasePlayer();
         owner.startPlayback(owner.streamUrl);
         return;
      }

      // retry a few times before showing the error view
      int retries = owner.retryCount;
      // The count rises before each retry. Starting from 0, errors one to four restart playback,
      // and the fifth in a row (count 4) releases the player and shows loadingView.
      if (retries > 3) {
         owner.releasePlayer();
         owner.loadingView.setVisibility(View.VISIBLE);
         return;
      }

      owner.retryCount = retries + 1;
      owner.releasePlayer();
      owner.startPlayback(owner.streamUrl);
   }
}
