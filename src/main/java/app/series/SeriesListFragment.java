/*
 * Shows series categories in a one-column list and the series of the chosen category in a
 * five-column poster grid, with a sort spinner and a search field above them. onCreateView picks
 * the starting category, reads the saved sort order, calls loadSeries to query DataRepository,
 * then builds the adapters and hands this fragment to each callback object (category, favorites,
 * spinner and search listeners). handleKeyEvent moves focus between the four views using
 * seriesPosition and categoryPosition. restoreFocus uses focusedList and selectedPositions to
 * bring the selection back on resume. Those public fields must track the real selection for key
 * handling and restoring to behave.
 */
package app.series;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.PosterGridAdapter;
import app.adapter.SortOptionAdapter;
import app.adapter.VodCategoryAdapter;
import app.sync.HostActivity;
import app.sync.KeyEventFragment;
import bindings.SeriesListBinding;
import app.favorites.FavoritesController;
import app.repository.DataRepository;
import app.settings.CategorySelectListener;
import app.data.AppConfig;
import app.data.Session;
import iptv.smartplayer.onlinetv.R;
import tasks.DelayedAction;
import app.ui.SearchTextWatcher;
import listeners.SpinnerSelectListener;

import io.realm.RealmResults;

import iptv.smartplayer.onlinetv.app.MyApp;
import iptv.smartplayer.onlinetv.models.CategoryModel;

import java.util.ArrayList;

public final class SeriesListFragment extends KeyEventFragment {
    /**
     * Inflated once in onCreateView and nulled in onDestroyView; every handler here dereferences
     * it, so they may only run while the view exists.
     */
    public SeriesListBinding binding;
    public Session settings;
    public VodCategoryAdapter categoryAdapter;
    public PosterGridAdapter seriesAdapter;
    public HostActivity host;
    /**
     * Same list object as MyApp.seriesCategories; loadSeries, the starting-category scan and the
     * fast-forward bound all read it.
     */
    public ArrayList categories;
    /**
     * Result of the last getSeries query; stays null until loadSeries runs with a non-empty
     * category list.
     */
    public RealmResults series;
    /**
     * Remembered selection per list, index 0 for categories and 1 for the series grid; -1 means
     * nothing remembered.
     */
    public final int[] selectedPositions = new int[]{-1, -1};
    public ArrayList sortOptions = new ArrayList();
    public int categoryIndex = 0;
    /**
     * Sort index passed to getSeries and used as the spinner selection; loaded from the
     * "series_order" preference, default 1.
     */
    public int seriesOrder = 0;
    public int categoryPosition = 0;
    /**
     * Grid position used by the edge checks and jumps in handleKeyEvent; seriesPosition % 5 is its
     * column and values below 5 are the first row.
     */
    public int seriesPosition = 0;
    /**
     * Filter text passed to every getSeries call made here.
     */
    public String searchQuery = "";
    /**
     * Index into selectedPositions for the list that last held focus (0 or 1); -1 when none.
     */
    public int focusedList = -1;

    @Override
    public final void onDetach() {
        super.onDetach();
        // Cleared so the fragment keeps no reference to the activity after detaching.
        this.host = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Does nothing when no list or position has been remembered.
        restoreFocus();
    }

    // Re-selects the remembered position in the last focused list (0 = categories, 1 = series) after a short delay.
    @Override
    public final boolean restoreFocus() {
        int panel = this.focusedList;
        // Example: focusedList 1 with selectedPositions {3, 12} schedules selecting item 12 in
        // seriesGrid.
        if (panel != -1 && this.selectedPositions[panel] != -1) {
            int targetPosition = this.selectedPositions[panel];
            View listView = null;

            switch (panel) {
                case 0:
                    listView = this.binding.categoryList;
                    break;
                case 1:
                    listView = this.binding.seriesGrid;
            }

            if (listView != null) {
                listView.postDelayed(new DelayedAction(this, listView, targetPosition, 5), 100L);
            }

            return true;
        }

        return false;
    }

    public final void loadSeries() {
        // Reads categories.get(categoryIndex), so categories must be set and hold that index; an
        // empty category list leaves series unset (an empty grid).
        if (this.categories.isEmpty()) {
            return;
        }
        // Each call replaces series with a new query built from the selected category, the search
        // text, the M3U flag from Session and the sort order.
        this.series = DataRepository.getInstance().getSeries((CategoryModel) this.categories.get(this.categoryIndex), this.searchQuery, this.settings.isM3u(), this.seriesOrder);
        // Null on the first call from onCreateView, because the adapter is created afterwards from
        // this.series, and after onDestroyView.
        if (this.seriesAdapter != null) {
            this.seriesAdapter.updateData(this.series);
        }

    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // host stays null when the activity is not a HostActivity.
        if (context instanceof HostActivity) {
            this.host = (HostActivity) context;
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.settings = Session.getInstance();
        // Replaces the empty default list; these become the sort spinner's items.
        this.sortOptions = AppConfig.getSortOptions();

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is reused when the view is rebuilt and is cleared only in onDestroyView().
        if (this.binding == null) {
            this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_series, container, false);
        }

        SeriesListBinding b = this.binding;
        int i = 0;
        b.titleText.setText(MyApp.strings.getSeries());
        // On TV both lists are configured through setNumColumns, setLoop and
        // setPreserveFocusAfterLayout; elsewhere they get RecyclerView layout managers. Both paths
        // give the grid five columns, which the %5 and <5 checks in handleKeyEvent depend on.
        if (AppConfig.isTv()) {
            b = this.binding;
            b.categoryList.setNumColumns(1);
            b.categoryList.setLoop(false);
            b.categoryList.setPreserveFocusAfterLayout(true);
            b = this.binding;
            b.seriesGrid.setNumColumns(5);
            b.seriesGrid.setLoop(false);
            b.seriesGrid.setPreserveFocusAfterLayout(true);
        } else {
            b = this.binding;
            b.categoryList.setLayoutManager(new LinearLayoutManager(b.categoryList.getContext(), LinearLayoutManager.VERTICAL, false));
            b = this.binding;
            b.seriesGrid.setLayoutManager(new GridLayoutManager(getContext(), 5));
        }

        this.categories = MyApp.seriesCategories;
        // With a remembered state the previous category index is reused and no scan runs.
        if (this.focusedList != -1 && this.selectedPositions[0] != -1) {
            i = this.selectedPositions[0];
        } else {
            // First category that has any series, or 0 when none has.
            for (i = 0; i < this.categories.size(); ++i) {
                // Runs one query per category (order 0) until a non-empty one; e.g. with the first
                // two categories empty and the third filled, i ends at 2.
                if (!DataRepository.getInstance().getSeries((CategoryModel) this.categories.get(i), this.searchQuery, this.settings.isM3u(), 0).isEmpty()) {
                    break;
                }
            }

            // The loop leaves i equal to the size when no category matched; fall back to the
            // first.
            if (i >= this.categories.size()) {
                i = 0;
            }
        }

        this.categoryIndex = i;
        SharedPreferences preferences = this.settings.prefs;
        int order;
        // Session.prefs may be null, in which case the default order 1 is used.
        if (preferences != null) {
            order = preferences.getInt("series_order", 1);
        } else {
            order = 1;
        }

        this.seriesOrder = order;
        // Must run before the adapters are built so PosterGridAdapter receives the queried
        // results.
        this.loadSeries();
        this.categoryAdapter = new VodCategoryAdapter(this.categories, this.categoryIndex, this.settings.isM3u(), false, new CategorySelectListener(7, this));
        this.binding.categoryList.setAdapter(this.categoryAdapter);
        // Moves the list's own selection to the same category the adapter was given.
        this.binding.categoryList.setSelectedPosition(this.categoryIndex);
        this.seriesAdapter = new PosterGridAdapter(this.series, 0);
        this.seriesAdapter.selectedPosition = -1;
        this.seriesAdapter.controller = new FavoritesController(28, this);
        this.binding.seriesGrid.setAdapter(this.seriesAdapter);
        SortOptionAdapter sortAdapter = new SortOptionAdapter(this.sortOptions);
        this.binding.sortSpinner.setAdapter(sortAdapter);
        // The spinner index is the sort order itself, so option positions must match the order
        // values getSeries expects.
        this.binding.sortSpinner.setSelection(this.seriesOrder);
        this.binding.sortSpinner.setOnItemSelectedListener(new SpinnerSelectListener(2, this));
        // Initial focus on the category list, the starting point for the d-pad rules in
        // handleKeyEvent.
        this.binding.categoryList.requestFocus();
        this.binding.searchInput.setHint(MyApp.strings.getSearch_movies());
        this.binding.searchInput.addTextChangedListener(new SearchTextWatcher(3, this));
        return this.binding.getRoot();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The listener and controller are cleared so the adapters stop referring to this fragment
        // once the view is gone.
        if (this.categoryAdapter != null) {
            this.categoryAdapter.listener = null;
            this.categoryAdapter = null;
        }

        if (this.seriesAdapter != null) {
            this.seriesAdapter.controller = null;
            this.seriesAdapter = null;
        }

        // Nulling the binding makes the next onCreateView inflate a fresh layout.
        this.binding = null;
    }

    // D-pad moves focus between search field, sort spinner, category list and series grid;
    // rewind and fast-forward jump ten items in the focused list.
    @Override
    public final boolean handleKeyEvent(KeyEvent keyEvent) {
        // Only key-down is handled; key-up always returns false.
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            int keyCode = keyEvent.getKeyCode();
            switch (keyCode) {
                case KeyEvent.KEYCODE_DPAD_UP:
                    // Example: at grid position 3 (first row) up goes to the spinner; at 7 it
                    // falls through and returns false.
                    if (this.binding.seriesGrid.hasFocus() && this.seriesPosition < 5) {
                        this.binding.sortSpinner.requestFocus();
                        return true;
                    }
                    // Up from the first category moves into the search field.
                    if (this.binding.categoryList.hasFocus() && this.selectedPositions[0] == 0) {
                        this.binding.searchInput.requestFocus();
                        return true;
                    }
                    break;
                case KeyEvent.KEYCODE_DPAD_DOWN:
                    if (this.binding.sortSpinner.hasFocus()) {
                        this.binding.seriesGrid.requestFocus();
                        return true;
                    }
                    break;
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    // Left reaches the category list from the grid's first column (positions 0, 5,
                    // 10, …) or from the spinner; otherwise the key is left unhandled.
                    if (!this.binding.seriesGrid.hasFocus() || this.seriesPosition % 5 != 0) {
                        if (!this.binding.sortSpinner.hasFocus()) {
                            break;
                        }
                    }

                    this.binding.categoryList.requestFocus();
                    return true;
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    if (this.binding.categoryList.hasFocus()) {
                        // An empty grid cannot take focus usefully, so right goes to the spinner
                        // instead.
                        if (this.binding.seriesGrid.getAdapter().getItemCount() > 0) {
                            this.binding.seriesGrid.requestFocus();
                        } else {
                            this.binding.sortSpinner.requestFocus();
                        }

                        return true;
                    }

                    return false;
                case KeyEvent.KEYCODE_MEDIA_REWIND:
                    if (this.binding.categoryList.hasFocus()) {
                        // Jumps only from positions above 10; e.g. 14 becomes 4, while 10 or less
                        // stays put.
                        if (this.categoryPosition > 10) {
                            this.categoryPosition -= 10;
                            this.binding.categoryList.setSelectedPosition(this.categoryPosition);
                        }
                    } else if (this.binding.seriesGrid.hasFocus()) {
                        if (this.seriesPosition > 10) {
                            this.seriesPosition -= 10;
                            this.binding.seriesGrid.setSelectedPosition(this.seriesPosition);
                        }
                    }
                    break;
                case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD:
                    if (this.binding.categoryList.hasFocus()) {
                        // Jumps only while the position is below size - 11; e.g. with 30
                        // categories, 18 moves to 28 but 19 stays.
                        if (this.categoryPosition < this.categories.size() - 11) {
                            this.categoryPosition += 10;
                            this.binding.categoryList.setSelectedPosition(this.categoryPosition);
                        }
                    } else if (this.binding.seriesGrid.hasFocus() && this.seriesPosition < this.series.size() - 11) {
                        this.seriesPosition += 10;
                        this.binding.seriesGrid.setSelectedPosition(this.seriesPosition);
                    }
            }

            // Jumps and unmatched keys both return false, so the caller still treats the event as
            // unhandled.
            return false;
        } else {
            return false;
        }
    }
}
