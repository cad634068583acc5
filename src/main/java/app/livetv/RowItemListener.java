package app.livetv;

import presenter.CategoryPresenter;

import app.repository.DataRepository;

import android.content.SharedPreferences;
import android.os.Bundle;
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
 * Adapter callback shared by the three rows of the live TV screen; switching_field picks how obj
 * and obj2 are cast, so it must match the adapter it is attached to.
 */
public final class RowItemListener implements CategoryPresenter {
    // 0 = live channel row, 1 = movie row, anything else = series row
    public final int switching_field;
    public final LiveTvFragment fragment;

    public RowItemListener(LiveTvFragment liveTvFragment, int i) {
        this.switching_field = i;
        this.fragment = liveTvFragment;
    }

    @Override
    public final void onResult(Object obj, Object obj2, Boolean bool) {
        onItemAction(obj, obj2, bool);
    }

    public final void onItemAction(Object obj, Object obj2, Boolean bool) {
        switch (switching_field) {
            case 0: {
                EPGChannel ePGChannel = (EPGChannel) obj;
                Integer position = (Integer) obj2;
                LiveTvFragment liveTvFragment2 = this.fragment;
                if (bool) {
                    // Marks the channel through the repository before resolving where it sits, so
                    // the stored positions below point at the clicked channel.
                    DataRepository.getInstance().updateChannelHistory(ePGChannel.getName(), true, null);
                    AdultIds.parse(liveTvFragment2.prefs.getAdultCategoryIds());
                    ArrayList arrayList = MyApp.liveCategories;
                    int intValue;
                    // Category lookup by name stops at the first case-insensitive match; when
                    // nothing matches, index 0 is used, and an empty liveCategories list fails on
                    // the get below.
                    if (liveTvFragment2.prefs.useCategoryNames()) {
                        String category_name = ePGChannel.getCategory_name();
                        intValue = 0;
                        for (int i3 = 0; i3 < arrayList.size(); i3++) {
                            if (((CategoryModel) arrayList.get(i3)).getName().equalsIgnoreCase(category_name)) {
                                intValue = i3;
                                break;
                            }
                        }
                    } else {
                        String category_id = ePGChannel.getCategory_id();
                        intValue = 0;
                        // Without a break, the last matching id wins, unlike the name lookup
                        // above, which keeps the first.
                        for (int i3 = 0; i3 < arrayList.size(); i3++) {
                            if (((CategoryModel) arrayList.get(i3)).getId().equalsIgnoreCase(category_id)) {
                                intValue = i3;
                            }
                        }
                    }
                    DataRepository repository = DataRepository.getInstance();
                    CategoryModel category = (CategoryModel) arrayList.get(intValue);
                    boolean useCategoryNames = liveTvFragment2.prefs.useCategoryNames();
                    SharedPreferences sharedPreferences = liveTvFragment2.prefs.sharedPreferences;
                    // The channel list is rebuilt with the same category, empty filter and saved
                    // live_order (0 when no preferences exist) the player will use, so i5 indexes
                    // the list the player shows.
                    RealmResults k = repository.getLiveChannels(category, "", useCategoryNames,
                            sharedPreferences != null ? sharedPreferences.getInt("live_order", 0) : 0, false);
                    int i5 = 0;
                    // Channel names are matched case-insensitively; with no match the player
                    // starts at channel 0 of the category.
                    for (int i3 = 0; i3 < k.size(); i3++) {
                        if (ePGChannel.getName().equalsIgnoreCase(((EPGChannel) k.get(i3)).getName())) {
                            i5 = i3;
                            break;
                        }
                    }
                    liveTvFragment2.prefs.setLiveCategoryPosition(intValue);
                    liveTvFragment2.prefs.setLiveChannelPosition(i5);
                    // A channel number that is not a plain integer throws NumberFormatException
                    // here, after the category and channel positions are already saved.
                    liveTvFragment2.prefs.setLiveChannelNumber(Integer.parseInt(ePGChannel.getNum()));
                    // The player is only opened while the fragment is attached to a HostActivity;
                    // the positions are saved either way.
                    if (liveTvFragment2.host != null) {
                        BaseLiveTvFragment player = AppConfig.isTv() ? new app.tv.LiveTvFragment() : new PlayerFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("tag", "live_tv");
                        bundle.putBoolean("is_full", true);
                        player.setArguments(bundle);
                        ((MainActivity) liveTvFragment2.host).switchTab("live_tv", player);
                    }
                    // Blocks focus on all three grids so D-pad input does not land on this screen
                    // while the player covers it.
                    liveTvFragment2.binding.liveList.setDescendantFocusability(393216);
                    liveTvFragment2.binding.seriesList.setDescendantFocusability(393216);
                    liveTvFragment2.binding.movieList.setDescendantFocusability(393216);
                    return;
                }
                // Focus only: remembers the position so isKeyHandlingEnabled can restore it, and
                // tells the host whether the first item is selected.
                int intValue = position;
                liveTvFragment2.rowPositions[0] = intValue;
                liveTvFragment2.activeRow = 0;
                if (liveTvFragment2.host != null) {
                    ((MainActivity) liveTvFragment2.host).hasSubmenu = position.intValue() == 0;
                }
                ScrollView scrollView2 = liveTvFragment2.binding.detailScroll;
                // The live row is the top row, so the detail view scrolls to its top.
                scrollView2.smoothScrollTo(scrollView2.getScrollX(), 0);
                return;
            }
            case 1: {
                MovieModel movieModel = (MovieModel) obj;
                Integer position = (Integer) obj2;
                LiveTvFragment liveTvFragment = this.fragment;
                if (bool) {
                    String category_name = movieModel.getCategory_name();
                    String category_id = movieModel.getCategory_id();
                    // adult categories are opened only after the PIN dialog
                    boolean x = true;
                    if (liveTvFragment.prefs.useCategoryNames()) {
                        // With category names, a movie counts as adult when its category name
                        // holds one of these substrings; the match ignores case. With ids,
                        // membership in AdultIds.vodAdultCategoryIds decides.
                        category_name = category_name.toLowerCase();
                        if (!category_name.contains("xxx") && !category_name.contains("porn")
                                && !category_name.contains("adult")) {
                            x = false;
                        }
                    } else {
                        x = AdultIds.vodAdultCategoryIds.contains(category_id);
                    }
                    if (x) {
                        FragmentManager qVar = liveTvFragment.getParentFragmentManager();
                        FragmentTransaction beginTransactionNow = qVar.beginTransaction();
                        // Reuses a lock dialog that is already shown instead of stacking a second
                        // one under the same tag.
                        Fragment B = qVar.findFragmentByTag("fragment_lock");
                        if (B != null) {
                            FragmentHelper.commit(beginTransactionNow, B, null, false);
                        } else {
                            PinDialogFragment newInstance2 = PinDialogFragment.newInstance(liveTvFragment.prefs.getPin());
                            // The PIN dialog's callback carries the movie, so the movie can open
                            // once the PIN is accepted.
                            newInstance2.callback = new DialogActions() {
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
                            newInstance2.show(qVar, "fragment_lock");
                        }
                    } else {
                        liveTvFragment.openMovie(movieModel);
                    }
                } else {
                    int intValue = position;
                    liveTvFragment.rowPositions[1] = intValue;
                    liveTvFragment.activeRow = 1;
                    if (liveTvFragment.host != null) {
                        ((MainActivity) liveTvFragment.host).hasSubmenu = position.intValue() == 0;
                    }
                    ScrollView scrollView = liveTvFragment.binding.detailScroll;
                    // Scrolls up from the current offset by this fixed amount rather than to an
                    // absolute position.
                    scrollView.smoothScrollTo(scrollView.getScrollX(), liveTvFragment.binding.detailScroll.getScrollY() - liveTvFragment.getResources().getDimensionPixelSize(R.dimen.scroll_step));
                }
                return;
            }
            default: {
                SeriesModel seriesModel = (SeriesModel) obj;
                Integer position = (Integer) obj2;
                LiveTvFragment liveTvFragment = this.fragment;
                if (bool) {
                    // Series open straight into details with no PIN check; the category label
                    // comes from the model name or is looked up by id, following the same
                    // preference.
                    SeriesDetailsFragment newInstance = SeriesDetailsFragment.newInstance(seriesModel.getName(), seriesModel.getSeries_id(),
                            liveTvFragment.prefs.useCategoryNames() ? seriesModel.getCategory_name() : ChannelCatalog.getSeriesCategoryName(seriesModel.getCategory_id()));
                    FragmentManager l = liveTvFragment.getParentFragmentManager();
                    FragmentTransaction transaction = l.beginTransaction();
                    transaction.replace(R.id.content_wrapper, newInstance, null);
                    // Added to the back stack so Back returns to this screen.
                    transaction.addToBackStack(null);
                    transaction.commit();
                    liveTvFragment.binding.liveList.setDescendantFocusability(393216);
                    liveTvFragment.binding.seriesList.setDescendantFocusability(393216);
                    liveTvFragment.binding.movieList.setDescendantFocusability(393216);
                } else {
                    int intValue = position;
                    liveTvFragment.rowPositions[2] = intValue;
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
