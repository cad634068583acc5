/*
 * Hosts the main screen: a side menu shown as either a collapsed or an expanded list, and a
 * content area holding one fragment per tab. Tab state lives in the static currentTab and
 * tabIndex, which handleMenuClick, switchTab and the key handler change before showCurrentFragment
 * or a back-stacked transaction swaps the content. Both list adapters share the item list built by
 * buildMenuItems, and toggleMenu syncs the selectedValue of whichever adapter it is about to show
 * with currentTab. dispatchKeyEvent gives key-downs first to an active content fragment while the
 * menu is expanded, then applies the menu's edge, collapse and expand rules.
 */
package iptv.smartplayer.onlinetv.pages;

import app.adapter.CheckableListAdapter;
import app.adapter.FragmentHelper;
import app.ui.binding.ActivityMainBinding;
import callbacks.ConfirmActions;
import app.catchup.CatchUpFragment;
import app.data.AppConfig;
import app.data.Session;
import app.tv.LiveTvFragment;
import app.tv.PlayerFragment;
import app.menu.CheckableItem;
import menu.MenuRunnable;
import app.movie.player.MovieListFragment;
import app.series.SeriesListFragment;
import app.settings.CategorySelectListener;
import app.settings.SettingsFragment;
import app.sync.AdultIds;
import app.sync.HostActivity;
import app.sync.KeyEventFragment;
import app.ui.ConfirmDialog;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import iptv.smartplayer.onlinetv.R;
import iptv.smartplayer.onlinetv.app.MyApp;
import iptv.smartplayer.onlinetv.models.WordModels;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity implements HostActivity {
    /**
     * Shared by every MainActivity instance and read by the static handleMenuClick; holds a key
     * from buildMenuItems such as "films", and onCreate resets it to "search".
     */
    public static String currentTab = "search";
    /**
     * Position of currentTab in buildMenuItems' order, from search at 0 to settings at 5; set from
     * the clicked position or from switchTab's mapping.
     */
    public static int tabIndex = 0;
    public ActivityMainBinding binding;
    /**
     * Adapter for groupList, the collapsed menu, constructed with 1 and given menuItems itself.
     */
    public CheckableListAdapter collapsedAdapter;
    /**
     * Adapter for channelList, the expanded menu, constructed with 2 and given a subList view over
     * menuItems.
     */
    public CheckableListAdapter expandedAdapter;
    public ArrayList menuItems;
    /**
     * Starts true so the toggleMenu call in onCreate expands the menu on launch.
     */
    public boolean isCollapsed = true;
    /**
     * Read by the Left-key rule: only with a submenu does Left collapse an expanded menu.
     */
    public boolean hasSubmenu = false;
    /**
     * True while a full-screen live player hides the side menu; MenuRunnable then leaves both
     * lists hidden.
     */
    public boolean menuHidden = false;
    /**
     * Set from the clicked or focused item; when true, dispatchKeyEvent consumes Up (isFirstTab)
     * or Down (isLastTab).
     */
    public boolean isFirstTab = false;
    public boolean isLastTab = false;
    public Session session;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        LayoutInflater layoutInflater = getLayoutInflater();
        ActivityMainBinding inflatedBinding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_main, null, false);
        this.binding = inflatedBinding;
        setContentView(inflatedBinding.getRoot());
        tabIndex = 0;
        // Copies the session's adult live, movie and series id lists into AdultIds before any tab
        // fragment is built.
        AdultIds.setLiveIds((this.session = Session.getInstance()).getAdultLiveIds());
        AdultIds.setMovieIds(this.session.getAdultMovieIds());
        AdultIds.setSeriesIds(this.session.getAdultSeriesIds());
        String nameSearchTab = "search";
        currentTab = nameSearchTab;
        // Item labels come from MyApp.strings, so those strings must be loaded before this runs.
        this.menuItems = buildMenuItems(MyApp.strings);
        this.binding.channelList.setLayoutManager(new LinearLayoutManager(this));
        // A subList over the full range is a view backed by menuItems, so both adapters see the
        // same seven items in the same order.
        List itemList = menuItems.subList(0, menuItems.size());
        CategorySelectListener expandedCallback = new CategorySelectListener(2, this);
        CheckableListAdapter checkableListAdapter = new CheckableListAdapter(2);
        // Both adapters start with "search" selected to match currentTab, so the first toggleMenu
        // and showCurrentFragment see no change and skip refreshAll.
        checkableListAdapter.selectedValue = nameSearchTab;
        checkableListAdapter.items = itemList;
        checkableListAdapter.checked = expandedCallback;
        this.expandedAdapter = checkableListAdapter;
        this.binding.channelList.setAdapter(checkableListAdapter);
        this.binding.groupList.setLayoutManager(new LinearLayoutManager(this));
        CategorySelectListener collapsedCallback = new CategorySelectListener(2, this);
        CheckableListAdapter collapsedListAdapter = new CheckableListAdapter(1);
        collapsedListAdapter.selectedValue = nameSearchTab;
        collapsedListAdapter.items = menuItems;
        collapsedListAdapter.checked = collapsedCallback;
        this.collapsedAdapter = collapsedListAdapter;
        this.binding.groupList.setAdapter(collapsedListAdapter);
        // isCollapsed is still true here, so this call expands the menu and posts MenuRunnable
        // with 0.
        toggleMenu();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        // Runs after the adapters exist because showCurrentFragment reads
        // expandedAdapter.selectedValue.
        showCurrentFragment();
    }

    /**
     * Builds the seven menu entries in a fixed order; each has a normal and a selected icon, a
     * label, and the key used both as currentTab and as the fragment tag. The order must match the
     * tabIndex values switchTab assigns.
     */
    public static ArrayList buildMenuItems(WordModels models) {
        ArrayList result = new ArrayList();
        result.add(new CheckableItem(R.drawable.ic_menu_home, R.drawable.ic_menu_home_selected, models.getHome(), "search"));
        result.add(new CheckableItem(R.drawable.ic_menu_live, R.drawable.ic_menu_live_selected, models.getLive_tv(), "live_tv"));
        result.add(new CheckableItem(R.drawable.ic_menu_catchup, R.drawable.ic_menu_catchup_selected, models.getCatch_up(), "catch_up"));
        result.add(new CheckableItem(R.drawable.ic_menu_movies, R.drawable.ic_menu_movies_selected, models.getMovies(), "films"));
        result.add(new CheckableItem(R.drawable.ic_menu_series, R.drawable.ic_menu_series_selected, models.getSeries(), "series"));
        result.add(new CheckableItem(R.drawable.ic_menu_settings, R.drawable.ic_menu_settings_selected, models.getSettings(), "settings"));
        result.add(new CheckableItem(R.drawable.ic_menu_exit, R.drawable.ic_menu_exit_selected, models.getExit(), "exit"));
        return result;
    }

    /**
     * With clicked true the item was chosen: switch tab or show the exit dialog, then expand the menu
     * if it is collapsed. With clicked false, only the first/last tab flags are updated, and on a TV
     * device only while collapsed.
     */
    public static void handleMenuClick(MainActivity activity, Integer position, CheckableItem menuItem, Boolean clicked) {
        List catchUpList = MyApp.archiveCategories;
        if (clicked.booleanValue()) {
            // Clicking the tab that is already current skips straight to the expand step below.
            if (!currentTab.equals(menuItem.key)) {
                // Catch-up opens only when MyApp.archiveCategories has entries; otherwise a toast is
                // shown and the tab is left unchanged.
                if (menuItem.key.equals("catch_up") && catchUpList.isEmpty()) {
                    Toast.makeText(activity, "No CatchUp Datas", Toast.LENGTH_SHORT).show();
                } else {
                    if (menuItem.key.equals("exit")) {
                        FragmentManager fragmentManager = activity.getSupportFragmentManager();
                        FragmentTransaction transaction = fragmentManager.beginTransaction();
                        // A second exit click while the dialog exists removes it instead of
                        // stacking another one.
                        Fragment exitFragment = fragmentManager.findFragmentByTag("fragment_exit");
                        if (exitFragment != null) {
                            FragmentHelper.removeExisting(transaction, exitFragment, null, false);
                        } else {
                            ConfirmDialog exitDialog = ConfirmDialog.newInstance(MyApp.strings.getExit(), MyApp.strings.getExit_description(), MyApp.strings.getStr_yes(), MyApp.strings.getNo());
                            // ConfirmActions, built with 16 and this activity, receives the
                            // dialog's answer.
                            exitDialog.callback = new ConfirmActions(16, activity);
                            exitDialog.show(fragmentManager, "fragment_exit");
                        }
                    } else {
                        // The position must match the item's place in buildMenuItems; for example
                        // clicking "films" at position 3 gives tabIndex 3 and currentTab "films",
                        // then showCurrentFragment swaps the content.
                        tabIndex = position.intValue();
                        currentTab = menuItem.key;
                        activity.showCurrentFragment();
                    }
                    // The last item both lists can reach is "exit" (the expanded list holds it
                    // too). Up and down keys stop at these edges.
                    activity.isLastTab = currentTab.equals("exit");
                    activity.isFirstTab = currentTab.equals("search");
                }
            }
            // Any click, even on the current tab or after the catch-up toast, expands a collapsed
            // menu.
            if (activity.isCollapsed) {
                activity.toggleMenu();
                return;
            }
            return;
        }
        // Focus moves: off a TV device the flags follow every focused item; on a TV only while
        // collapsed, so moving through the expanded list leaves them as they were.
        if (!AppConfig.isTv() || activity.isCollapsed) {
            activity.isLastTab = menuItem.key.equals("exit");
            activity.isFirstTab = menuItem.key.equals("search");
        }
    }

    /**
     * Shows the fragment for currentTab in content_wrapper. A fragment already registered under
     * that tag is reused; otherwise a new one is built with the tag in its arguments. The replace
     * runs only when the shown fragment's tag differs and is not added to the back stack. Example:
     * currentTab "films" with "search" shown replaces it with a MovieListFragment tagged "films";
     * a second call with "films" shown does nothing.
     */
    public final void showCurrentFragment() {
        String tab = currentTab;
        // Keeps the expanded list's highlight on the tab being shown, calling refreshAll only when
        // it changed.
        if (!tab.equals(this.expandedAdapter.selectedValue)) {
            expandedAdapter.selectedValue = tab;
            expandedAdapter.refreshAll();
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        String tabTag = currentTab;
        Fragment contentFragment = fragmentManager.findFragmentByTag(tabTag);
        if (contentFragment == null) {
            switch (tabTag) {
                case "films": {
                    contentFragment = new MovieListFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("tag", tabTag);
                    contentFragment.setArguments(bundle);
                    break;
                }
                case "series": {
                    contentFragment = new SeriesListFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("tag", tabTag);
                    contentFragment.setArguments(bundle);
                    break;
                }
                case "live_tv":
                    // TV devices get app.tv.LiveTvFragment and others get PlayerFragment, both
                    // with is_full set to false.
                    if (AppConfig.isTv()) {
                        Fragment liveFragment = new LiveTvFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("tag", tabTag);
                        bundle.putBoolean("is_full", false);
                        liveFragment.setArguments(bundle);
                        contentFragment = liveFragment;
                    } else {
                        Fragment playerFragment = new PlayerFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("tag", tabTag);
                        bundle.putBoolean("is_full", false);
                        playerFragment.setArguments(bundle);
                        contentFragment = playerFragment;
                    }
                    break;
                case "catch_up": {
                    contentFragment = new CatchUpFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("tag", tabTag);
                    contentFragment.setArguments(bundle);
                    break;
                }
                case "settings": {
                    contentFragment = getSupportFragmentManager().findFragmentByTag(tabTag);
                    if (contentFragment == null) {
                        contentFragment = new SettingsFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("tag", tabTag);
                        contentFragment.setArguments(bundle);
                    }
                    break;
                }
                // Any other tag, including "search", gets the home search screen with an empty
                // search key.
                default: {
                    contentFragment = new app.livetv.LiveTvFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("tag", tabTag);
                    bundle.putString("search_key", "");
                    contentFragment.setArguments(bundle);
                    break;
                }
            }
        }
        Fragment shownFragment = fragmentManager.findFragmentById(R.id.content_wrapper);
        // A null tag, as left by switchTab's untagged fragments, counts as different, so the tab's
        // own fragment replaces it.
        if (shownFragment == null || shownFragment.getTag() == null || !shownFragment.getTag().equals(currentTab)) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // Tagged with currentTab so the next findFragmentByTag finds and reuses it.
            transaction.replace(R.id.content_wrapper, contentFragment, currentTab);
            transaction.commit();
        }
    }

    /**
     * Switches to tab, showing the given fragment first when it is not active. tabIndex follows
     * buildMenuItems' order; a tab not listed here, such as "exit", leaves tabIndex unchanged.
     */
    public final void switchTab(String tab, KeyEventFragment keyEventFragment) {
        currentTab = tab;
        switch (tab) {
            case "search":
                tabIndex = 0;
                break;
            case "series":
                tabIndex = 4;
                break;
            case "settings":
                tabIndex = 5;
                break;
            case "catch_up":
                tabIndex = 2;
                break;
            case "live_tv":
                tabIndex = 1;
                break;
            case "films":
                tabIndex = 3;
                break;
        }
        // An inactive fragment is placed untagged and pushed on the back stack under the tab name,
        // so Back reverses the replace; an active one defers to showCurrentFragment, whose tag
        // lookup builds or reuses the tab's own fragment.
        if (!keyEventFragment.isActive()) {
            String selected = currentTab;
            if (!selected.equals(this.expandedAdapter.selectedValue)) {
                expandedAdapter.selectedValue = selected;
                expandedAdapter.refreshAll();
            }
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.content_wrapper, keyEventFragment, null);
            transaction.addToBackStack(currentTab);
            transaction.commit();
            return;
        }
        showCurrentFragment();
    }

    /**
     * Flips between expanded and collapsed. Before posting, it syncs the selectedValue of the
     * adapter about to be shown with currentTab, then after 100 ms runs MenuRunnable with 0 when
     * expanding and 1 when collapsing. isCollapsed changes at once, so key handling sees the new
     * state before the delayed MenuRunnable runs.
     */
    public final void toggleMenu() {
        if (this.isCollapsed) {
            this.isCollapsed = false;
            String tab = currentTab;
            if (!tab.equals(this.expandedAdapter.selectedValue)) {
                expandedAdapter.selectedValue = tab;
                expandedAdapter.refreshAll();
            }
            new Handler().postDelayed(new MenuRunnable(this, 0), 100L);
            return;
        }
        this.isCollapsed = true;
        String selected = currentTab;
        if (!selected.equals(this.collapsedAdapter.selectedValue)) {
            collapsedAdapter.selectedValue = selected;
            collapsedAdapter.refreshAll();
        }
        new Handler().postDelayed(new MenuRunnable(this, 1), 100L);
    }

    /**
     * Casts whatever sits in content_wrapper to KeyEventFragment and returns null when nothing is
     * there; every content fragment must implement KeyEventFragment or the cast throws.
     */
    public final KeyEventFragment getContentFragment() {
        return (KeyEventFragment) getSupportFragmentManager().findFragmentById(R.id.content_wrapper);
    }

    @Override
    public final void onBackPressed() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The back stack size minus one. With no entry Back is swallowed, so the first
        // screen is never popped and the activity stays open.
        int lastIndex = fragmentManager.getBackStackEntryCount() - 1;
        Log.e("EntryCount", "" + lastIndex);
        if (lastIndex < 0) {
            return;
        }
        // Example: after one switchTab push the count is 1, lastIndex is 0, entry 0 is logged by
        // name and super pops it.
        Log.e("Entryfragment", "" + fragmentManager.getBackStackEntryAt(lastIndex).getName());
        super.onBackPressed();
    }

    /**
     * Only key-down events get custom handling; key-ups and key-downs not consumed below fall
     * through to super.
     */
    @Override
    public final boolean dispatchKeyEvent(KeyEvent keyEvent) {
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            // While the menu is expanded, an active content fragment gets the first chance at
            // every key.
            if (!this.isCollapsed && getContentFragment().isActive() && getContentFragment().handleKeyEvent(keyEvent)) {
                return true;
            }
            int keyCode = keyEvent.getKeyCode();
            // Back and Menu toggle the menu on a TV device. Elsewhere they return false, so the
            // activity's own back handling never runs for them here.
            if (keyCode != KeyEvent.KEYCODE_BACK && keyCode != KeyEvent.KEYCODE_MENU) {
                switch (keyCode) {
                    // Up and down are consumed at the first or last tab so focus cannot leave the
                    // list.
                    case KeyEvent.KEYCODE_DPAD_UP:
                        if (this.isFirstTab) {
                            return true;
                        }
                        break;
                    case KeyEvent.KEYCODE_DPAD_DOWN:
                        if (this.isLastTab) {
                            return true;
                        }
                        break;
                    // Left collapses the menu when there is a submenu. It is swallowed when
                    // already collapsed, unless the content fragment handles it.
                    case KeyEvent.KEYCODE_DPAD_LEFT:
                        // When the content fragment's consumesBack is true, Left skips these rules
                        // and goes to the default dispatch.
                        if (!getContentFragment().consumesBack()) {
                            if (this.hasSubmenu && !this.isCollapsed) {
                                toggleMenu();
                                return true;
                            }
                            if (this.isCollapsed) {
                                return true;
                            }
                        }
                        break;
                    // Right on a collapsed menu expands it and is consumed.
                    case KeyEvent.KEYCODE_DPAD_RIGHT:
                        if (!getContentFragment().consumesBack() && this.isCollapsed) {
                            toggleMenu();
                            // Focus goes back to the content only when a content fragment is
                            // present and active.
                            if (getContentFragment() != null && getContentFragment().isActive()) {
                                getContentFragment().restoreFocus();
                            }
                            return true;
                        }
                        break;
                }
            } else {
                // Example: on a TV with the menu collapsed, Menu expands it and restores an active
                // content fragment's focus; pressed again it collapses without restoring focus.
                if (AppConfig.isTv()) {
                    toggleMenu();
                    if (!this.isCollapsed && getContentFragment() != null && getContentFragment().isActive()) {
                        getContentFragment().restoreFocus();
                    }
                    return true;
                }
                return false;
            }
        }
        return super.dispatchKeyEvent(keyEvent);
    }
}
