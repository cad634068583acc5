/*
 * Handles focus and click callbacks from one row of LiveTvFragment, picked by row. A focus
 * callback records the position in rowPositions and activeRow and updates the host's hasSubmenu
 * flag. A click on a channel saves category and channel indexes to Session and switches the host
 * to the live TV tab. A movie click goes through a PIN dialog when the movie counts as adult, and
 * a series click opens series details. Clicks that navigate then block focus in all three rows.
 */
package app.livetv;

import presenter.ItemSelectCallback;

import app.repository.DataRepository;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.adapter.FragmentHelper;

import app.data.AppConfig;

import app.sync.AdultIds;

import app.tv.BaseLiveTvFragment;
import app.tv.PlayerFragment;

import app.series.SeriesDetailsFragment;

import app.ui.DialogActions;
import app.ui.PinDialogFragment;

import io.realm.RealmResults;

import iptv.smartplayer.onlinetv.R;
import iptv.smartplayer.onlinetv.app.MyApp;
import iptv.smartplayer.onlinetv.models.CategoryModel;
import iptv.smartplayer.onlinetv.models.EPGChannel;
import iptv.smartplayer.onlinetv.models.MovieModel;
import iptv.smartplayer.onlinetv.models.SeriesModel;
import iptv.smartplayer.onlinetv.pages.MainActivity;

import java.util.ArrayList;


import util.ChannelCatalog;

/**
 * Adapter callback shared by the three rows of the live TV screen; row picks how item and value
 * are cast, so it must match the adapter it is attached to.
 */
public final class RowItemListener implements ItemSelectCallback {
    // 0 = live channel row, 1 = movie row, anything else = series row
    public final int row;
    /**
     * The owning fragment; its binding, prefs and host are read on each callback, so callbacks
     * must not arrive after onDestroyView clears the binding.
     */
    public final LiveTvFragment fragment;

    /**
     * row must be the ROW_ constant matching the adapter's item type.
     */
    public RowItemListener(LiveTvFragment fragment, int row) {
        this.row = row;
        this.fragment = fragment;
    }

    @Override
    public final void onResult(Object item, Object value, Boolean clicked) {
        switch (row) {
            case 0: {
                // For the live row, item is an EPGChannel and value is its position as an Integer.
                EPGChannel channel = (EPGChannel) item;
                Integer position = (Integer) value;
                LiveTvFragment liveTvFragment = this.fragment;
                if (clicked) {
                    // Saves the channel to history and loads the saved adult live ids into
                    // AdultIds before the player is opened.
                    DataRepository.getInstance().updateChannelHistory(channel.getName(), true, null);
                    AdultIds.setLiveIds(liveTvFragment.prefs.getAdultLiveIds());
                    ArrayList categories = MyApp.liveCategories;
                    int categoryIndex;
                    // In M3U mode, the category is found by name, ignoring case, taking the first
                    // match. Otherwise it is found by id, and the loop keeps the last match. Index
                    // 0 is used when nothing matches. For example, categories [A, B, C] and a
                    // channel category name "b" give index 1.
                    if (liveTvFragment.prefs.isM3u()) {
                        String categoryName = channel.getCategory_name();
                        categoryIndex = 0;
                        for (int i = 0; i < categories.size(); i++) {
                            if (((CategoryModel) categories.get(i)).getName().equalsIgnoreCase(categoryName)) {
                                categoryIndex = i;
                                break;
                            }
                        }
                    } else {
                        String categoryId = channel.getCategory_id();
                        categoryIndex = 0;
                        for (int i = 0; i < categories.size(); i++) {
                            if (((CategoryModel) categories.get(i)).getId().equalsIgnoreCase(categoryId)) {
                                categoryIndex = i;
                            }
                        }
                    }
                    DataRepository repository = DataRepository.getInstance();
                    CategoryModel category = (CategoryModel) categories.get(categoryIndex);
                    boolean useCategoryNames = liveTvFragment.prefs.isM3u();
                    SharedPreferences sharedPreferences = liveTvFragment.prefs.prefs;
                    // The channel list is rebuilt with the same category, empty filter and saved
                    // live_order (0 when no preferences exist) the player will use, so channelIndex
                    // indexes the list the player shows.
                    RealmResults channels = repository.getLiveChannels(category, "", useCategoryNames,
                            sharedPreferences != null ? sharedPreferences.getInt("live_order", 0) : 0, false);
                    // First channel with the same name, ignoring case, in the rebuilt list; 0 when
                    // none matches.
                    int channelIndex = 0;
                    for (int i = 0; i < channels.size(); i++) {
                        if (channel.getName().equalsIgnoreCase(((EPGChannel) channels.get(i)).getName())) {
                            channelIndex = i;
                            break;
                        }
                    }
                    // Category index, channel index and the channel's number are saved to Session
                    // before the tab switch; parseInt requires getNum to hold a plain integer.
                    liveTvFragment.prefs.setCategoryIndex(categoryIndex);
                    liveTvFragment.prefs.setChannelIndex(channelIndex);
                    liveTvFragment.prefs.setChannelNumber(Integer.parseInt(channel.getNum()));
                    if (liveTvFragment.host != null) {
                        // TV devices get app.tv.LiveTvFragment and others PlayerFragment, both
                        // opened full screen under the "live_tv" tag; nothing is opened without a
                        // host.
                        BaseLiveTvFragment player = AppConfig.isTv() ? new app.tv.LiveTvFragment() : new PlayerFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("tag", "live_tv");
                        bundle.putBoolean("is_full", true);
                        player.setArguments(bundle);
                        ((MainActivity) liveTvFragment.host).switchTab("live_tv", player);
                    }
                    // Blocks focus in all three rows once the player has been requested, as
                    // openMovie does.
                    liveTvFragment.binding.liveList.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
                    liveTvFragment.binding.seriesList.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
                    liveTvFragment.binding.movieList.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
                    return;
                }
                // Focus only: remembers the position so restoreFocus can restore it, and
                // tells the host whether the first item is selected.
                liveTvFragment.rowPositions[0] = position;
                liveTvFragment.activeRow = 0;
                if (liveTvFragment.host != null) {
                    ((MainActivity) liveTvFragment.host).hasSubmenu = position.intValue() == 0;
                }
                ScrollView scrollView = liveTvFragment.binding.detailScroll;
                // Scrolls the outer detail view back to the top, keeping its horizontal offset.
                scrollView.smoothScrollTo(scrollView.getScrollX(), 0);
                return;
            }
            case 1: {
                // For the movie row, item is a MovieModel and value its position.
                MovieModel movieModel = (MovieModel) item;
                Integer position = (Integer) value;
                LiveTvFragment liveTvFragment = this.fragment;
                if (clicked) {
                    String categoryName = movieModel.getCategory_name();
                    String categoryId = movieModel.getCategory_id();
                    // adult categories are opened only after the PIN dialog
                    boolean isAdult = true;
                    if (liveTvFragment.prefs.isM3u()) {
                        // With category names, a movie counts as adult when its category name
                        // holds one of these substrings; the match ignores case. With ids,
                        // membership in AdultIds.vodAdultCategoryIds decides.
                        categoryName = categoryName.toLowerCase();
                        if (!categoryName.contains("xxx") && !categoryName.contains("porn")
                                && !categoryName.contains("adult")) {
                            isAdult = false;
                        }
                    } else {
                        // isAdult starts as true, so in M3U mode it is false only when none of the
                        // substrings match; in id mode it is set directly from the set.
                        isAdult = AdultIds.vodAdultCategoryIds.contains(categoryId);
                    }
                    if (isAdult) {
                        // When a dialog tagged fragment_lock already exists, it is passed to
                        // FragmentHelper.removeExisting and no new dialog is shown on this click.
                        FragmentManager fragmentManager = liveTvFragment.getParentFragmentManager();
                        FragmentTransaction transaction = fragmentManager.beginTransaction();
                        Fragment existingDialog = fragmentManager.findFragmentByTag("fragment_lock");
                        if (existingDialog != null) {
                            FragmentHelper.removeExisting(transaction, existingDialog, null, false);
                        } else {
                            // The dialog gets the saved PIN; only onConfirm acts, opening the
                            // movie, while cancel and reset leave the screen unchanged.
                            PinDialogFragment pinDialog = PinDialogFragment.newInstance(liveTvFragment.prefs.getPin());
                            pinDialog.callback = new DialogActions() {
                                @Override
                                public void onConfirm() {
                                    liveTvFragment.openMovie(movieModel);
                                }

                                @Override
                                public void onCancel() {
                                }

                                @Override
                                public void onReset() {
                                }
                            };
                            pinDialog.show(fragmentManager, "fragment_lock");
                        }
                    } else {
                        // Movies not counted as adult open without a PIN.
                        liveTvFragment.openMovie(movieModel);
                    }
                } else {
                    // Focus on a movie records the position and scrolls the detail view up by one
                    // scroll_step from its current offset. For example, with scrollY 300 and a
                    // step of 100 it scrolls to 200.
                    liveTvFragment.rowPositions[1] = position;
                    liveTvFragment.activeRow = 1;
                    if (liveTvFragment.host != null) {
                        ((MainActivity) liveTvFragment.host).hasSubmenu = position.intValue() == 0;
                    }
                    ScrollView scrollView = liveTvFragment.binding.detailScroll;
                    scrollView.smoothScrollTo(scrollView.getScrollX(), liveTvFragment.binding.detailScroll.getScrollY() - liveTvFragment.getResources().getDimensionPixelSize(R.dimen.scroll_step));
                }
                return;
            }
            default: {
                // Any row other than 0 or 1 is handled as series, so item must be a SeriesModel.
                SeriesModel seriesModel = (SeriesModel) item;
                Integer position = (Integer) value;
                LiveTvFragment liveTvFragment = this.fragment;
                if (clicked) {
                    // Series details open like openMovie, with the category name chosen the same
                    // way; no adult check is made for series.
                    SeriesDetailsFragment detailsFragment = SeriesDetailsFragment.newInstance(seriesModel.getName(), seriesModel.getSeries_id(),
                            liveTvFragment.prefs.isM3u() ? seriesModel.getCategory_name() : ChannelCatalog.getSeriesCategoryName(seriesModel.getCategory_id()));
                    FragmentManager fragmentManager = liveTvFragment.getParentFragmentManager();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.replace(R.id.content_wrapper, detailsFragment, null);
                    transaction.addToBackStack(null);
                    transaction.commit();
                    liveTvFragment.binding.liveList.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
                    liveTvFragment.binding.seriesList.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
                    liveTvFragment.binding.movieList.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
                } else {
                    // Focus on a series records the position and hasSubmenu, but does not scroll.
                    liveTvFragment.rowPositions[2] = position;
                    liveTvFragment.activeRow = 2;
                    if (liveTvFragment.host != null) {
                        ((MainActivity) liveTvFragment.host).hasSubmenu = position.intValue() == 0;
                    }
                }
                return;
            }
        }
    }
}
