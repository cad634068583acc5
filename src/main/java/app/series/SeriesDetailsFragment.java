/*
 * Shows one series from the local Realm store, with its poster, text details, season row and
 * episode row, and starts playback of the chosen episode. onCreateView finds the series by name
 * for M3U sessions or when no id was passed, and by series_id otherwise. It then wires the buttons
 * and two empty list adapters, and either requests the series info from the server, handing the
 * reply to SeriesInfoCallback, or clears the details for M3U. bindSeries and bindSeriesDetails
 * fill the lists and text from an InfoSerie, while selectSeason and playEpisode share the
 * seasonPos and episodePos fields. Favourites and watch history go through DataRepository.
 */
package app.series;

import android.animation.ObjectAnimator;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.EpisodeAdapter;
import app.adapter.SelectableListAdapter;
import app.catchup.DispatchRunnable;
import iptv.smartplayer.onlinetv.R;
import util.ChannelCatalog;
import util.PlayerApp;
import app.data.AppConfig;
import app.data.Session;
import app.movie.player.DialogCancelListener;
import app.movie.player.PlayerInstallListener;
import app.movie.player.InfoResponseCallback;
import app.api.ApiClient;
import app.repository.DataRepository;
import app.sync.HostActivity;
import app.sync.KeyEventFragment;
import app.ui.binding.FragmentSeriesDetailsBinding;
import app.tasks.SwitchRunnable;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import io.realm.RealmQuery;
import io.realm.Realm;

import iptv.smartplayer.onlinetv.app.MyApp;
import iptv.smartplayer.onlinetv.models.EpisodeModel;
import iptv.smartplayer.onlinetv.models.InfoSerie;
import iptv.smartplayer.onlinetv.models.Season;
import iptv.smartplayer.onlinetv.models.SeriesModel;
import iptv.smartplayer.onlinetv.pages.series.SeriesMobilePlayerActivity;
import iptv.smartplayer.onlinetv.pages.series.SeriesPlayerActivity;

import java.util.ArrayList;
import java.util.List;

public final class SeriesDetailsFragment extends KeyEventFragment implements View.OnClickListener {
    /**
     * Local copy of the stored favourite flag; onClick flips it and redraws the button straight
     * away, then hands the new state to DataRepository.
     */
    public boolean isFavorite = false;
    /**
     * Index of the episode to play within the season at seasonPos; selectSeason resets it to 0 or
     * to the saved episode.
     */
    public int episodePos = 0;
    public EpisodeAdapter episodeAdapter;
    public FragmentSeriesDetailsBinding binding;
    public SelectableListAdapter seasonAdapter;
    public SeriesModel seriesModel;
    public InfoSerie seriesInfo;
    public Session userSession;
    /**
     * Index into seriesInfo's season list; bindSeries starts it at the saved season and falls back
     * to 0 when that is out of range.
     */
    public int seasonPos = 0;
    /**
     * Set in onAttach only when the host implements HostActivity, and cleared in onDetach.
     */
    public HostActivity listener;
    public String seriesId = "";
    /**
     * Image URLs chosen by bindSeriesDetails; the first one is shown as the backdrop.
     */
    public ArrayList backdrops = new ArrayList();
    /**
     * Cancelled, stripped of listeners and released in onDestroyView.
     */
    public ObjectAnimator animator;
    public String imageUrl = "";
    /**
     * Bound to the main looper in onCreateView and emptied in onDestroy.
     */
    public Handler handler;

    public SeriesDetailsFragment() {
    }

    /**
     * The keys go into the arguments Bundle, which survives fragment recreation; onCreateView
     * reads "name" and "series_id" back from it.
     */
    public static SeriesDetailsFragment newInstance(
            String name, String seriesId, String categoryName) {
        final SeriesDetailsFragment fragment = new SeriesDetailsFragment();
        final Bundle args = new Bundle();
        args.putString("tag", "series_details");
        args.putString("name", name);
        args.putString("series_id", seriesId);
        args.putString("category_name", categoryName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // The listener stays null when the host does not implement HostActivity.
        if (context instanceof HostActivity) {
            this.listener = (HostActivity) context;
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.userSession = Session.getInstance();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        this.binding = androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_series_details, container, false);
        // Stays visible until clearDetails or bindSeriesDetails hides it.
        this.binding.progressBar.setVisibility(View.VISIBLE);
        if (getArguments() != null) {
            this.seriesId = getArguments().getString("series_id");

            // Whichever query runs, findFirst takes the first match, and a stored series must
            // exist because the result is dereferenced at once.
            if (this.userSession.isM3u() || this.seriesId.isEmpty()) {
                final RealmQuery query = ((Realm) DataRepository.getInstance().realm).where(SeriesModel.class);
                query.equalTo("name", getArguments().getString("name"));
                this.seriesModel = (SeriesModel) query.findFirst();
            } else {
                final RealmQuery query = ((Realm) DataRepository.getInstance().realm).where(SeriesModel.class);
                query.equalTo("series_id", this.seriesId);
                this.seriesModel = (SeriesModel) query.findFirst();
            }
            // Replaces the argument with the stored id, so a series found by name still carries
            // its server id for the info request.
            this.seriesId = this.seriesModel.getSeries_id();
        }
        // The favourite state starts from the stored model; bindSeriesDetails later sets the
        // button from the stored model.
        this.isFavorite = this.seriesModel.isIs_favorite();
        this.updateFavoriteButton(this.isFavorite);

        // On TV the remote's back key, handled in onKeyEvent, takes the place of the on-screen
        // back button.
        if (AppConfig.isTv()) this.binding.backButton.setVisibility(View.GONE);
        // Text, back button, etc.
        this.binding.titleText.setText(MyApp.strings.getSeries());
        this.binding.playButton.setText(MyApp.strings.getPlay());
        this.binding.trailerButton.setText(MyApp.strings.getTrailer());
        // Button Listeners
        this.binding.playButton.setOnClickListener(this);
        this.binding.backButton.setOnClickListener(this);
        this.binding.trailerButton.setOnClickListener(this);
        this.binding.favoriteButton.setOnClickListener(this);
        // Each icon is drawn to the right of the button text; see setButtonIcon.
        this.setButtonIcon(this.binding.playButton, R.drawable.ic_button_play);
        this.setButtonIcon(this.binding.trailerButton, R.drawable.ic_button_play);
        this.setButtonIcon(this.binding.favoriteButton, R.drawable.ic_favorite_button);
        String youtubeTrailer = this.seriesModel.getYoutube();
        // Without a YouTube link the trailer button is hidden, so it cannot be focused or clicked.
        if (youtubeTrailer == null || youtubeTrailer.isEmpty()) {
            this.binding.trailerButton.setVisibility(View.GONE);
        }
        // Focus Listeners
        this.binding.playButton.setOnFocusChangeListener(new SeriesDetailsFocusListener(this, 0));
        this.binding.trailerButton.setOnFocusChangeListener(new SeriesDetailsFocusListener(this, 1));
        this.binding.favoriteButton.setOnFocusChangeListener(new SeriesDetailsFocusListener(this, 2));
        this.binding.backButton.setOnFocusChangeListener(new SeriesDetailsFocusListener(this, 3));
        // Seasons
        ArrayList seasons = new ArrayList();
        SeasonSelectionListener seasonListener = new SeasonSelectionListener(this, 0);
        // The list starts empty and bindSeries replaces it; lastSelectedPosition -1 means no
        // season is highlighted yet, which bindSeries checks before redrawing the old highlight.
        SelectableListAdapter newSeasonAdapter = new SelectableListAdapter(5);
        newSeasonAdapter.lastSelectedPosition = -1;
        newSeasonAdapter.items = seasons;
        newSeasonAdapter.listener = seasonListener;
        this.seasonAdapter = newSeasonAdapter;
        this.binding.seasonList.setAdapter(this.seasonAdapter);
        // On TV both rows are single-row grids that keep focus through relayouts; on phones they
        // are plain horizontal lists.
        if (AppConfig.isTv()) {
            this.binding.seasonList.setNumRows(1);
            this.binding.seasonList.setLoop(false);
            this.binding.seasonList.setPreserveFocusAfterLayout(true);
        } else {
            this.binding.seasonList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        }
        // Episodes & Episode Selection Listener
        ArrayList episodes = new ArrayList();
        SeasonSelectionListener episodeListener = new SeasonSelectionListener(this, 1);
        // Starts empty with episode 0 selected; bindSeries swaps in the episodes of the chosen
        // season.
        EpisodeAdapter newEpisodeAdapter = new EpisodeAdapter(0);
        newEpisodeAdapter.episodes = episodes;
        newEpisodeAdapter.selectedPosition = this.episodePos;
        newEpisodeAdapter.listener = episodeListener;
        newEpisodeAdapter.settings = Session.getInstance();
        this.episodeAdapter = newEpisodeAdapter;
        this.binding.episodeList.setAdapter(this.episodeAdapter);
        if (AppConfig.isTv()) {
            this.binding.episodeList.setNumRows(1);
            this.binding.episodeList.setLoop(false);
            this.binding.episodeList.setPreserveFocusAfterLayout(true);
        } else {
            this.binding.episodeList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        }

        // Server sessions fetch seasons and episodes with the session's credentials;
        // SeriesInfoCallback receives the reply together with an InfoResponseCallback built on
        // this fragment.
        if (!this.userSession.isM3u()) {
            String seriesId = this.seriesModel.getSeries_id();
            InfoResponseCallback callback = new InfoResponseCallback(this, 1);
            ApiClient.create(this.userSession.getServerUrl())
                    .getSeriesInfo(this.userSession.getUsername(),
                            this.userSession.getPassword(), seriesId)
                    .enqueue(new SeriesInfoCallback(this, callback));
        } else {
            // M3U sessions make no request: the detail fields are blanked and the progress bar
            // hidden.
            this.clearDetails();
        }
        // Posted callbacks run on the main thread and are all removed in onDestroy(), so none runs after
        // the view is gone.
        this.handler = new Handler(Looper.getMainLooper());
        // A posted runnable runs only after the current main-thread message, so SwitchRunnable
        // starts after onCreateView has returned its view.
        this.handler.post(new SwitchRunnable(1, this));

        return this.binding.getRoot();
    }

    @Override
    public boolean handleKeyEvent(KeyEvent event) {
        return onKeyEvent(event);
    }

    /**
     * Only key-down events are handled; key-up events and unlisted keys return false so the host
     * can handle them. Back pops this fragment off the back stack.
     */
    public boolean onKeyEvent(KeyEvent event) {
        boolean returnValue = false;
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_BACK -> {
                    returnValue = true;
                    this.getParentFragmentManager().popBackStack();
                }
                // Up moves focus from episodes to seasons and from seasons to the play button;
                // when the play, trailer or favourite button has focus the event is consumed, so
                // focus cannot leave them upward.
                case KeyEvent.KEYCODE_DPAD_UP -> {
                    if (this.binding.episodeList.hasFocus()) {
                        returnValue = true;
                        this.binding.seasonList.requestFocus();
                    } else if (this.binding.seasonList.hasFocus()) {
                        returnValue = true;
                        this.binding.playButton.requestFocus();
                    } else if (this.binding.favoriteButton.hasFocus() || this.binding.trailerButton.hasFocus() || this.binding.playButton.hasFocus()) {
                        returnValue = true;
                    }
                }
            }
        }
        return returnValue;
    }

    @Override
    public boolean restoreFocus() {
        return this.binding.playButton.requestFocus();
    }

    @Override
    public void onClick(View v) {
        // The inner if/else below has no braces and forms the whole body of this if, so the
        // following else-if chain belongs to this outer test on the view id.
        if (v.getId() == R.id.btnPlayPause)
            // Play
            if (this.seriesModel != null && this.seriesInfo != null
                    && !this.seriesInfo.getSeasons().isEmpty()
                    && !(this.seriesInfo.getSeasons().get(this.seasonPos))
                    .getEpisodeModels().isEmpty()) {
                this.playEpisode(this.episodePos, this.seriesInfo.getSeasons().get(seasonPos)
                        .getEpisodeModels().get(this.episodePos));
            } else {
                Toast.makeText(getContext(), MyApp.strings.getNo_episode(), Toast.LENGTH_SHORT).show();
            }
        else if (v.getId() == R.id.v_00a8) {
            // Trailer
            String trailerUrl;
            // The trailer URL is read from the model at click time; a missing or empty link shows
            // a toast instead.
            if (this.seriesModel != null && (trailerUrl = this.seriesModel.getYoutube()) != null && !trailerUrl.isEmpty()) {
                ChannelCatalog.openTrailer(getContext(), trailerUrl);
            } else {
                Toast.makeText(getContext(), MyApp.strings.getNo_trailer(), Toast.LENGTH_SHORT).show();
            }
        } else if (v.getId() == R.id.btnFullscreenFavorite) {
            // Favorite
            if (this.isFavorite) {
                // The new state is stored by series name, with ResumeSeriesTask kind 1 passed for
                // a removal and kind 2 for an addition.
                this.isFavorite = false;
                DataRepository.getInstance()
                        .setSeriesFavorite(this.seriesModel.getName(), false, new ResumeSeriesTask(this, 1));
            } else {
                this.isFavorite = true;
                DataRepository.getInstance()
                        .setSeriesFavorite(this.seriesModel.getName(), true, new ResumeSeriesTask(this, 2));
            }

            this.updateFavoriteButton(this.isFavorite);
        } else if (v.getId() == R.id.btnCloseBanner) {
            // Back
            requireActivity().getSupportFragmentManager().popBackStack();
        }
    }

    /**
     * Records the watch position first, then builds the stream URL and launches the player picked
     * by the "external_player" preference; with no preferences or no saved value the built-in
     * player is used. A value other than 0, 1 or 2 matches no case, so nothing is launched
     * although the history is already updated.
     */
    public void playEpisode(final int episodePos, final EpisodeModel episode) {
        this.episodePos = episodePos;
        // Saved by series name with the current seasonPos and the passed episodePos.
        DataRepository.getInstance()
                .updateSeriesHistory(this.seriesModel.getName(), true, this.seasonPos, episodePos, new ResumeSeriesTask(this, 0));
        int externalPlayerType = 0;
        SharedPreferences preferences = this.userSession.prefs;
        if (preferences != null) {
            externalPlayerType = preferences.getInt("external_player", 0);
        }
        final String streamUrl;
        // M3U episodes carry their own URL; other sessions build it from the server, credentials,
        // episode id and container extension.
        if (this.userSession.isM3u()) {
            streamUrl = episode.getUrl();
        } else {
            streamUrl = AppConfig.getSeriesUrl(this.userSession.getServerUrl(), this.userSession.getUsername(),
                    this.userSession.getPassword(), episode.getId(), episode.getContainer_extension());
        }
        // 0: built-in player, 1: VLC, 2: the external player chosen in the settings
        switch (externalPlayerType) {
            case 1 -> {
                // VLC must be found, otherwise the install dialog opens with type 1. The intent
                // names VLC's video activity explicitly, and setDataAndTypeAndNormalize lowercases
                // the URI scheme and MIME type before sending.
                if (ChannelCatalog.findVlcPlayer(getContext()) != null) {
                    final String episodeLabel = episode.getTitle();
                    final Uri streamUri = Uri.parse(streamUrl);
                    final Intent intent = new Intent(Intent.ACTION_VIEW);

                    intent.setPackage("org.videolan.vlc");
                    intent.setDataAndTypeAndNormalize(streamUri, "video/*");
                    intent.putExtra("title", episodeLabel);
                    intent.putExtra("from_start", true);
                    intent.putExtra("position", 90000L);
                    intent.setComponent(new ComponentName("org.videolan.vlc",
                            "org.videolan.vlc.gui.video.VideoPlayerActivity"));
                    startActivity(intent);
                } else {
                    this.showExternalPlayerDialog(1);
                }
            }
            case 2 -> {
                // The app chosen in settings is addressed by its package and class, and the stream
                // is offered with the HLS playlist MIME type; if no app is saved or it cannot be
                // started, the install dialog opens with type 2.
                final PlayerApp chosenPlayer = ChannelCatalog.getExternalPlayer(getContext());
                if (chosenPlayer != null) {
                    final String packageName, className;
                    packageName = chosenPlayer.packageName;
                    className = chosenPlayer.className;

                    try {
                        final Uri uri = Uri.parse(streamUrl);
                        final Intent intent = new Intent(Intent.ACTION_VIEW);

                        intent.setPackage(packageName);
                        intent.setClassName(packageName, className);
                        intent.setDataAndType(uri, "application/x-mpegURL");
                        startActivity(intent);
                    } catch (final ActivityNotFoundException e) {
                        this.showExternalPlayerDialog(2);
                        return;
                    }
                } else {
                    this.showExternalPlayerDialog(2);
                }
            }
            case 0 -> {
                // For server sessions the selected season's episode list is saved as JSON under
                // "episode_models"; apply() updates the in-memory preferences at once and writes
                // to disk in the background.
                if (!this.userSession.isM3u()) {
                    final List<EpisodeModel> episodeModels = this.seriesInfo.getSeasons().get(this.seasonPos)
                            .getEpisodeModels();
                    final SharedPreferences prefs = this.userSession.prefs;
                    if (prefs != null) {
                        final SharedPreferences.Editor editor = prefs.edit();
                        editor.putString("episode_models", Session.gson.toJson(episodeModels));
                        editor.apply();
                    }
                }
                // TV and phone players get the same extras: season index, episode index, series
                // name, season name and "tmdb_id".
                if (AppConfig.isTv()) {
                    final Intent seriesPlayerIntent = new Intent(getContext(), SeriesPlayerActivity.class);

                    seriesPlayerIntent.putExtra("season_pos", this.seasonPos);
                    seriesPlayerIntent.putExtra("position", episodePos);
                    seriesPlayerIntent.putExtra("series_name", this.seriesModel.getName());
                    seriesPlayerIntent.putExtra("season_name", this.seriesInfo.getSeasons()
                            .get(this.seasonPos).getName());
                    seriesPlayerIntent.putExtra("tmdb_id", this.seriesModel.getTmdb());
                    startActivity(seriesPlayerIntent);
                } else {
                    final Intent seriesPlayerIntent = new Intent(getContext(), SeriesMobilePlayerActivity.class);

                    seriesPlayerIntent.putExtra("season_pos", this.seasonPos);
                    seriesPlayerIntent.putExtra("position", episodePos);
                    seriesPlayerIntent.putExtra("series_name", this.seriesModel.getName());
                    seriesPlayerIntent.putExtra("season_name", this.seriesInfo.getSeasons()
                            .get(this.seasonPos).getName());
                    seriesPlayerIntent.putExtra("tmdb_id", this.seriesModel.getTmdb());
                    startActivity(seriesPlayerIntent);
                }
            }
        }
    }

    /**
     * setCompoundDrawables draws with the drawable's own bounds, so they are set to the square
     * icon size first; the icon goes on the right with 16 px of padding.
     */
    public void setButtonIcon(final Button button, final int iconRes) {
        final Drawable icon = ContextCompat.getDrawable(getContext(), iconRes);
        final int iconSize = getResources().getDimensionPixelSize(R.dimen.button_icon_size);

        icon.setBounds(0, 0, iconSize, iconSize);
        button.setCompoundDrawables(null, null, icon, null);
        button.setCompoundDrawablePadding(16);
    }

    /**
     * Resets episodePos to 0 and keeps the saved episode only when this is the saved season and
     * the saved index fits. Example: saved season 1, episode 5; picking season 1 with 8 episodes
     * gives 5, with 4 episodes gives 0, and picking season 2 gives 0. Only the episode list's
     * scroll changes here, not its contents.
     */
    public void selectSeason(final Season season, final int seasonPos) {
        this.episodePos = 0;
        this.seasonPos = seasonPos;
        if (seasonPos == this.seriesModel.getSeason_pos() && !season.getEpisodeModels().isEmpty() && this.seriesModel.getEpisode_pos() < season.getEpisodeModels().size()) {
            this.episodePos = this.seriesModel.getEpisode_pos();
        }
        this.binding.episodeList.scrollToPosition(this.episodePos);
    }

    /**
     * True shows the favourite icon and the remove text; false hides the icon and shows the add
     * text.
     */
    public void updateFavoriteButton(final boolean favorite) {
        if (favorite) {
            this.binding.favoriteIcon.setVisibility(View.VISIBLE);
            this.binding.favoriteButton.setText(MyApp.strings.getRemove_favorites());
        } else {
            this.binding.favoriteIcon.setVisibility(View.GONE);
            this.binding.favoriteButton.setText(MyApp.strings.getAdd_to_favorite());
        }
    }

    /**
     * Puts every detail field in its empty state and hides the progress bar, for the case where no
     * server info is requested.
     */
    public void clearDetails() {
        this.binding.backdropImage.setImageResource(R.color.black);
        this.binding.placeholderView.setVisibility(View.GONE);
        this.binding.nameText.setText("");
        this.binding.plotText.setText("");
        this.binding.genreLayout.setVisibility(View.GONE);
        this.binding.yearText.setText("");
        this.binding.qualityText.setText("");
        this.binding.seasonCountText.setText("");
        this.binding.ageText.setText("");
        this.binding.ratingBar.setRating(0.0F);
        this.binding.castText.setText("");
        this.binding.directorText.setText("");
        this.binding.descriptionScroll.setVisibility(View.GONE);
        this.binding.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.handler != null) {
            // A null token removes every pending callback and message on this handler.
            this.handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onDestroyView() {
        // Listeners are detached so the adapters keep no reference back to this fragment; binding
        // is null from here until the next onCreateView, so nothing may use it in between.
        super.onDestroyView();
        if (this.seasonAdapter != null) {
            this.seasonAdapter.listener = null;
            this.seasonAdapter = null;
        }
        if (this.episodeAdapter != null) {
            this.episodeAdapter.listener = null;
            this.episodeAdapter = null;
        }
        if (this.animator != null) {
            this.animator.cancel();
            this.animator.removeAllListeners();
            this.animator = null;
        }
        this.binding = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.listener = null;
    }

    /**
     * Expects at least one season, since the selected season is read with get.
     * lastSelectedPosition first takes the old seasonPos, the highlight redrawn at the end;
     * seasonPos then takes the saved season, or 0 when beyond the last index, so with 3 seasons a
     * saved value of 5 becomes 0.
     */
    public void bindSeries(final InfoSerie info) {
        this.seasonAdapter.items = info.getSeasons();
        this.seasonAdapter.lastSelectedPosition = this.seasonPos;
        this.seasonAdapter.notifyDataSetChanged();
        this.seasonPos = this.seriesModel.getSeason_pos();
        if (this.seasonPos > info.getSeasons().size() - 1) {
            this.seasonPos = 0;
        }
        this.episodeAdapter.episodes = info.getSeasons().get(this.seasonPos).getEpisodeModels();
        this.episodeAdapter.season = this.seasonPos;
        this.episodeAdapter.notifyDataSetChanged();
        this.selectSeason(info.getSeasons().get(this.seasonPos), this.seasonPos);
        // Move the season highlight from the previous season to the current one
        final int previousPos = this.seasonAdapter.lastSelectedPosition;
        this.seasonAdapter.lastSelectedPosition = this.seasonPos;
        if (previousPos != -1) {
            this.seasonAdapter.notifyItemChanged(previousPos);
        }
        this.seasonAdapter.notifyItemChanged(this.seasonPos);
        // Selects the season in the TV grid and moves focus to the season row.
        this.binding.seasonList.setSelectedPosition(this.seasonPos);
        this.binding.seasonList.requestFocus();
    }

    /**
     * Returns the matching season, or a fresh Season with an empty third argument; the fresh one
     * is not added to seasons. Example: key "3" returns the existing season numbered 3, or a new
     * one numbered 3.
     */
    public static Season findOrCreateSeason(final SeriesDetailsFragment fragment, final ArrayList seasons, final String seasonKey) {
        Season match = null;
        for (final Object item : seasons) {
            final Season season = (Season) item;
            // Seasons are matched by comparing the text of their number with seasonKey. When
            // nothing matches, a new season is made, and a non-numeric seasonKey then throws
            // NumberFormatException.
            if (seasonKey.equals(String.valueOf(season.getSeason_number()))) {
                match = season;
                break;
            }
        }
        if (match == null) {
            match = new Season("Season  " + seasonKey,
                    Integer.parseInt(seasonKey), "");
        }

        return match;
    }

    public void showExternalPlayerDialog(final int playerType) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

        builder.setTitle(MyApp.strings.getInstall_external_player());
        builder.setMessage(MyApp.strings.getWant_external_player());
        // Not cancelable, so only OK or Cancel closes it; OK passes playerType (1 for VLC, 2 for
        // the chosen app) to PlayerInstallListener.
        builder.setCancelable(false);
        builder.setPositiveButton(MyApp.strings.getOk(), new PlayerInstallListener(this, playerType, 2));
        builder.setNegativeButton(MyApp.strings.getCancel(), new DialogCancelListener(2));

        builder.create().show();
    }

    /**
     * Backdrop source order: the info's backdrop paths, else the model's image, else its stream
     * icon, each used only when non-empty; with none the backdrop is black. The poster, name,
     * favourite state and details are filled after that, and the progress bar is hidden.
     */
    public void bindSeriesDetails(final InfoSerie info, final SeriesModel seriesModel) {
        final ArrayList images = new ArrayList();

        if (seriesModel != null) {
            images.addAll(info.getInfo().getBackdrop_path());
            if (images.isEmpty()) {
                if (seriesModel.getImage() != null && !seriesModel.getImage().isEmpty()) {
                    images.add(seriesModel.getImage());
                } else if (seriesModel.getStream_icon() != null && !seriesModel.getStream_icon().isEmpty()) {
                    images.add(seriesModel.getStream_icon());
                }
            }
        }
        this.backdrops = images;
        // Without a context the backdrop is left untouched, while the rest of the details are
        // still filled.
        if (getContext() != null) {
            if (!images.isEmpty()) {
                Glide.with(getContext()).load((String) images.get(0)).into(this.binding.backdropImage);
            } else {
                this.binding.backdropImage.setImageResource(R.color.black);
            }
        }
        this.binding.placeholderView.setVisibility(View.GONE);
        // The poster is loaded with the application context at a fixed 180 by 270 size with 8 px
        // rounded corners, showing one drawable while loading and another on failure.
        Glide.with(Realm.getApplicationContext()).load(seriesModel.getStream_icon()).placeholder(R.drawable.poster_placeholder).error(R.drawable.poster_error)
                .override(180, 270).transform(new RoundedCorners(8)).into(this.binding.posterImage);
        this.binding.nameText.setText(seriesModel.getName());
        this.isFavorite = seriesModel.isIs_favorite();
        this.updateFavoriteButton(seriesModel.isIs_favorite());
        if (seriesModel.getGenre().isEmpty()) {
            this.binding.genreLayout.setVisibility(View.GONE);
        } else {
            this.binding.genreLayout.setVisibility(View.VISIBLE);
            this.binding.genreText.setText(seriesModel.getGenre());
        }

        // The year is the text before the first '-': "2019-04-01" shows "2019 •", and an empty
        // date shows nothing.
        this.binding.yearText.setText(seriesModel.getReleaseDate().split("-")[0].isEmpty() ? "" : seriesModel.getReleaseDate().split("-")[0] + " •");
        // Three seasons show "3 Seasons ", one shows "1 Season ", and a null or empty list shows
        // "1 Season".
        if (info.getSeasons() != null && !info.getSeasons().isEmpty()) {
            this.binding.seasonCountText.setVisibility(View.VISIBLE);
            this.binding.seasonCountText.setText(info.getSeasons().size()
                    + (info.getSeasons().size() == 1 ? " Season" : " Seasons") + " ");
        } else {
            this.binding.seasonCountText.setVisibility(View.VISIBLE);
            this.binding.seasonCountText.setText("1 Season");
        }
        this.binding.qualityText.setText("HD");
        ChannelCatalog.setInfoText(this.binding.ageText, seriesModel.getAge());
        this.binding.ratingBar.setRating(seriesModel.getRating());
        this.binding.plotText.setText(seriesModel.getPlot());
        ChannelCatalog.setInfoText(this.binding.castText, seriesModel.getCast());
        ChannelCatalog.setInfoText(this.binding.directorText, seriesModel.getDirector());
        this.binding.progressBar.setVisibility(View.GONE);
        // Posting to contentLayout runs DispatchRunnable(7) after the current main-thread work,
        // once all the new text has been set.
        this.binding.contentLayout.post(new DispatchRunnable(7, this));
    }

}
