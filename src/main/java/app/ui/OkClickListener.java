/*
 * Handles OK and Cancel for the language dialog. On OK (kind 0) it first stores the chosen
 * language code, reloads the language and rebuilds the settings menu. It then renames the fixed
 * categories at the head of the live, movie and series lists, saves those lists and refreshes the
 * adult ids. Last, it rebuilds the activity's collapsed menu and dismisses. Cancel only dismisses.
 */
package app.ui;

import android.view.View;

import app.adapter.CheckableListAdapter;
import app.adapter.MultiTypeAdapter;
import app.data.AppConfig;
import app.settings.SelectionCallback;
import app.settings.SettingsFragment;
import app.sync.AdultIds;
import app.sync.HostActivity;
import iptv.smartplayer.onlinetv.app.MyApp;
import iptv.smartplayer.onlinetv.models.CategoryModel;
import iptv.smartplayer.onlinetv.pages.MainActivity;

import java.util.ArrayList;
import java.util.List;

public final class OkClickListener implements View.OnClickListener {
    public final int kind;
    public final LanguageDialogFragment dialog;

    public OkClickListener(LanguageDialogFragment dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        LanguageDialogFragment fragment = dialog;
        switch (this.kind) {
            case 0:
                // host and its owner are used as they are, so both must be non-null when OK is
                // pressed.
                SelectionCallback callback = fragment.host;
                int selectedIndex = fragment.selectedIndex;
                SettingsFragment settings = callback.owner;
                // selectedIndex indexes AdultIds.languageCodes, so the dialog's list order must
                // match it; an index past the end throws.
                settings.session.setLanguage((String) AdultIds.languageCodes.get(selectedIndex));
                // Saving the code and calling loadLanguage come before every MyApp.strings read
                // below, so each label built here is taken after the change.
                AppConfig.loadLanguage();
                // The settings menu items are rebuilt, and the same list is set on both the
                // fragment and its adapter before the adapter is notified.
                ArrayList menuItems = settings.buildMenuItems();
                settings.menuItems = menuItems;
                MultiTypeAdapter adapter = settings.adapter;
                adapter.categories = menuItems;
                adapter.notifyDataSetChanged();
                HostActivity activityListener = settings.activityListener;
                // Without an activity listener, only the settings menu is refreshed.
                if (activityListener != null) {
                    MainActivity activity = (MainActivity) activityListener;
                    List liveCategories = activity.session.getLiveCategories();
                    // The first four live categories are the fixed ones. Each is renamed by its
                    // id, and any id not listed keeps its name. The list must hold at least four
                    // entries, or get throws IndexOutOfBoundsException.
                    for (int i = 0; i < 4; i++) {
                        String id = ((CategoryModel) liveCategories.get(i)).getId();
                        // A null id throws NullPointerException here, before the switch.
                        id.getClass();
                        switch (id) {
                            case "resume_id":
                                ((CategoryModel) liveCategories.get(i)).setName(MyApp.strings.getRecently_viewed());
                                break;
                            case "all_id":
                                ((CategoryModel) liveCategories.get(i)).setName(MyApp.strings.getAll());
                                break;
                            case "fav_id":
                                ((CategoryModel) liveCategories.get(i)).setName(MyApp.strings.getFavorite());
                                break;
                            case "lock_id":
                                ((CategoryModel) liveCategories.get(i)).setName(MyApp.strings.getLock());
                                break;
                        }
                    }
                    // The renamed list is saved back, then the adult live ids are reloaded from
                    // the session.
                    activity.session.setLiveCategories(liveCategories);
                    AdultIds.setLiveIds(activity.session.getAdultLiveIds());
                    List movieCategories = activity.session.getMovieCategories();
                    // Movies and series have three fixed entries and no lock_id. Movies label
                    // resume_id with the resume-to-watch string, while series below use recently
                    // viewed, as live TV does.
                    for (int i = 0; i < 3; i++) {
                        String id = ((CategoryModel) movieCategories.get(i)).getId();
                        id.getClass();
                        switch (id) {
                            case "resume_id":
                                ((CategoryModel) movieCategories.get(i)).setName(MyApp.strings.getResume_to_watch());
                                break;
                            case "all_id":
                                ((CategoryModel) movieCategories.get(i)).setName(MyApp.strings.getAll());
                                break;
                            case "fav_id":
                                ((CategoryModel) movieCategories.get(i)).setName(MyApp.strings.getFavorite());
                                break;
                        }
                    }
                    activity.session.setMovieCategories(movieCategories);
                    AdultIds.setMovieIds(activity.session.getAdultMovieIds());
                    List seriesCategories = activity.session.getSeriesCategories();
                    for (int i = 0; i < 3; i++) {
                        String id = ((CategoryModel) seriesCategories.get(i)).getId();
                        id.getClass();
                        switch (id) {
                            case "resume_id":
                                ((CategoryModel) seriesCategories.get(i)).setName(MyApp.strings.getRecently_viewed());
                                break;
                            case "all_id":
                                ((CategoryModel) seriesCategories.get(i)).setName(MyApp.strings.getAll());
                                break;
                            case "fav_id":
                                ((CategoryModel) seriesCategories.get(i)).setName(MyApp.strings.getFavorite());
                                break;
                        }
                    }
                    activity.session.setSeriesCategories(seriesCategories);
                    AdultIds.setSeriesIds(activity.session.getAdultSeriesIds());
                    // The collapsed side menu is rebuilt from the reloaded strings and swapped
                    // into its adapter.
                    ArrayList collapsedItems = MainActivity.buildMenuItems(MyApp.strings);
                    CheckableListAdapter collapsedAdapter = activity.collapsedAdapter;
                    collapsedAdapter.items = collapsedItems;
                    collapsedAdapter.notifyDataSetChanged();
                }
                fragment.dismiss();
                return;
            default:
                fragment.dismiss();
                return;
        }
    }
}
