/*
 * Turns an archived programme into a timeshift address, plays it in a fresh ExoPlayer and moves on
 * to the next archived programme when one ends. onCreate parses the intent's programme list and
 * calls playProgram, which builds the URL, replaces the player and restarts the one-second
 * progress loop. seekBy, the seek bar and the key handler all drive the same player field, and
 * showControls restarts the hide countdown after each interaction. position is the shared cursor
 * that playNext and playPrevious scan from, and onDestroy tears down the player and both repeating
 * tasks.
 */
package iptv.smartplayer.onlinetv.pages.catchup;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.catchup.DispatchRunnable;
import app.data.Session;
import app.ui.binding.ActivityCatchUpPlayerBinding;
import app.util.PlayerFactories;

import iptv.smartplayer.onlinetv.R;
import iptv.smartplayer.onlinetv.models.CatchUpEpg;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import util.ChannelCatalog;

/**
 * Plays one archived programme of a live channel (Xtream timeshift). Started from the catch-up
 * screens with the extras "position" (index of the programme), "stream_id" and "epg_model" (the
 * day's programmes as Gson JSON). Previous/next step through that day's archived programmes.
 * The control panel (binding.controlsLayout) hides itself after hideCountdown one-second ticks of
 * DispatchRunnable kind 0. As in the live, movie and series players, a failed load is prepared
 * again up to MAX_RETRIES times in a row before the error is shown.
 */
public class CatchUpPlayerActivity extends AppCompatActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    /** Seconds the controls stay up after the last interaction. */
    public static final int CONTROLS_TIMEOUT = 5;
    /** Step of rewind / fast forward, in milliseconds. */
    public static final long SEEK_STEP_MS = 10_000L;
    /** Errors in a row that are retried before the error is shown. */
    public static final int MAX_RETRIES = 4;

    public ActivityCatchUpPlayerBinding binding;
    public ExoPlayer player;
    public Session session;
    public List<CatchUpEpg> epgList = new ArrayList<>();
    /**
     * Index into epgList of the programme playing now; playProgram sets it, and the next/previous
     * scans start one step away from it.
     */
    public int position;
    public String streamId;
    /**
     * Timeshift address of the current programme, rebuilt by each playProgram call.
     */
    public String streamUrl;
    public int hideCountdown = CONTROLS_TIMEOUT;
    /**
     * Counts errors in a row on the current programme. It resets when a new programme starts and
     * when playback reaches READY, so only back-to-back failures count toward MAX_RETRIES.
     */
    public int retryCount;
    /**
     * Created during field initialisation on the activity's thread, so the progress and countdown
     * tasks run there and may touch views.
     */
    public final Handler handler = new Handler();
    public Runnable countdownRunnable;
    /**
     * Repeats every second from the first playProgram call until onDestroy removes it;
     * updateProgress returns early while there is no player.
     */
    public final Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            updateProgress();
            handler.postDelayed(this, 1000L);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_catch_up_player);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        session = Session.getInstance();
        // DispatchRunnable kind 0 is the countdown that showControls posts and Back cancels.
        countdownRunnable = new DispatchRunnable(0, this);

        position = getIntent().getIntExtra("position", 0);
        streamId = getIntent().getStringExtra("stream_id");
        String json = getIntent().getStringExtra("epg_model");
        // Without this extra the list stays empty, and the check below closes the screen.
        if (json != null) {
            List<CatchUpEpg> parsed = new Gson().fromJson(json, new TypeToken<List<CatchUpEpg>>() {
            }.getType());
            // Gson returns null for the JSON text null, so the empty default is kept instead of a
            // null list.
            if (parsed != null) {
                epgList = parsed;
            }
        }

        binding.playButton.setOnClickListener(this);
        binding.pauseButton.setOnClickListener(this);
        binding.rewindButton.setOnClickListener(this);
        binding.forwardButton.setOnClickListener(this);
        binding.previousButton.setOnClickListener(this);
        binding.nextButton.setOnClickListener(this);
        binding.progressBar.setOnSeekBarChangeListener(this);
        binding.playerView.setUseController(false);
        binding.playerView.setOnClickListener(view -> showControls());

        // An index outside the list (for example 3 with three programmes) would throw in
        // playProgram's get, so the screen closes with a message first.
        if (epgList.isEmpty() || position < 0 || position >= epgList.size()) {
            Toast.makeText(this, "This program can not be play", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        playProgram(position);
    }

    /**
     * The Xtream timeshift address of a programme:
     * {server}/timeshift/{user}/{password}/{minutes}/{yyyy-MM-dd:HH-mm}/{stream_id}.ts. The start
     * is taken from the programme's "start" text (the panel's own time) when it parses, else from
     * its start timestamp in the device's time zone.
     */
    public final String buildTimeshiftUrl(CatchUpEpg epg) {
        long start = epg.getStart_timestamp();
        long stop = epg.getStop_timestamp();
        // Gives the duration in whole minutes from epoch-second timestamps: start 1000 and stop
        // 4600 give 3600 / 60 = 60. A stop at or before the start, or less than a minute after it,
        // still asks for 1 minute.
        long minutes = Math.max(1, (stop - start) / 60);
        SimpleDateFormat urlFormat = new SimpleDateFormat("yyyy-MM-dd:HH-mm", Locale.US);
        String startText;
        try {
            // Any exception here, including one from a missing start text, falls back to the
            // timestamp below.
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(epg.getStart());
            // Reformats the text to the URL pattern: the space becomes a colon, the time's colon
            // becomes a dash and the seconds are dropped.
            startText = urlFormat.format(date);
        } catch (Exception e) {
            // The epoch seconds are multiplied by 1000 because Date takes milliseconds.
            startText = urlFormat.format(new Date(start * 1000L));
        }
        // The credentials come from the shared Session and streamId comes from the intent, so both
        // must be set before the first playProgram call.
        return session.getServerUrl() + "/timeshift/" + session.getUsername() + "/" + session.getPassword() + "/"
                + minutes + "/" + startText + "/" + streamId + ".ts";
    }

    public final void playProgram(int index) {
        position = index;
        CatchUpEpg epg = epgList.get(index);
        binding.titleText.setText(ChannelCatalog.formatText(epg.getTitle()));
        streamUrl = buildTimeshiftUrl(epg);
        // Releases the previous player before building a new one, so the old programme stops
        // before the next one loads.
        releasePlayer();
        retryCount = 0;
        DefaultMediaSourceFactory mediaSourceFactory = new DefaultMediaSourceFactory(this);
        // Requests go through the app's data source factory with the session's user agent.
        mediaSourceFactory.setDataSourceFactory(PlayerFactories.createDataSourceFactory(this, session.getUserAgent()));
        player = new ExoPlayer.Builder(this).setMediaSourceFactory(mediaSourceFactory).build();
        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                if (state == Player.STATE_ENDED) {
                    // Reaching the end moves on to the next archived programme, or closes the
                    // screen after the last one.
                    playNext();
                } else if (state == Player.STATE_READY) {
                    retryCount = 0;
                }
            }

            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                updatePlayPauseButtons();
            }

            @Override
            public void onPlayerError(PlaybackException error) {
                if (retryCount < MAX_RETRIES) {
                    retryCount++;
                    // Calling prepare again on the same player retries the same media item. Errors
                    // 1 to 4 in a row are retried, and the fifth shows its code name.
                    player.prepare();
                    return;
                }
                Toast.makeText(CatchUpPlayerActivity.this, error.getErrorCodeName(), Toast.LENGTH_SHORT).show();
            }
        });
        binding.playerView.setPlayer(player);
        player.setMediaItem(MediaItem.fromUri(Uri.parse(streamUrl)));
        player.setPlayWhenReady(true);
        player.prepare();
        // Removing before posting keeps a single progress loop alive across programme changes.
        handler.removeCallbacks(progressRunnable);
        handler.post(progressRunnable);
        showControls();
    }

    /** Next archived programme of the list, or close when there is none. */
    public final void playNext() {
        // Plays only entries whose has_archive equals 1 and steps over the others.
        for (int i = position + 1; i < epgList.size(); i++) {
            if (epgList.get(i).getHas_archive() == 1) {
                playProgram(i);
                return;
            }
        }
        finish();
    }

    public final void playPrevious() {
        // Unlike playNext, finding no earlier archived programme leaves the current one playing.
        for (int i = position - 1; i >= 0; i--) {
            if (epgList.get(i).getHas_archive() == 1) {
                playProgram(i);
                return;
            }
        }
    }

    public final void releasePlayer() {
        if (player != null) {
            // Detaches the view after release so it does not keep the released player.
            player.stop();
            player.release();
            player = null;
            binding.playerView.setPlayer(null);
        }
    }

    public final void togglePlayPause() {
        if (player == null) {
            return;
        }
        player.setPlayWhenReady(!player.getPlayWhenReady());
        updatePlayPauseButtons();
    }

    public final void updatePlayPauseButtons() {
        // Uses play-when-ready rather than the playing state, so a buffering player shows the
        // pause button, following the user's choice.
        boolean playing = player != null && player.getPlayWhenReady();
        binding.playButton.setVisibility(playing ? View.GONE : View.VISIBLE);
        binding.pauseButton.setVisibility(playing ? View.VISIBLE : View.GONE);
    }

    public final void seekBy(long deltaMs) {
        if (player == null) {
            return;
        }
        // Clamps the target at 0 and, when the duration is known, at the end: at 5 s, a 10 s
        // rewind lands on 0.
        long target = Math.max(0, player.getCurrentPosition() + deltaMs);
        long duration = player.getDuration();
        if (duration > 0) {
            target = Math.min(target, duration);
        }
        player.seekTo(target);
        // Refreshes the bar at once instead of waiting for the next one-second tick.
        updateProgress();
    }

    public final void updateProgress() {
        if (player == null || binding == null) {
            return;
        }
        // getDuration is negative until the length is known, so clamping to 0 keeps the bar empty
        // until then.
        long duration = Math.max(0, player.getDuration());
        long current = Math.max(0, player.getCurrentPosition());
        // The bar counts whole seconds: a 5,400,000 ms programme gives a max of 5400, and 61,500
        // ms of play shows as 61.
        binding.progressBar.setMax((int) (duration / 1000));
        binding.progressBar.setProgress((int) (current / 1000));
        binding.currentTimeText.setText(formatDuration(current));
        binding.durationText.setText(formatDuration(duration));
    }

    /**
     * For example, 3,725,000 ms is 3725 s, shown as 01:02:05. Hours are not wrapped, so 100 hours
     * print as 100.
     */
    public static String formatDuration(long ms) {
        long seconds = ms / 1000;
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, (seconds / 60) % 60, seconds % 60);
    }

    /** Shows the controls and restarts their hide countdown. */
    public final void showControls() {
        // Each call restarts the full timeout, and removing the pending countdown first keeps two
        // countdowns from ticking at once.
        hideCountdown = CONTROLS_TIMEOUT;
        binding.controlsLayout.setVisibility(View.VISIBLE);
        handler.removeCallbacks(countdownRunnable);
        handler.post(countdownRunnable);
    }

    @Override
    public void onClick(View view) {
        // Every click shows the controls first, so any button press also resets the timeout.
        showControls();
        if (view == binding.playButton || view == binding.pauseButton) {
            togglePlayPause();
        } else if (view == binding.rewindButton) {
            seekBy(-SEEK_STEP_MS);
        } else if (view == binding.forwardButton) {
            seekBy(SEEK_STEP_MS);
        } else if (view == binding.previousButton) {
            playPrevious();
        } else if (view == binding.nextButton) {
            playNext();
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser && player != null) {
            // The bar works in seconds (see updateProgress), so progress 60 seeks to 60,000 ms.
            player.seekTo(progress * 1000L);
            showControls();
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            // Read once before the switch, so a key that reveals the controls is judged by their
            // state before the key.
            boolean controlsShown = binding.controlsLayout.getVisibility() == View.VISIBLE;
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_BACK:
                    // The first Back only hides the controls; the next one closes the player.
                    if (controlsShown) {
                        handler.removeCallbacks(countdownRunnable);
                        binding.controlsLayout.setVisibility(View.GONE);
                        return true;
                    }
                    break;
                case KeyEvent.KEYCODE_DPAD_CENTER:
                case KeyEvent.KEYCODE_ENTER:
                    // While the controls are hidden, the first select key only brings them back
                    // and is consumed. When they are shown, the key also passes on, so the focused
                    // button gets the press.
                    if (!controlsShown) {
                        showControls();
                        return true;
                    }
                    showControls();
                    break;
                case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                case KeyEvent.KEYCODE_MEDIA_PLAY:
                case KeyEvent.KEYCODE_MEDIA_PAUSE:
                    togglePlayPause();
                    showControls();
                    return true;
                case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD:
                    seekBy(SEEK_STEP_MS);
                    showControls();
                    return true;
                case KeyEvent.KEYCODE_MEDIA_REWIND:
                    seekBy(-SEEK_STEP_MS);
                    showControls();
                    return true;
                // Next and previous don't call showControls here, because playProgram shows the
                // controls when it starts a programme.
                case KeyEvent.KEYCODE_MEDIA_NEXT:
                    playNext();
                    return true;
                case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                    playPrevious();
                    return true;
                default:
                    // Any other key first wakes the controls and is consumed. Once they are shown,
                    // the key keeps them up and goes on to normal handling such as focus movement.
                    if (!controlsShown) {
                        showControls();
                        return true;
                    }
                    showControls();
                    break;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (player != null) {
            // Only pauses; the player is kept, with its position, while the activity is not
            // visible.
            player.setPlayWhenReady(false);
        }
    }

    @Override
    public void onDestroy() {
        // Removes both repeating tasks first so they don't run against a released player or
        // destroyed views.
        handler.removeCallbacks(progressRunnable);
        handler.removeCallbacks(countdownRunnable);
        releasePlayer();
        super.onDestroy();
    }
}
