/*
 * Routes item click and focus events from the app's lists and grids to the screen that owns them,
 * with one listener per screen chosen by kind and the owning object held as target. onResult casts
 * item, value and target to the types its kind expects, so a kind paired with the wrong target
 * fails with ClassCastException. Clicks open dialogs, launch activities or switch categories,
 * playlists and episodes, while focus changes record the focused position and often set
 * MainActivity.hasSubmenu. Settings dialogs get SelectionCallback instances whose kind decides
 * which setting is written, and kind 6 builds the PlaylistMenuTarget that kind 1 later unpacks.
 */
package app.settings;

import presenter.ItemSelectCallback;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.adapter.FragmentHelper;
import app.adapter.PosterGridAdapter;

import iptv.smartplayer.onlinetv.app.MyApp;
import iptv.smartplayer.onlinetv.models.AppInfoModel;
import iptv.smartplayer.onlinetv.models.CastModel;
import iptv.smartplayer.onlinetv.models.CategoryModel;
import iptv.smartplayer.onlinetv.models.EPGChannel;
import iptv.smartplayer.onlinetv.models.EpisodeModel;
import iptv.smartplayer.onlinetv.pages.MainActivity;
import iptv.smartplayer.onlinetv.pages.movie.MovieCreditActivity;
import iptv.smartplayer.onlinetv.pages.playlist.PlaylistActivity;
import iptv.smartplayer.onlinetv.pages.series.SeriesPlayerActivity;

import app.sync.AdultIds;
import app.sync.HostActivity;
import app.sync.OptionItem;

import java.util.ArrayList;
import java.util.List;

import app.data.AppConfig;
import app.data.Session;

import app.ui.ActionMenuDialog;
import app.ui.PlaylistMenuTarget;
import app.ui.AddPlaylistDialog;
import app.ui.ParentControlFragment;
import app.ui.SubtitleSettingsFragment;
import app.ui.AppUpdateDialog;
import app.ui.ConfirmDialog;
import app.ui.LanguageDialogFragment;
import app.ui.PinDialogFragment;
import app.ui.SelectionDialog;
import app.ui.ItemPickerDialogFragment;

import app.tv.BaseLiveTvFragment;

import app.series.SeriesListFragment;
import app.series.SeriesPlayerHideRunnable;

import app.movie.player.MovieInfoFragment;
import app.movie.player.MovieListFragment;

import app.playlist.PlaylistRequestAction;

import app.callback.LockCallback;


import app.repository.DataRepository;

import util.ChannelCatalog;

import app.menu.CheckableItem;

public final class CategorySelectListener implements ItemSelectCallback {
    // kind picks the screen whose item clicks (clicked == true) and focus changes (clicked == false) are handled
    public final int kind;
    /**
     * The owning screen or dialog; its concrete type depends on kind and is only checked when
     * onResult casts it.
     */
    public final Object target;

    /**
     * Stores both values without checking them, so a mismatched pair surfaces only on the first
     * callback.
     */
    public CategorySelectListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onResult(Object item, Object value, Boolean clicked) {
        // Scan cursor used only by kind 3's channel search; declaring it here means it starts at 0
        // on every call.
        int index = 0;
        // Stays true unless kind 0's update check finds nothing new, and is then handed to
        // AppUpdateDialog.isUpdate.
        boolean updateAvailable = true;
        switch (this.kind) {
            case 0:
                OptionItem option = (OptionItem) item;
                Integer position = (Integer) value;
                SettingsFragment settingsFragment = (SettingsFragment) target;
                // The position is stored on both click and focus, so the fragment always knows the
                // last option touched.
                settingsFragment.selectedIndex = position;
                if (clicked) {
                    // Options are matched by their localized title from MyApp.strings, so the
                    // branches follow the current language strings; a title that matches no branch
                    // does nothing.
                    if (option.title.equals(MyApp.strings.getAdd_playlist())) {
                        FragmentManager fragmentManager = settingsFragment.getParentFragmentManager();
                        FragmentTransaction transaction = fragmentManager.beginTransaction();
                        // Toggle pattern used for every dialog in this method: if a fragment
                        // already carries the tag, it is passed to FragmentHelper.removeExisting
                        // with a fresh transaction instead of a second copy being shown; only a
                        // free tag leads to a new dialog.
                        Fragment existing = fragmentManager.findFragmentByTag("fragment_add");
                        if (existing == null) {
                            ControllerCallback callback = new ControllerCallback(settingsFragment);
                            AddPlaylistDialog dialog = new AddPlaylistDialog();
                            dialog.callback = callback;
                            // -1 is the same value kind 6 passes to openPlaylistEditor for its add
                            // entry.
                            dialog.editIndex = -1;
                            // The fragment keeps a reference to the dialog, and ControllerCallback
                            // wraps the fragment as the dialog's callback.
                            settingsFragment.addPlaylistDialog = dialog;
                            dialog.show(fragmentManager, "fragment_add");
                        } else {
                            FragmentHelper.removeExisting(transaction, existing, null, false);
                        }
                    } else if (option.title.equals(MyApp.strings.getParent_control())) {
                        FragmentManager fragmentManager = settingsFragment.getParentFragmentManager();
                        FragmentTransaction transaction = fragmentManager.beginTransaction();
                        Fragment existing = fragmentManager.findFragmentByTag("fragment_parent");
                        if (existing == null) {
                            new ParentControlFragment().show(fragmentManager, "fragment_parent");
                        } else {
                            FragmentHelper.removeExisting(transaction, existing, null, false);
                        }
                    } else {
                        if (option.title.equals(MyApp.strings.getChange_playlist())) {
                            Intent intent = new Intent(settingsFragment.getContext(), PlaylistActivity.class);
                            // An existing PlaylistActivity is brought to the front instead of
                            // stacking a new copy.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            // Kind 1 checks playlistActivity.isHome to finish the activity rather
                            // than reconnect when the current playlist is picked again.
                            intent.putExtra("is_home", true);
                            settingsFragment.startActivity(intent);
                        } else if (option.title.equals(MyApp.strings.getChange_language())) {
                            Session session = Session.getInstance();
                            // With no preferences the code stays "", which matches no entry and so
                            // takes the English fallback below.
                            SharedPreferences languagePrefs = session.prefs;
                            String languageCode = "";
                            if (languagePrefs != null) {
                                languageCode = languagePrefs.getString("language_code", "");
                            }
                            int selectedIndex = 0;
                            List languageCodes = AdultIds.languageCodes;
                            int codeIndex = 0;
                            // Example: codes ["en","fr"] and saved "FR" match at 1 ignoring case,
                            // so selectedIndex is 1. Saved "" matches nothing, the language is
                            // reset to "en", and the inner loop finds "en" at 0. With no "en"
                            // entry, or an empty list, selectedIndex ends at 0.
                            while (true) {
                                if (codeIndex >= languageCodes.size()) {
                                    // Saved language is unknown: fall back to English
                                    session.setLanguage("en");
                                    while (true) {
                                        if (selectedIndex >= languageCodes.size()) {
                                            selectedIndex = 0;
                                            break;
                                        } else if ("en".equalsIgnoreCase((String) languageCodes.get(selectedIndex))) {
                                            break;
                                        } else {
                                            selectedIndex++;
                                        }
                                    }
                                    break;
                                } else {
                                    if (languageCode.equalsIgnoreCase((String) languageCodes.get(codeIndex))) {
                                        selectedIndex = codeIndex;
                                        break;
                                    }
                                    codeIndex++;
                                }
                            }
                            FragmentManager fragmentManager = settingsFragment.getParentFragmentManager();
                            FragmentTransaction transaction = fragmentManager.beginTransaction();
                            Fragment existing = fragmentManager.findFragmentByTag("fragment_language");
                            if (existing != null) {
                                FragmentHelper.removeExisting(transaction, existing, null, false);
                            } else {
                                // selectedIndex was found in languageCodes but is applied to
                                // languageNames, so both lists must keep the same order.
                                List languageNames = AdultIds.languageNames;
                                // The chosen row reaches SelectionCallback with kind 6.
                                SelectionCallback selectionCallback = new SelectionCallback(settingsFragment, 6);
                                LanguageDialogFragment languageDialogFragment = new LanguageDialogFragment();
                                languageDialogFragment.languages = languageNames;
                                languageDialogFragment.selectedIndex = selectedIndex;
                                languageDialogFragment.host = selectionCallback;
                                languageDialogFragment.show(fragmentManager, "fragment_language");
                            }
                        } else {
                            if (option.title.equals(MyApp.strings.getHide_live_category())) {
                                // The argument picks the category group: 0 for live, 1 for VOD, 2
                                // for series.
                                settingsFragment.showHideCategoryDialog(0);
                            } else if (option.title.equals(MyApp.strings.getHide_vod_category())) {
                                settingsFragment.showHideCategoryDialog(1);
                            } else {
                                if (option.title.equals(MyApp.strings.getHide_series_category())) {
                                    settingsFragment.showHideCategoryDialog(2);
                                } else if (option.title.equals(MyApp.strings.getClear_history_channels())) {
                                    // A clear-history dialog opens only when there is something to
                                    // clear; an empty list just shows a toast. Recent channels
                                    // come from DataRepository, while the movie and series resume
                                    // lists come from the session.
                                    if (!DataRepository.getInstance().getRecentChannels().isEmpty()) {
                                        settingsFragment.showClearHistoryDialog(0);
                                    } else {
                                        Toast.makeText(settingsFragment.getContext(), MyApp.strings.getNo_recently_channels(), Toast.LENGTH_SHORT).show();
                                    }
                                } else if (option.title.equals(MyApp.strings.getClear_history_movies())) {
                                    if (!settingsFragment.session.getResumeMovies().isEmpty()) {
                                        settingsFragment.showClearHistoryDialog(1);
                                    } else {
                                        Toast.makeText(settingsFragment.getContext(), MyApp.strings.getNo_recently_movies(), Toast.LENGTH_SHORT).show();
                                    }
                                } else if (option.title.equals(MyApp.strings.getClear_history_series())) {
                                    if (!settingsFragment.session.getResumeSeries().isEmpty()) {
                                        settingsFragment.showClearHistoryDialog(2);
                                    } else {
                                        Toast.makeText(settingsFragment.getContext(), MyApp.strings.getNo_recently_series(), Toast.LENGTH_SHORT).show();
                                    }
                                } else if (option.title.equals(MyApp.strings.getLive_sort())) {
                                    SharedPreferences prefs = settingsFragment.session.prefs;
                                    // The stored live_order is the preselected row, so rows 0, 1
                                    // and 2 stand for default, A–Z and Z–A; SelectionCallback kind
                                    // 5 writes the chosen row back to live_order.
                                    int selected = prefs != null ? prefs.getInt("live_order", 0) : 0;
                                    ArrayList items = new ArrayList();
                                    items.add(MyApp.strings.getString_default());
                                    items.add(MyApp.strings.getSort_a_z());
                                    items.add(MyApp.strings.getSort_z_a());
                                    FragmentManager fragmentManager = settingsFragment.getParentFragmentManager();
                                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                                    Fragment existing = fragmentManager.findFragmentByTag("fragment_live_sort");
                                    if (existing == null) {
                                        ItemPickerDialogFragment.newInstance(items, selected, MyApp.strings.getLive_sort(), new SelectionCallback(settingsFragment, 5)).show(fragmentManager, "fragment_live_sort");
                                    } else {
                                        FragmentHelper.removeExisting(transaction, existing, null, false);
                                    }
                                } else if (option.title.equals(MyApp.strings.getLive_stream_format())) {
                                    SharedPreferences prefs = settingsFragment.session.prefs;
                                    String format = prefs != null ? prefs.getString("live_stream_format", "ts") : "ts";
                                    // Example: a stored "ts" or "TS" preselects row 0; any other
                                    // value, such as "m3u8", preselects row 1. SelectionCallback
                                    // kind 1 maps the choice back to these strings.
                                    int selected = format.equalsIgnoreCase("ts") ? 0 : 1;
                                    ArrayList items = new ArrayList();
                                    items.add("MPEG(ts)");
                                    items.add("HLS(m3u8)");
                                    FragmentManager fragmentManager = settingsFragment.getParentFragmentManager();
                                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                                    Fragment existing = fragmentManager.findFragmentByTag("fragment_live_format");
                                    if (existing == null) {
                                        ItemPickerDialogFragment.newInstance(items, selected, MyApp.strings.getLive_stream_format(), new SelectionCallback(settingsFragment, 1)).show(fragmentManager, "fragment_live_format");
                                    } else {
                                        FragmentHelper.removeExisting(transaction, existing, null, false);
                                    }
                                } else if (option.title.equals(MyApp.strings.getExternal_player())) {
                                    SharedPreferences prefs = settingsFragment.session.prefs;
                                    // The stored external_player int is a row index into default,
                                    // VLC and MX; SelectionCallback kind 2 writes the chosen row
                                    // back unchanged.
                                    int selected = prefs != null ? prefs.getInt("external_player", 0) : 0;
                                    ArrayList items = new ArrayList();
                                    items.add(MyApp.strings.getString_default());
                                    items.add(MyApp.strings.getVlc_player());
                                    items.add(MyApp.strings.getMx_player());
                                    FragmentManager fragmentManager = settingsFragment.getParentFragmentManager();
                                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                                    Fragment existing = fragmentManager.findFragmentByTag("fragment_external_player");
                                    if (existing == null) {
                                        String dialogTitle = MyApp.strings.getExternal_player();
                                        SelectionCallback selectionCallback = new SelectionCallback(settingsFragment, 2);
                                        // This picker is built by setting SelectionDialog fields
                                        // directly rather than through a factory method.
                                        SelectionDialog selectionDialog = new SelectionDialog();
                                        selectionDialog.items = items;
                                        selectionDialog.selectedPos = selected;
                                        selectionDialog.listener = selectionCallback;
                                        selectionDialog.title = dialogTitle;
                                        selectionDialog.show(fragmentManager, "fragment_external_player");
                                    } else {
                                        FragmentHelper.removeExisting(transaction, existing, null, false);
                                    }
                                } else if (option.title.equals(MyApp.strings.getAutomatic())) {
                                    // The session's update interval is the preselected row among
                                    // every time, every day and every two days; SelectionCallback
                                    // kind 4 stores the choice under update_period.
                                    int selected = settingsFragment.session.getUpdateInterval();
                                    ArrayList items = new ArrayList();
                                    items.add(MyApp.strings.getAuto_update_everytime());
                                    items.add(MyApp.strings.getAuto_update_everyday());
                                    items.add(MyApp.strings.getAuto_update_2day());
                                    FragmentManager fragmentManager = settingsFragment.getParentFragmentManager();
                                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                                    Fragment existing = fragmentManager.findFragmentByTag("fragment_automation");
                                    if (existing == null) {
                                        String dialogTitle = MyApp.strings.getAutomatic();
                                        SelectionCallback selectionCallback = new SelectionCallback(settingsFragment, 4);
                                        SelectionDialog selectionDialog = new SelectionDialog();
                                        selectionDialog.items = items;
                                        selectionDialog.selectedPos = selected;
                                        selectionDialog.listener = selectionCallback;
                                        selectionDialog.title = dialogTitle;
                                        selectionDialog.show(fragmentManager, "fragment_automation");
                                    } else {
                                        FragmentHelper.removeExisting(transaction, existing, null, false);
                                    }
                                } else if (option.title.equals(MyApp.strings.getTime_format())) {
                                    SharedPreferences prefs = settingsFragment.session.prefs;
                                    // Row 0 is the 12-hour format and row 1 the 24-hour format,
                                    // matching the int that SelectionCallback kind 3 stores in
                                    // time_format.
                                    int selected = prefs != null ? prefs.getInt("time_format", 0) : 0;
                                    ArrayList items = new ArrayList();
                                    items.add(MyApp.strings.get_12_hour_format());
                                    items.add(MyApp.strings.get_24_hour_format());
                                    FragmentManager fragmentManager = settingsFragment.getParentFragmentManager();
                                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                                    Fragment existing = fragmentManager.findFragmentByTag("fragment_time_format");
                                    if (existing == null) {
                                        ItemPickerDialogFragment.newInstance(items, selected, MyApp.strings.getTime_format(), new SelectionCallback(settingsFragment, 3)).show(fragmentManager, "fragment_time_format");
                                    } else {
                                        FragmentHelper.removeExisting(transaction, existing, null, false);
                                    }
                                } else if (option.title.equals(MyApp.strings.getSubtitle_settings())) {
                                    FragmentManager fragmentManager = settingsFragment.getParentFragmentManager();
                                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                                    Fragment existing = fragmentManager.findFragmentByTag("fragment_subtitle_setting");
                                    if (existing == null) {
                                        new SubtitleSettingsFragment().show(fragmentManager, "fragment_subtitle_setting");
                                    } else {
                                        FragmentHelper.removeExisting(transaction, existing, null, false);
                                    }
                                } else if (option.title.equals(MyApp.strings.getSelect_device_type())) {
                                    // TV mode preselects row 0 and otherwise row 1; Amazon devices
                                    // are offered only the TV row. SelectionCallback's default
                                    // branch turns row 0 into "amazon" or "tv" and any other row
                                    // into "mobile".
                                    int selected = AppConfig.isTv() ? 0 : 1;
                                    ArrayList items = new ArrayList();
                                    items.add("TV");
                                    if (!ChannelCatalog.isAmazonDevice()) {
                                        items.add("Mobile");
                                    }
                                    FragmentManager fragmentManager = settingsFragment.getParentFragmentManager();
                                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                                    Fragment existing = fragmentManager.findFragmentByTag("fragment_device_type");
                                    if (existing == null) {
                                        ItemPickerDialogFragment.newInstance(items, selected, MyApp.strings.getSelect_device_type(), new SelectionCallback(settingsFragment, 7)).show(fragmentManager, "fragment_device_type");
                                    } else {
                                        FragmentHelper.removeExisting(transaction, existing, null, false);
                                    }
                                } else if (option.title.equals(MyApp.strings.getUpdate_now())) {
                                    // App info is reloaded and an update check started before the
                                    // availability test reads settingsFragment.appInfo.
                                    MyApp.loadAppInfo();
                                    MyApp.instance.checkUpdate();
                                    String message;
                                    String positiveText;
                                    String negativeText;
                                    // The test picks the message, the button texts and isUpdate
                                    // together: update and skip when a newer build is reported, ok
                                    // and cancel when it is not.
                                    if (ChannelCatalog.isUpdateAvailable(settingsFragment.appInfo)) {
                                        message = MyApp.strings.getNew_software_update_available();
                                        positiveText = MyApp.strings.getUpdate_now();
                                        negativeText = MyApp.strings.getSkip();
                                    } else {
                                        message = MyApp.strings.getApp_is_up_to_date();
                                        positiveText = MyApp.strings.getOk();
                                        negativeText = MyApp.strings.getCancel();
                                        updateAvailable = false;
                                    }
                                    FragmentManager fragmentManager = settingsFragment.getParentFragmentManager();
                                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                                    Fragment existing = fragmentManager.findFragmentByTag("fragment_update");
                                    if (existing != null) {
                                        FragmentHelper.removeExisting(transaction, existing, null, false);
                                    } else {
                                        AppUpdateDialog appUpdateDialog = new AppUpdateDialog();
                                        appUpdateDialog.title = message;
                                        appUpdateDialog.isUpdate = updateAvailable;
                                        appUpdateDialog.okButtonText = positiveText;
                                        appUpdateDialog.cancelButtonText = negativeText;
                                        // This callback carries kind 8.
                                        appUpdateDialog.callback = new SelectionCallback(settingsFragment, 8);
                                        appUpdateDialog.show(fragmentManager, "fragment_update");
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // Focus branch. Example: positions 0, 3 and 6 set hasSubmenu to true; 1, 2, 4
                    // and 5 set it to false. The host is cast to MainActivity whenever it is
                    // present.
                    HostActivity hostActivity = settingsFragment.activityListener;
                    if (hostActivity != null) {
                        // Options sit in rows of three; only the first column may move focus to the menu
                        ((MainActivity) hostActivity).hasSubmenu = position.intValue() % 3 == 0;
                    }
                }
                return;
            case 1:
                OptionItem menuOption = (OptionItem) item;
                Integer action = (Integer) value;
                ActionMenuDialog actionMenuDialog = (ActionMenuDialog) target;
                PlaylistMenuTarget playlistTarget = actionMenuDialog.listener;
                // Action rows: 0 connects, 1 edits, 2 deletes; any other index does nothing but
                // still dismisses the menu.
                int actionIndex = action;
                // The target holds the activity, the index and the playlist that were passed to
                // its constructor in case 6.
                PlaylistActivity playlistActivity = playlistTarget.activity;
                int playlistIndex = playlistTarget.index;
                AppInfoModel.UrlModel playlist = playlistTarget.playlist;
                if (actionIndex == 0) {
                    // Picking the playlist already in use from the home screen just finishes the
                    // activity without reconnecting; otherwise the index is updated before
                    // connectPlaylist runs.
                    if (playlistActivity.isHome && playlistActivity.currentPlaylistIndex == playlistIndex) {
                        playlistActivity.finish();
                    } else {
                        playlistActivity.currentPlaylistIndex = playlistIndex;
                        playlistActivity.connectPlaylist(playlist);
                    }
                } else if (actionIndex != 1) {
                    if (actionIndex == 2) {
                        FragmentManager fragmentManager = playlistActivity.getSupportFragmentManager();
                        FragmentTransaction transaction = fragmentManager.beginTransaction();
                        Fragment existing = fragmentManager.findFragmentByTag("fragment_delete");
                        if (existing != null) {
                            FragmentHelper.removeExisting(transaction, existing, null, false);
                        } else {
                            String title = MyApp.strings.getDelete_playlist() + "?";
                            String question = MyApp.strings.getWant_delete_playlist();
                            String yesText = MyApp.strings.getStr_yes();
                            String noText = MyApp.strings.getNo();
                            ConfirmDialog confirmDialog = ConfirmDialog.newInstance(title, question, yesText, noText);
                            // The confirm callback gets the activity, the dialog, the playlist and
                            // its index.
                            confirmDialog.callback = new PlaylistRequestAction(playlistActivity, confirmDialog, playlist, playlistIndex);
                            confirmDialog.show(fragmentManager, "fragment_delete");
                        }
                    }
                } else if (String.valueOf(playlist.getIs_protected()).equalsIgnoreCase("1")) {
                    Toast.makeText(playlistActivity, MyApp.strings.getPlaylist_protected(), Toast.LENGTH_SHORT).show();
                } else {
                    playlistActivity.openPlaylistEditor(playlistIndex);
                }
                // Runs after every action index, including unknown ones, so the menu always
                // closes.
                actionMenuDialog.dismiss();
                return;
            case 2:
                // The argument order is swapped here: item is the Integer position and value is
                // the CheckableItem, both passed on to handleMenuClick with the clicked flag.
                MainActivity.handleMenuClick((MainActivity) target, (Integer) item, (CheckableItem) value, clicked);
                return;
            case 3:
                CategoryModel categoryModel = (CategoryModel) item;
                Integer categoryPosition = (Integer) value;
                BaseLiveTvFragment baseLiveTvFragment = (BaseLiveTvFragment) target;
                // Recorded on both click and focus.
                baseLiveTvFragment.categoryGridPosition = categoryPosition;
                if (clicked) {
                    // Clicking the category already shown does nothing.
                    if (baseLiveTvFragment.currentCategoryIndex != categoryPosition.intValue()) {
                        // A category whose id is in liveAdultCategoryIds, or the "lock_id"
                        // category, goes through requestCategoryUnlock. "lock_id" with no locked
                        // channels instead becomes current and shows a toast, and no channels are
                        // loaded.
                        if (AdultIds.liveAdultCategoryIds.contains(categoryModel.getId()) || categoryModel.getId().equalsIgnoreCase("lock_id")) {
                            if (!categoryModel.getId().equalsIgnoreCase("lock_id")) {
                                baseLiveTvFragment.requestCategoryUnlock(categoryPosition);
                            } else if (baseLiveTvFragment.prefs.getLockedChannels().isEmpty()) {
                                baseLiveTvFragment.currentCategoryIndex = categoryPosition;
                                Toast.makeText(baseLiveTvFragment.getContext(), MyApp.strings.getStr_no_lock_channels(), Toast.LENGTH_SHORT).show();
                            } else {
                                baseLiveTvFragment.requestCategoryUnlock(categoryPosition);
                            }
                        } else {
                            // Order matters: the index is set before the name is read from
                            // categoryList, and the adapter is handed channelList only after
                            // loadChannels runs.
                            baseLiveTvFragment.currentCategoryIndex = categoryPosition.intValue();
                            baseLiveTvFragment.categoryName = ((CategoryModel) baseLiveTvFragment.categoryList.get(baseLiveTvFragment.currentCategoryIndex)).getName();
                            baseLiveTvFragment.loadChannels();
                            baseLiveTvFragment.channelAdapter.setChannels(baseLiveTvFragment.selectedChannelIndex, baseLiveTvFragment.channelList);
                            // Reset to 0 so the grid starts at the first channel unless the scan
                            // below finds the playing one.
                            baseLiveTvFragment.currentChannelIndex = 0;
                            if (!baseLiveTvFragment.channelList.isEmpty()) {
                                // Keep the playing channel selected if the new category contains it
                                while (true) {
                                    // Example: channel numbers "101", "205" and "310" with
                                    // selectedChannelIndex 205 match at index 1, which becomes
                                    // currentChannelIndex and is saved with
                                    // setLastChannelPosition. With no match the index stays 0 and
                                    // nothing is saved.
                                    if (index >= baseLiveTvFragment.channelList.size()) {
                                        break;
                                    } else if (Integer.parseInt(((EPGChannel) baseLiveTvFragment.channelList.get(index)).getNum()) == baseLiveTvFragment.selectedChannelIndex) {
                                        baseLiveTvFragment.currentChannelIndex = index;
                                        baseLiveTvFragment.prefs.setLastChannelPosition(index);
                                        break;
                                    } else {
                                        index++;
                                    }
                                }
                            }
                            // On TV the grid moves its selection to the channel; on mobile it only
                            // scrolls there.
                            if (AppConfig.isTv()) {
                                baseLiveTvFragment.channelGrid.setSelectedPosition(baseLiveTvFragment.currentChannelIndex);
                            } else {
                                baseLiveTvFragment.channelGrid.scrollToPosition(baseLiveTvFragment.currentChannelIndex);
                            }
                        }
                    }
                } else {
                    // Slot 0 and focusedGrid 0 mark the category column as focused, and the host
                    // then always gets hasSubmenu set to true.
                    baseLiveTvFragment.gridFocusIndices[0] = categoryPosition;
                    baseLiveTvFragment.focusedGrid = 0;
                    HostActivity hostActivity = baseLiveTvFragment.hostActivity;
                    if (hostActivity != null) {
                        ((MainActivity) hostActivity).hasSubmenu = true;
                    }
                }
                return;
            case 4:
                CastModel castModel = (CastModel) item;
                Integer castPosition = (Integer) value;
                MovieInfoFragment movieInfoFragment = (MovieInfoFragment) target;
                if (clicked) {
                    // A cast entry whose id is 0 or less has no credit page, so the click is
                    // ignored.
                    if (castModel.getId() > 0) {
                        Intent intent = new Intent(movieInfoFragment.getContext(), MovieCreditActivity.class);
                        intent.putExtra("person_id", castModel.getId());
                        intent.putExtra("name", movieInfoFragment.movie.getName());
                        // Launching through the fragment's activityResultLauncher sends the credit
                        // screen's result back to this fragment.
                        movieInfoFragment.activityResultLauncher.launch(intent);
                    }
                } else {
                    // Only the first cast entry (position 0) sets hasSubmenu; every other position
                    // clears it.
                    HostActivity hostActivity = movieInfoFragment.host;
                    if (hostActivity != null) {
                        ((MainActivity) hostActivity).hasSubmenu = castPosition.intValue() == 0;
                    }
                }
                return;
            case 5:
                CategoryModel movieCategory = (CategoryModel) item;
                Integer movieCategoryPosition = (Integer) value;
                MovieListFragment movieListFragment = (MovieListFragment) target;
                // Recorded on both click and focus.
                movieListFragment.categoryScroll = movieCategoryPosition;
                if (clicked) {
                    if (movieListFragment.categoryIndex != movieCategoryPosition.intValue()) {
                        // A locked VOD category opens a PIN dialog holding the session PIN, and
                        // categoryIndex is left unchanged here; LockCallback receives the
                        // position, 15 and the fragment.
                        if (AdultIds.vodAdultCategoryIds.contains(movieCategory.getId())) {
                            int lockedPosition = movieCategoryPosition;
                            FragmentManager fragmentManager = movieListFragment.getParentFragmentManager();
                            FragmentTransaction transaction = fragmentManager.beginTransaction();
                            Fragment existing = fragmentManager.findFragmentByTag("fragment_lock");
                            if (existing == null) {
                                PinDialogFragment pinDialogFragment = PinDialogFragment.newInstance(movieListFragment.session.getPin());
                                pinDialogFragment.callback = new LockCallback(lockedPosition, 15, movieListFragment);
                                pinDialogFragment.show(fragmentManager, "fragment_lock");
                            } else {
                                FragmentHelper.removeExisting(transaction, existing, null, false);
                            }
                        } else {
                            // The category is switched and the streams refreshed before the
                            // adapter's highlight is cleared.
                            movieListFragment.categoryIndex = movieCategoryPosition;
                            movieListFragment.refreshStreams();
                            PosterGridAdapter streamAdapter = movieListFragment.streamAdapter;
                            // The old selection is saved before being set to -1, so the poster
                            // that was highlighted is redrawn as unselected.
                            int previousSelection = streamAdapter.selectedPosition;
                            streamAdapter.selectedPosition = -1;
                            streamAdapter.notifyItemChanged(previousSelection);
                            streamAdapter.notifyItemChanged(streamAdapter.selectedPosition);
                        }
                    }
                } else {
                    movieListFragment.focusPositions[0] = movieCategoryPosition;
                    movieListFragment.focusedColumn = 0;
                    HostActivity hostActivity = movieListFragment.host;
                    if (hostActivity != null) {
                        ((MainActivity) hostActivity).hasSubmenu = true;
                    }
                }
                return;
            case 6:
                AppInfoModel.UrlModel urlModel = (AppInfoModel.UrlModel) item;
                Integer playlistPosition = (Integer) value;
                PlaylistActivity ownerActivity = (PlaylistActivity) target;
                if (clicked) {
                    // The entry after the last playlist adds a new one
                    if (playlistPosition.intValue() == ownerActivity.playlists.size()) {
                        ownerActivity.openPlaylistEditor(-1);
                    } else {
                        ownerActivity.selectedPlaylist = urlModel;
                        // A playlist with id "0" connects at once with no action menu; any other
                        // playlist opens the menu.
                        if (urlModel.getId().equalsIgnoreCase("0")) {
                            ownerActivity.connectPlaylist(ownerActivity.selectedPlaylist);
                        } else {
                            AppInfoModel.UrlModel chosenPlaylist = ownerActivity.selectedPlaylist;
                            int chosenIndex = playlistPosition;
                            FragmentManager fragmentManager = ownerActivity.getSupportFragmentManager();
                            FragmentTransaction transaction = fragmentManager.beginTransaction();
                            Fragment existing = fragmentManager.findFragmentByTag("fragment_connect");
                            if (existing == null) {
                                String name = chosenPlaylist.getName();
                                ActionMenuDialog connectDialog = new ActionMenuDialog();
                                connectDialog.title = name;
                                // The target triple here is the same one that case 1 unpacks when a
                                // menu action is chosen.
                                connectDialog.listener = new PlaylistMenuTarget(ownerActivity, chosenIndex, chosenPlaylist);
                                connectDialog.show(fragmentManager, "fragment_connect");
                            } else {
                                FragmentHelper.removeExisting(transaction, existing, null, false);
                            }
                        }
                    }
                } else {
                    // Focus only stores the position on the activity.
                    ownerActivity.focusedPosition = playlistPosition;
                }
                return;
            case 7:
                CategoryModel seriesCategory = (CategoryModel) item;
                Integer seriesCategoryPosition = (Integer) value;
                SeriesListFragment seriesListFragment = (SeriesListFragment) target;
                if (clicked) {
                    // A click on the category already shown is ignored; otherwise the series are
                    // reloaded and pushed to the adapter.
                    if (seriesListFragment.categoryIndex != seriesCategoryPosition.intValue()) {
                        seriesListFragment.categoryIndex = seriesCategoryPosition;
                        seriesListFragment.loadSeries();
                        seriesListFragment.seriesAdapter.updateData(seriesListFragment.series);
                    }
                } else {
                    // Focus writes both categoryPosition and slot 0 of selectedPositions, and
                    // focusedList 0 marks the category list as focused.
                    seriesListFragment.categoryPosition = seriesCategoryPosition;
                    int focusedPosition = seriesCategoryPosition;
                    seriesListFragment.selectedPositions[0] = focusedPosition;
                    seriesListFragment.focusedList = 0;
                    ((MainActivity) seriesListFragment.host).hasSubmenu = true;
                }
                return;
            default:
                EpisodeModel episode = (EpisodeModel) item;
                Integer episodePosition = (Integer) value;
                SeriesPlayerActivity seriesPlayerActivity = (SeriesPlayerActivity) target;
                if (clicked) {
                    // Clicking the episode that is already playing does nothing.
                    if (seriesPlayerActivity.episodeIndex != episodePosition.intValue()) {
                        // The current player is released first; the assignment inside the argument
                        // stores the new episodeIndex before playEpisode runs.
                        seriesPlayerActivity.releasePlayer();
                        seriesPlayerActivity.playEpisode(seriesPlayerActivity.episodeIndex = episodePosition);
                        // The playback controls are hidden when the new episode starts.
                        seriesPlayerActivity.setControlsVisible(false);
                        // The episode list hides once an episode starts playing.
                        seriesPlayerActivity.binding.episodeListPanel.setVisibility(View.GONE);
                    }
                } else {
                    seriesPlayerActivity.focusedEpisode = episodePosition;
                    SeriesPlayerHideRunnable hideRunnable = seriesPlayerActivity.hideControlsRunnable;
                    // The pending hide is removed before a new one is scheduled, so each focus
                    // move restarts the hide delay instead of stacking callbacks.
                    seriesPlayerActivity.handler.removeCallbacks(hideRunnable);
                    seriesPlayerActivity.scheduleHideControls();
                }
                return;
        }
    }
}
