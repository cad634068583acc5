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
      BaseLiveTvFragment fragment = this.owner;
      // At STATE_ENDED the same stream URL is restarted, so live playback loops instead of
      // stopping.
      if (state == Player.STATE_ENDED) {
         fragment.releasePlayer();
         fragment.startPlayback(fragment.streamUrl);
         return;
      }

      // Reaching STATE_READY resets the retry counter.
      if (state == Player.STATE_READY) {
         fragment.retryCount = 0;
         return;
      }

   }

   @Override
   public final void onPlayerError(PlaybackException error) {
      int errorCode = error.errorCode;
      BaseLiveTvFragment fragment = this.owner;
      // Falling behind the live window restarts immediately without counting as a retry.
      if (errorCode == PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW) {
         fragment.releasePlayer();
         fragment.startPlayback(fragment.streamUrl);
         return;
      }

      // retry a few times before showing the error view
      int retries = fragment.retryCount;
      // The counter goes 0 to 3 across four retries. The fifth consecutive error releases the
      // player and shows the loading view.
      if (retries > 3) {
         fragment.releasePlayer();
         fragment.loadingView.setVisibility(View.VISIBLE);
         return;
      }

      fragment.retryCount = retries + 1;
      fragment.releasePlayer();
      fragment.startPlayback(fragment.streamUrl);
   }
}
