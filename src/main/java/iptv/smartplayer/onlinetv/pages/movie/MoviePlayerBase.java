package iptv.smartplayer.onlinetv.pages.movie;

import android.widget.SeekBar;
import android.widget.TextView;

import androidx.media3.ui.PlayerView;

import app.data.AppConfig;
import app.repository.DataRepository;

import io.realm.Realm;

import iptv.smartplayer.onlinetv.models.MovieModel;
import iptv.smartplayer.onlinetv.pages.PlayerBase;

/**
 * What the TV and the phone movie player share beyond PlayerBase: the movie of the intent (extras
 * name, stream_id, tmdb_id) and its URL, and its resume state saved when the player pauses or is
 * released.
 */
public abstract class MoviePlayerBase extends PlayerBase {
    public String videoResolution = "";
    public MovieModel movie;
    public String name = "";
    public String streamId = "";

    /** The resume-state callback: kind 0 after release, 1 after a pause. */
    public abstract Realm.Transaction.OnSuccess historySaved(int kind);

    /**
     * Finds the movie of the intent and its URL. M3U movies carry their own URL; panel movies are
     * found by stream id and built from the server credentials. Returns the position to start at:
     * where a movie in the history was left, else 0.
     */
    public long loadMovie(PlayerView view, SeekBar bar, TextView position, TextView duration) {
        // Runs first so player, bar and time texts exist before the movie is looked up.
        initPlayer(view, bar, position, duration);
        name = textExtra("name");
        streamId = getIntent().getStringExtra("stream_id");
        tmdbId = textExtra("tmdb_id");
        // M3U movies, and those without a stream id, are found by name.
        if (session.isM3u() || streamId == null || streamId.isEmpty()) {
            movie = DataRepository.getInstance().getMovieByName(name);
        } else {
            movie = DataRepository.getInstance().getMovieByStreamId(streamId);
        }
        if (movie == null) {
            return 0L;
        }
        // The stored movie's own stream id replaces the extra; saveHistory writes under it.
        streamId = movie.getStream_id();
        if (session.isM3u()) {
            streamUrl = movie.getUrl();
        } else {
            streamUrl = AppConfig.buildMovieUrl(session.getServerUrl(), session.getUsername(), session.getPassword(), movie.getStream_id(), movie.getExtension());
        }
        // Only movies marked recent resume; the saved time is the player position in milliseconds
        // from saveHistory.
        return movie.isIs_recent() ? movie.getTime() : 0L;
    }

    @Override
    public void saveHistory(int kind) {
        long position = player.getCurrentPosition();
        long duration = player.getDuration();
        // Nothing is saved for an unknown movie or before playback has moved past 0.
        if (movie != null && position > 0) {
            // Progress is a percentage: 1 800 000 ms into 7 200 000 ms gives 25. An unknown
            // duration is negative and gives 0.
            int progress = duration > 0 ? (int) (position * 100 / duration) : 0;
            DataRepository.getInstance().updateMovieHistory(streamId, tmdbId, true, position, progress, historySaved(kind));
        }
    }
}
