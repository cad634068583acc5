package iptv.smartplayer.onlinetv.pages.series;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.media3.common.Player;
import androidx.media3.ui.PlayerView;

import app.data.AppConfig;
import app.data.Session;
import app.repository.DataRepository;
import app.ui.ConfirmCallback;
import app.ui.ConfirmDialog;

import iptv.smartplayer.onlinetv.R;
import iptv.smartplayer.onlinetv.app.MyApp;
import iptv.smartplayer.onlinetv.models.EpisodeModel;
import iptv.smartplayer.onlinetv.pages.PlayerBase;

import java.util.ArrayList;
import java.util.List;

import reflect.TypeToken;

/**
 * What the TV and the phone series player share beyond PlayerBase: the season of the intent
 * (extras season_pos, position, series_name, season_name, tmdb_id) with its episodes (pref
 * episode_models, written by SeriesDetailsFragment), the episode URL, the offer to resume a saved
 * position and the position saved per episode when the player pauses or is released.
 */
public abstract class SeriesPlayerBase extends PlayerBase implements View.OnClickListener {
    public int episodeIndex;
    public long resumePosition;
    public String episodeId = "";
    public List<EpisodeModel> episodes = new ArrayList<>();
    public DialogFragment resumeDialog;
    public int seasonPos;
    public String seriesName = "";
    public String seasonName = "";

    /** The dialog callback of the player: mode 0 resume, 1 exit, 2 playback error. */
    public abstract ConfirmCallback dialogCallback(int mode);

    /** Shows the episode's title when it starts. */
    public abstract void showEpisode(EpisodeModel episode, int index);

    /** Reads the season and its episodes from the intent and the prefs. */
    public void loadSeason(PlayerView view, SeekBar bar, TextView position, TextView duration) {
        initPlayer(view, bar, position, duration);
        // Missing extras default to season 0, episode 0; playFirstEpisode corrects an out-of-range
        // index.
        seasonPos = getIntent().getIntExtra("season_pos", 0);
        episodeIndex = getIntent().getIntExtra("position", 0);
        seriesName = textExtra("series_name");
        seasonName = textExtra("season_name");
        // tmdbId is a PlayerBase field.
        tmdbId = textExtra("tmdb_id");
        episodes = loadEpisodes(session);
    }

    /** Plays the episode of the intent, the first one if that index is out of range. */
    public void playFirstEpisode() {
        // With no episodes, nothing is played.
        if (!episodes.isEmpty()) {
            if (episodeIndex < 0 || episodeIndex >= episodes.size()) {
                episodeIndex = 0;
            }
            playEpisode(episodeIndex);
        }
    }

    /** The season's episodes as SeriesDetailsFragment stored them (JSON); empty if none. */
    public static List<EpisodeModel> loadEpisodes(Session session) {
        SharedPreferences prefs = session.prefs;
        // A missing pref or unreadable JSON yields an empty list rather than null.
        String json = prefs != null ? prefs.getString("episode_models", "") : "";
        List<EpisodeModel> list = null;
        try {
            list = Session.gson.fromJson(json, new TypeToken<List<EpisodeModel>>() {}.type);
        } catch (Exception e) {
            list = null;
        }
        return list != null ? list : new ArrayList<>();
    }

    /** Starts the episode at index: at its saved position after asking, otherwise from 0. */
    public void playEpisode(int index) {
        episodeIndex = index;
        // The index must be in range; callers check it first (playFirstEpisode, changeEpisode).
        EpisodeModel episode = episodes.get(index);
        episodeId = episode.getId();
        // M3U episodes carry their full URL. Xtream URLs are built from the server, credentials,
        // episode id and container extension.
        if (session.isM3u()) {
            streamUrl = episode.getUrl();
        } else {
            streamUrl = AppConfig.getSeriesUrl(session.getServerUrl(), session.getUsername(), session.getPassword(), episode.getId(), episode.getContainer_extension());
        }
        showEpisode(episode, index);
        // The result of the history update is ignored.
        DataRepository.getInstance().updateSeriesHistory(seriesName, true, seasonPos, index, () -> { });
        showInfo();
        resumePosition = getSavedPosition(episodeId);
        // With a saved position, playback waits for the answer to the resume dialog (mode 0);
        // otherwise it starts at 0.
        if (resumePosition > 0) {
            ConfirmDialog dialog = ConfirmDialog.newInstance(MyApp.strings.getResume(), MyApp.strings.getResume_plyaback_from_ast_position(), MyApp.strings.getStr_yes(), MyApp.strings.getNo());
            dialog.callback = dialogCallback(0);
            resumeDialog = dialog;
            dialog.show(getSupportFragmentManager(), "fragment_resume");
        } else {
            startPlayback(0L, streamUrl);
        }
    }

    public void startPlayback(long positionMs, String url) {
        releasePlayer();
        startPlayer(positionMs, url);
    }

    /** An ended episode is saved as position 0 so it starts over next time. */
    @Override
    public void saveHistory(int kind) {
        SharedPreferences prefs = session.prefs;
        // Without an episode id nothing is saved, since every episode would otherwise share the
        // key "episode_position_".
        if (prefs != null && episodeId != null && !episodeId.isEmpty()) {
            // A negative position is stored as 0, like an ended episode.
            long position = player.getPlaybackState() == Player.STATE_ENDED ? 0L : Math.max(0L, player.getCurrentPosition());
            // One key per episode, e.g. "episode_position_42".
            prefs.edit().putLong("episode_position_" + episodeId, position).apply();
        }
    }

    public long getSavedPosition(String id) {
        SharedPreferences prefs = session.prefs;
        return prefs != null ? prefs.getLong("episode_position_" + id, 0L) : 0L;
    }

    @Override
    public void showExitDialog() {
        showExitDialog(dialogCallback(1));
    }

    public void changeEpisode(int index) {
        // Out-of-range indexes are ignored, so "previous" on the first episode and "next" on the
        // last do nothing.
        if (index >= 0 && index < episodes.size()) {
            // Release comes first, while episodeId still names the old episode, so its position
            // goes under its own key.
            releasePlayer();
            playEpisode(index);
        }
    }

    /** The player's own buttons, past those PlayerBase and this class handle. */
    public abstract void onOtherButton(int id);

    /** A click keeps the controls up for another countdown. */
    @Override
    public void onClick(View view) {
        handler.removeCallbacks(hideControlsTask);
        scheduleHideControls();
        int id = view.getId();
        if (id == R.id.v_00a5) {
            changeEpisode(episodeIndex + 1);
        } else if (!onPlayerButton(id)) {
            onOtherButton(id);
        }
    }
}
