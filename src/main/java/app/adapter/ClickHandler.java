/*
 * Handles clicks on list rows for several adapters. Each instance captures the owning adapter, the
 * row position, the row's data and a kind code, and onClick casts the owner to the adapter type
 * that the kind implies. Many kinds only forward the row's model and position to the callback
 * stored on the adapter. Selection kinds first move the adapter's selected index and redraw the
 * old and new rows. Kind 14 opens series details in a new fragment; kind 15 either asks for a PIN,
 * starts playback of a resumed movie, or opens movie details. The kind passed in must match the
 * adapter type, or the cast throws ClassCastException.
 */
package app.adapter;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import util.ChannelCatalog;
import util.PlayerApp;

import app.data.AppConfig;

import kotlin.jvm.functions.Function2;
import app.ui.PinDialogFragment;

import iptv.smartplayer.onlinetv.R;
import iptv.smartplayer.onlinetv.models.CastModel;
import iptv.smartplayer.onlinetv.models.CatchUpEpg;
import iptv.smartplayer.onlinetv.models.CatchupModel;
import iptv.smartplayer.onlinetv.models.CategoryModel;
import iptv.smartplayer.onlinetv.models.EPGChannel;
import iptv.smartplayer.onlinetv.models.EpisodeModel;
import iptv.smartplayer.onlinetv.models.MovieCreditModel;
import iptv.smartplayer.onlinetv.models.MovieModel;
import iptv.smartplayer.onlinetv.models.Season;
import iptv.smartplayer.onlinetv.models.SeriesModel;
import iptv.smartplayer.onlinetv.pages.movie.MovieMobilePlayerActivity;
import iptv.smartplayer.onlinetv.pages.movie.MoviePlayerActivity;

import java.io.Serializable;

import app.callback.LockCallback;

import app.movie.player.MovieCreditListener;
import app.movie.player.MovieListFragment;

import app.menu.CheckableItem;

import androidx.recyclerview.widget.RecyclerView;

import presenter.ItemSelectCallback;

import app.series.SeriesDetailsFragment;
import app.series.SeriesListFragment;

import app.sync.AdultIds;

import app.favorites.FavoritesController;

/**
 * Click listener for adapter rows; {@link #kind} selects the action run for the clicked row.
 */
public final class ClickHandler implements View.OnClickListener {
    /**
     * Action code. Each value from 0 to 16 has its own case, and any other value runs the default
     * case for a CheckableListAdapter.
     */
    public final int kind;
    /**
     * Adapter that created this listener. onClick casts it to the type the kind expects and reads
     * or updates its selection and callback fields.
     */
    public final RecyclerView.Adapter owner;
    /**
     * Row index fixed when the row was bound. It is passed to callbacks and, for selection kinds,
     * stored as the new selected index.
     */
    public final int position;
    /**
     * Row model, cast in onClick to the class the kind expects, such as CastModel, EPGChannel or
     * MovieModel.
     */
    public final Object payload;

    /**
     * Takes the position before the payload and stores the same four fields as the other
     * constructor.
     */
    public ClickHandler(RecyclerView.Adapter owner, int position, Object payload, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.position = position;
        this.payload = payload;
    }

    /**
     * Takes a Serializable payload before the position. MultiTypeAdapter uses this order when it
     * binds cast, channel, series and movie rows.
     */
    public ClickHandler(RecyclerView.Adapter owner, Serializable payload, int position, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Each case casts both owner and payload, so a kind paired with the wrong adapter or model
        // throws ClassCastException here.
        switch (kind) {
            case 0:
                // Kind 0, cast row: for this adapter the categories field holds the click
                // callback, which gets the CastModel, its position and true.
                MultiTypeAdapter castAdapter = (MultiTypeAdapter) owner;
                ((ItemSelectCallback) castAdapter.categories).onResult((CastModel) payload, position, true);
                break;
            case 1:
                // Kind 1, catchup date: the selected index moves to this row, and -1 means nothing
                // was selected before, so only then is the old row's redraw skipped. For example,
                // a click on row 3 after row 1 redraws rows 1 and 3, then the callback runs.
                SelectableListAdapter catchupAdapter = (SelectableListAdapter) owner;
                int previousDate = catchupAdapter.lastSelectedPosition;
                catchupAdapter.lastSelectedPosition = position;
                if (previousDate != -1) {
                    catchupAdapter.refreshItem(previousDate);
                }
                catchupAdapter.refreshItem(catchupAdapter.lastSelectedPosition);
                ((ItemSelectCallback) catchupAdapter.listener).onResult((CatchupModel) payload, position, true);
                break;
            case 2:
                // Kinds 2 and 3 run the same steps: the episode and its position go to the
                // adapter's listener, with no selection change.
                EpisodeAdapter episodeItemAdapter = (EpisodeAdapter) owner;
                ((ItemSelectCallback) episodeItemAdapter.listener).onResult((EpisodeModel) payload, position, true);
                break;
            case 3:
                EpisodeAdapter episodeCardAdapter = (EpisodeAdapter) owner;
                ((ItemSelectCallback) episodeCardAdapter.listener).onResult((EpisodeModel) payload, position, true);
                break;
            case 4:
                SelectableListAdapter creditAdapter = (SelectableListAdapter) owner;
                int previousCredit = creditAdapter.lastSelectedPosition;
                creditAdapter.lastSelectedPosition = position;
                creditAdapter.refreshItem(previousCredit);
                creditAdapter.refreshItem(creditAdapter.lastSelectedPosition);
                // Here the listener field holds a MovieCreditListener, and the credit is shown
                // through its activity.
                MovieCreditListener creditListener = (MovieCreditListener) creditAdapter.listener;
                // The credit is shown directly; unlike the other selection kinds, no
                // ItemSelectCallback is called.
                creditListener.activity.showCredit((MovieCreditModel) payload);
                break;
            case 5:
                EpisodeAdapter episodeRowAdapter = (EpisodeAdapter) owner;
                ((Function2) episodeRowAdapter.listener).invoke((EpisodeModel) payload, position);
                break;
            case 6:
                // Kind 6, catchup EPG entry: no selection is kept, only the callback runs.
                SelectableListAdapter catchupEpgAdapter = (SelectableListAdapter) owner;
                ((ItemSelectCallback) catchupEpgAdapter.listener).onResult((CatchUpEpg) payload, position, true);
                break;
            case 7:
                // Kind 7, category row: the selected index moves to this row, both the old and new
                // rows are redrawn, then the listener gets the category.
                CategoryAdapter categoryAdapter = (CategoryAdapter) owner;
                int previousCategory = categoryAdapter.selectedPosition;
                categoryAdapter.selectedPosition = position;
                categoryAdapter.refreshItem(previousCategory);
                categoryAdapter.refreshItem(categoryAdapter.selectedPosition);
                categoryAdapter.listener.onResult((CategoryModel) payload, position, true);
                break;
            case 8:
                // Kind 8: the selection is keyed by the channel's number, not its list position.
                // selectedId keeps the old number so that both rows can be redrawn.
                ChannelAdapter channelAdapter = (ChannelAdapter) owner;
                channelAdapter.selectedId = channelAdapter.selectedPosition;
                EPGChannel epgChannel = (EPGChannel) payload;
                // For a channel whose getNum() is "12", selectedPosition becomes 12 and
                // refreshItem gets 12. A number that is not numeric throws NumberFormatException.
                channelAdapter.selectedPosition = Integer.parseInt(epgChannel.getNum());
                channelAdapter.refreshItem(channelAdapter.selectedId);
                channelAdapter.refreshItem(channelAdapter.selectedPosition);
                // The listener receives the list position, not the channel number, followed by the
                // flags true and false.
                channelAdapter.listener.onChannelSelected(epgChannel, position, true, false);
                break;
            case 9:
                // Kinds 9, 10 and 12 mirror kind 0 for channel, series and movie cards: the
                // callback kept in categories gets the model.
                MultiTypeAdapter channelCardAdapter = (MultiTypeAdapter) owner;
                ((ItemSelectCallback) channelCardAdapter.categories).onResult((EPGChannel) payload, position, true);
                break;
            case 10:
                MultiTypeAdapter seriesCardAdapter = (MultiTypeAdapter) owner;
                ((ItemSelectCallback) seriesCardAdapter.categories).onResult((SeriesModel) payload, position, true);
                break;
            case 11:
                // Kind 11, VOD category: same select-then-redraw steps as kind 7.
                VodCategoryAdapter vodCategoryAdapter = (VodCategoryAdapter) owner;
                int previousVodCategory = vodCategoryAdapter.selectedPosition;
                vodCategoryAdapter.selectedPosition = position;
                vodCategoryAdapter.refreshItem(previousVodCategory);
                vodCategoryAdapter.refreshItem(vodCategoryAdapter.selectedPosition);
                vodCategoryAdapter.listener.onResult((CategoryModel) payload, position, true);
                break;
            case 12:
                MultiTypeAdapter movieCardAdapter = (MultiTypeAdapter) owner;
                ((ItemSelectCallback) movieCardAdapter.categories).onResult((MovieModel) payload, position, true);
                break;
            case 13:
                // Kind 13, season row: same -1 guard as kind 1 before the old row is redrawn.
                SelectableListAdapter seasonAdapter = (SelectableListAdapter) owner;
                int previousSeason = seasonAdapter.lastSelectedPosition;
                seasonAdapter.lastSelectedPosition = position;
                if (previousSeason != -1) {
                    seasonAdapter.refreshItem(previousSeason);
                }
                seasonAdapter.refreshItem(seasonAdapter.lastSelectedPosition);
                ((ItemSelectCallback) seasonAdapter.listener).onResult((Season) payload, position, true);
                break;
            case 14:
                // Kind 14, series poster: the grid selection moves first, then the list fragment
                // is reached through the adapter's FavoritesController.
                PosterGridAdapter seriesGridAdapter = (PosterGridAdapter) owner;
                int previousSeries = seriesGridAdapter.selectedPosition;
                seriesGridAdapter.selectedPosition = position;
                seriesGridAdapter.refreshItem(previousSeries);
                seriesGridAdapter.refreshItem(position);
                SeriesListFragment seriesListFragment = (SeriesListFragment) ((FavoritesController) seriesGridAdapter.controller).fragment;
                SeriesModel series = (SeriesModel) payload;
                // In M3U mode the series carries its own category name; otherwise ChannelCatalog
                // looks the name up by category id.
                String categoryName = seriesListFragment.settings.isM3u()
                        ? series.getCategory_name()
                        : ChannelCatalog.getSeriesCategoryName(series.getCategory_id()); // Resolve category name
                SeriesDetailsFragment detailsFragment = SeriesDetailsFragment.newInstance(series.getName(), series.getSeries_id(), categoryName);
                FragmentManager parentManager = seriesListFragment.getParentFragmentManager();
                // The details fragment is put into content_wrapper through a back-stack transaction, so
                // Back returns to this list.
                FragmentTransaction detailsTransaction = parentManager.beginTransaction();
                detailsTransaction.replace(R.id.content_wrapper, detailsFragment, null);
                detailsTransaction.addToBackStack(null);
                detailsTransaction.commit();
                // Both lists are set to FOCUS_BEFORE_DESCENDANTS, so each ViewGroup itself is
                // offered focus before any of its rows.
                seriesListFragment.binding.categoryList.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
                seriesListFragment.binding.seriesGrid.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
                break;
            case 15:
                // Kind 15, movie poster: after the selection moves, the click takes one of three
                // paths, which are a PIN check for adult titles, playback in the continue-watching
                // category, or the details screen.
                PosterGridAdapter movieGridAdapter = (PosterGridAdapter) owner;
                int previousMovie = movieGridAdapter.selectedPosition;
                movieGridAdapter.selectedPosition = position;
                movieGridAdapter.refreshItem(previousMovie);
                movieGridAdapter.notifyItemChanged(movieGridAdapter.selectedPosition);

                MovieListFragment movieListFragment = (MovieListFragment) ((FavoritesController) movieGridAdapter.controller).fragment;
                int categoryIndex = movieListFragment.categoryIndex;
                MovieModel movie = (MovieModel) payload;
                boolean isAdult = false;
                // Adult checks run only when categoryIndex is 1 or less. In any other category
                // isAdult stays false.
                if (categoryIndex <= 1) { // CATEGORY INDEX 0/1
                    // A null category name reads as empty; the name is matched only after the
                    // mode is checked.
                    String lowerCategoryName = movie.getCategory_name() == null ? "" : movie.getCategory_name().toLowerCase();
                    String categoryId = movie.getCategory_id();
                    // M3U entries are matched by substring on the lowercased category name, so
                    // "Adult Movies" matches. Other sources look the category id up in
                    // AdultIds.vodAdultCategoryIds.
                    if (movieListFragment.session.isM3u()) {
                        if (lowerCategoryName.contains("xxx") || lowerCategoryName.contains("porn") || lowerCategoryName.contains("adult")) {
                            isAdult = true;
                        }
                    } else if (AdultIds.vodAdultCategoryIds.contains(categoryId)) {
                        isAdult = true;
                    }
                }
                if (isAdult) { // If Adult
                    // The PIN dialog lives in the fragment's child manager under the tag
                    // fragment_lock.
                    FragmentManager childManager = movieListFragment.getChildFragmentManager();
                    FragmentTransaction lockTransaction = childManager.beginTransaction();
                    Fragment existingLockFragment = childManager.findFragmentByTag("fragment_lock");
                    // If a lock dialog is already present, it is passed to
                    // FragmentHelper.removeExisting with the new transaction, and the click ends
                    // without showing another dialog.
                    if (existingLockFragment != null) {
                        FragmentHelper.removeExisting(lockTransaction, existingLockFragment, null, false);
                        return;
                    }
                    // The dialog is built with the stored PIN. Its LockCallback receives the
                    // fragment, the movie and code 9.
                    PinDialogFragment pinDialog = PinDialogFragment.newInstance(movieListFragment.session.getPin());
                    pinDialog.callback = new LockCallback(movieListFragment, movie, 9);
                    pinDialog.show(childManager, "fragment_lock");
                } else if (((CategoryModel) movieListFragment.categories.get(movieListFragment.categoryIndex)).getId().equalsIgnoreCase("resume_id")) { // If Continue Watching
                    SharedPreferences prefs = movieListFragment.session.prefs;
                    // The external_player setting chooses the player: 0 or missing prefs mean the
                    // internal player, 1 the fixed package below, and 2 the app the user picked.
                    // Any other value starts nothing.
                    int playerIndex = prefs != null ? prefs.getInt("external_player", 0) : 0;
                    // M3U movies play their own URL. Others get a URL built from the server,
                    // credentials, stream id and extension.
                    String streamUrl = movieListFragment.session.isM3u()
                            ? movie.getUrl()
                            : AppConfig.buildMovieUrl(movieListFragment.session.getServerUrl(), movieListFragment.session.getUsername(), movieListFragment.session.getPassword(), movie.getStream_id(), movie.getExtension());
                    if (playerIndex != 0) { // External player
                        if (playerIndex != 1) {
                            if (playerIndex == 2) {
                                // Mode 2 starts the chosen player by explicit package and class,
                                // with the HLS mime type. If no player is stored, or its activity
                                // cannot be found, the dialog for mode 2 is shown instead.
                                PlayerApp chosenPlayer = ChannelCatalog.getExternalPlayer(movieListFragment.requireContext());
                                if (chosenPlayer != null) {
                                    String packageName = chosenPlayer.packageName;
                                    String className = chosenPlayer.className;
                                    try {
                                        Uri parsedUri = Uri.parse(streamUrl);
                                        Intent intent = new Intent("android.intent.action.VIEW");
                                        intent.setPackage(packageName);
                                        intent.setClassName(packageName, className);
                                        intent.setDataAndType(parsedUri, "application/x-mpegURL");
                                        movieListFragment.startActivity(intent);
                                    } catch (ActivityNotFoundException e) {
                                        // The chosen player could not be started; the install dialog is shown.
                                        movieListFragment.showExternalPlayerDialog(2);
                                    }
                                } else {
                                    movieListFragment.showExternalPlayerDialog(2);
                                }
                            }
                        } else {
                            // Mode 1 starts the player only if ChannelCatalog finds it installed.
                            // The intent names the player's video activity and carries the title
                            // and start extras; otherwise the dialog for mode 1 is shown.
                            boolean vlcInstalled = ChannelCatalog.findVlcPlayer(movieListFragment.requireContext()) != null; // VLC
                            if (vlcInstalled) {
                                String movieName = movie.getName();
                                Uri parsedUri = Uri.parse(streamUrl);
                                Intent intent = new Intent("android.intent.action.VIEW");
                                intent.setPackage("org.videolan.vlc");
                                intent.setDataAndTypeAndNormalize(parsedUri, "video/*");
                                intent.putExtra("title", movieName);
                                intent.putExtra("from_start", true);
                                intent.putExtra("position", 90000L);
                                ComponentName vlcComponent = new ComponentName("org.videolan.vlc", "org.videolan.vlc.gui.video.VideoPlayerActivity");
                                intent.setComponent(vlcComponent);
                                movieListFragment.startActivity(intent);
                            } else {
                                movieListFragment.showExternalPlayerDialog(1);
                            }
                        }
                    } else { // Internal Player
                        // Internal player: tablets use MoviePlayerActivity and phones use
                        // MovieMobilePlayerActivity. The description is sent empty, and the
                        // category name is resolved the same way as for series in kind 14.
                        Intent intent = AppConfig.isTablet()
                                ? new Intent(movieListFragment.requireContext(), MoviePlayerActivity.class)
                                : new Intent(movieListFragment.requireContext(), MovieMobilePlayerActivity.class);
                        intent.putExtra("name", movie.getName());
                        intent.putExtra("stream_id", movie.getStream_id());
                        intent.putExtra("description", "");
                        String catName = movieListFragment.session.isM3u()
                                ? movie.getCategory_name()
                                : ChannelCatalog.getMovieCategoryName(movie.getCategory_id());
                        intent.putExtra("category_name", catName);
                        movieListFragment.startActivity(intent);
                    }
                } else {
                    // Neither adult nor continue watching, so the details screen opens.
                    MovieListFragment.showMovieDetails(movieListFragment, movie);
                }
                break;
            case 16:
                // Kind 16: the position and item go to the callback kept in the adapter's checked
                // field, with no selection change.
                CheckableListAdapter headerListAdapter = (CheckableListAdapter) owner;
                CheckableItem item = (CheckableItem) payload;
                ((ItemSelectCallback) headerListAdapter.checked).onResult(position, item, true);
                break;
            default:
                // Any other kind: after the callback, the item's key becomes the adapter's
                // selectedValue and every row is refreshed, so all rows redraw against the new
                // value.
                CheckableListAdapter iconListAdapter = (CheckableListAdapter) owner;
                ((ItemSelectCallback) iconListAdapter.checked).onResult(position, (CheckableItem) payload, true);
                iconListAdapter.selectedValue = ((CheckableItem) payload).key;
                iconListAdapter.refreshAll();
                break;
        }
    }
}
