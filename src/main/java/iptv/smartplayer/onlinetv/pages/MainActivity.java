package iptv.smartplayer.onlinetv.pages;

import app.adapter.CheckableListAdapter;
import app.adapter.FragmentHelper;
import app.ui.binding.ChannelListBinding2;
import callbacks.ActionCallback;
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

/**
 * Hosts the side menu and the content area; currentTab and tabIndex are static, so every instance
 * shares one selected tab and onCreate resets both to the search tab.
 */
public class MainActivity extends AppCompatActivity implements HostActivity {
    public static String currentTab = "search";
    public static int tabIndex = 0;
    public ChannelListBinding2 binding;
    public CheckableListAdapter collapsedAdapter;
    public CheckableListAdapter expandedAdapter;
    public ArrayList menuItems;
    public boolean isCollapsed = true;
    public boolean hasSubmenu = false;
    /**
     * True while a full-screen live player hides the side menu; MenuRunnable then leaves both
     * lists hidden.
     */
    public boolean menuHidden = false;
    public boolean isFirstTab = false;
    public boolean isLastTab = false;
    public Session appConfig;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        LayoutInflater layoutInflater = getLayoutInflater();
        int bindingMarker = ChannelListBinding2.initMarker;
        // Inflates the main layout with no parent, then the root view of the binding becomes the
        // content view.
        ChannelListBinding2 inflatedBinding = DataBindingUtil.inflate(layoutInflater, 2131623965, null, false);
        this.binding = inflatedBinding;
        setContentView(inflatedBinding.getRoot());
        tabIndex = 0;
        // The id sets are copied from the session into AdultIds once, at creation; later changes
        // to the session are not picked up here.
        AdultIds.setAdultIds((this.appConfig = Session.getInstance()).getAdultIds());
        AdultIds.setLockedIds(this.appConfig.getLockedIds());
        AdultIds.setFavoriteIds(this.appConfig.getFavoriteIds());
        String nameSearchTab = "search";
        currentTab = nameSearchTab;
        this.menuItems = buildMenuItems(MyApp.words);
        this.binding.channelList.setLayoutManager(new LinearLayoutManager(this));
        ArrayList arrayList = this.menuItems;
        // subList over the full range is a view backed by menuItems, so both adapters see the same
        // seven entries.
        List itemList = arrayList.subList(0, arrayList.size());
        CategorySelectListener expandedCallback = new CategorySelectListener(2, this);
        CheckableListAdapter checkableListAdapter = new CheckableListAdapter(2);
        checkableListAdapter.selectedValue = nameSearchTab;
        checkableListAdapter.items = itemList;
        checkableListAdapter.checked = expandedCallback;
        this.expandedAdapter = checkableListAdapter;
        this.binding.channelList.setAdapter(checkableListAdapter);
        this.binding.groupList.setLayoutManager(new LinearLayoutManager(this));
        ArrayList collapsedItems = this.menuItems;
        CategorySelectListener collapsedCallback = new CategorySelectListener(2, this);
        CheckableListAdapter collapsedListAdapter = new CheckableListAdapter(1);
        collapsedListAdapter.selectedValue = nameSearchTab;
        collapsedListAdapter.items = collapsedItems;
        collapsedListAdapter.checked = collapsedCallback;
        this.collapsedAdapter = collapsedListAdapter;
        this.binding.groupList.setAdapter(collapsedListAdapter);
        // Both adapters start selected on "search" and isCollapsed starts true, so this call
        // expands the menu and posts MenuRunnable(this, 0).
        toggleMenu();
        // Requests fullscreen and keeps the screen on while this activity is shown.
        getWindow().setFlags(1024, 1024);
        getWindow().addFlags(128);
        getWindow().getDecorView().setSystemUiVisibility(4098);
        showCurrentFragment();
    }

    /**
     * The order sets tabIndex: search 0, live_tv 1, catch_up 2, films 3, series 4, settings 5,
     * exit 6. switchTab hard-codes the same numbers, so reordering here means changing it too.
     */
    public static ArrayList buildMenuItems(WordModels models) {
        ArrayList result = new ArrayList();
        result.add(new CheckableItem(2131231087, 2131231088, models.getHome(), "search"));
        result.add(new CheckableItem(2131231089, 2131231090, models.getLive_tv(), "live_tv"));
        result.add(new CheckableItem(2131231081, 2131231082, models.getCatch_up(), "catch_up"));
        result.add(new CheckableItem(2131231091, 2131231092, models.getMovies(), "films"));
        result.add(new CheckableItem(2131231095, 2131231096, models.getSeries(), "series"));
        result.add(new CheckableItem(2131231097, 2131231098, models.getSettings(), "settings"));
        result.add(new CheckableItem(2131231085, 2131231086, models.getExit(), "exit"));
        return result;
    }

    /**
     * With bool true the item was chosen: switch tab or show the exit dialog, then expand the menu
     * if it is collapsed. With bool false, only the first/last tab flags are updated, and on a TV
     * device only while collapsed.
     */
    public static void handleMenuClick(MainActivity activity, Integer num, CheckableItem menuItem, Boolean bool) {
        List list = MyApp.catchUpList;
        if (bool.booleanValue()) {
            if (!currentTab.equals(menuItem.tag)) {
                // Catch-up opens only when MyApp.catchUpList has entries; otherwise a toast is
                // shown and the tab is left unchanged.
                if (menuItem.tag.equals("catch_up") && list.isEmpty()) {
                    Toast.makeText(activity, "No CatchUp Datas", 0).show();
                } else {
                    if (menuItem.tag.equals("exit")) {
                        FragmentManager fragmentManager = activity.getSupportFragmentManager();
                        FragmentTransaction transaction = fragmentManager.beginTransaction();
                        // An existing exit dialog is shown again instead of a second one being
                        // created under the same tag.
                        Fragment exitFragment = fragmentManager.findFragmentByTag("fragment_exit");
                        if (exitFragment != null) {
                            FragmentHelper.removeExisting(transaction, exitFragment, null, false);
                        } else {
                            ConfirmDialog exitDialog = ConfirmDialog.newInstance(MyApp.words.getExit(), MyApp.words.getExit_description(), MyApp.words.getStr_yes(), MyApp.words.getNo());
                            exitDialog.confirmListener = new ActionCallback(16, activity);
                            exitDialog.show(fragmentManager, "fragment_exit");
                        }
                    } else {
                        tabIndex = num.intValue();
                        currentTab = menuItem.tag;
                        activity.showCurrentFragment();
                    }
                    // The last item both lists can reach is "exit" (the expanded list holds it
                    // too). Up and down keys stop at these edges.
                    activity.isLastTab = currentTab.equals("exit");
                    activity.isFirstTab = currentTab.equals("search");
                }
            }
            if (activity.isCollapsed) {
                activity.toggleMenu();
                return;
            }
            return;
        }
        if (!AppConfig.isTvDevice() || activity.isCollapsed) {
            activity.isLastTab = menuItem.tag.equals("exit");
            activity.isFirstTab = menuItem.tag.equals("search");
        }
    }

    /**
     * Syncs the expanded list's selection with currentTab, then replaces the content only when the
     * fragment shown there has a different tag. Calling it again for the same tab does nothing.
     */
    public final void showCurrentFragment() {
        String str = currentTab;
        if (!str.equals((String) this.expandedAdapter.selectedValue)) {
            CheckableListAdapter checkableListAdapter = this.expandedAdapter;
            checkableListAdapter.selectedValue = str;
            checkableListAdapter.refreshAll();
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        String tabTag = currentTab;
        // A fragment that still exists under the tab tag is reused; a new one is built only when
        // none is found.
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
                    // On TV devices live TV uses LiveTvFragment, elsewhere PlayerFragment; both
                    // start with is_full false.
                    if (AppConfig.isTvDevice()) {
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
                    // This lookup repeats the one above and is null at this point, so a new
                    // SettingsFragment is always created.
                    contentFragment = (SettingsFragment) getSupportFragmentManager().findFragmentByTag(tabTag);
                    if (contentFragment == null) {
                        contentFragment = new SettingsFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("tag", tabTag);
                        contentFragment.setArguments(bundle);
                    }
                    break;
                }
                // Any other tag, including "search", gets a SearchFragment with an empty search
                // key.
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
        if (shownFragment == null || shownFragment.getTag() == null || !shownFragment.getTag().equals(currentTab)) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.content_wrapper, contentFragment, currentTab);
            transaction.commit();
        }
    }

    /**
     * Sets tabIndex from the tag. An unknown tag such as "exit" keeps the old index but still
     * becomes currentTab.
     */
    public final void switchTab(String str, KeyEventFragment keyEventFragment) {
        currentTab = str;
        switch (str) {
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
        // An inactive key fragment is pushed onto the back stack under the tab name, so Back
        // returns from it. An active one just leads to the normal tab switch.
        if (!keyEventFragment.isActive()) {
            String selected = currentTab;
            if (!selected.equals((String) this.expandedAdapter.selectedValue)) {
                CheckableListAdapter checkableListAdapter = this.expandedAdapter;
                checkableListAdapter.selectedValue = selected;
                checkableListAdapter.refreshAll();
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
     * Flips isCollapsed and syncs the matching adapter's selection. The visible switch is posted
     * 100 ms later through MenuRunnable, 0 for expanding and 1 for collapsing.
     */
    public final void toggleMenu() {
        if (this.isCollapsed) {
            this.isCollapsed = false;
            String str = currentTab;
            if (!str.equals((String) this.expandedAdapter.selectedValue)) {
                CheckableListAdapter checkableListAdapter = this.expandedAdapter;
                checkableListAdapter.selectedValue = str;
                checkableListAdapter.refreshAll();
            }
            new Handler().postDelayed(new MenuRunnable(this, 0), 100L);
            return;
        }
        this.isCollapsed = true;
        String selected = currentTab;
        if (!selected.equals((String) this.collapsedAdapter.selectedValue)) {
            CheckableListAdapter collapsedListAdapter = this.collapsedAdapter;
            collapsedListAdapter.selectedValue = selected;
            collapsedListAdapter.refreshAll();
        }
        new Handler().postDelayed(new MenuRunnable(this, 1), 100L);
    }

    /**
     * Casts whatever sits in content_wrapper; it is null before the first transaction.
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
        Log.e("Entryfragment", "" + fragmentManager.getBackStackEntryAt(lastIndex).getName());
        super.onBackPressed();
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent keyEvent) {
        if (keyEvent.getAction() == 0) {
            // While the menu is expanded, an active content fragment gets the first chance at
            // every key press.
            if (!this.isCollapsed && getContentFragment().isActive() && getContentFragment().handleKeyEvent(keyEvent)) {
                return true;
            }
            int keyCode = keyEvent.getKeyCode();
            // Key codes 4 and 82 are Back and Menu. On a TV device they toggle the menu. Elsewhere
            // they return false, so the activity's own back handling never runs for them here.
            if (keyCode != 4 && keyCode != 82) {
                switch (keyCode) {
                    // Up (19) and down (20) are consumed at the first or last tab so focus cannot
                    // leave the list.
                    case 19:
                        if (this.isFirstTab) {
                            return true;
                        }
                        break;
                    case 20:
                        if (this.isLastTab) {
                            return true;
                        }
                        break;
                    // Left (21) collapses the menu when there is a submenu. It is swallowed when
                    // already collapsed, unless the content fragment handles it.
                    case 21:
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
                    // Right (22) on a collapsed menu expands it and is consumed.
                    case 22:
                        if (!getContentFragment().consumesBack() && this.isCollapsed) {
                            toggleMenu();
                            if (getContentFragment() != null && getContentFragment().isActive()) {
                                getContentFragment().isKeyHandlingEnabled();
                            }
                            return true;
                        }
                        break;
                }
            } else {
                if (AppConfig.isTvDevice()) {
                    toggleMenu();
                    if (!this.isCollapsed && getContentFragment() != null && getContentFragment().isActive()) {
                        getContentFragment().isKeyHandlingEnabled();
                    }
                    return true;
                }
                return false;
            }
        }
        return super.dispatchKeyEvent(keyEvent);
    }
}
