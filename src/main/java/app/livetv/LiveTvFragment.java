/*
 * Runs a search and browse screen with a search field above three horizontal rows: live channels,
 * movies and series. loadRows fills each row from DataRepository, hides the rows that come back
 * empty and rebuilds rowViews in on-screen order. RowItemListener instances attached to the
 * adapters write the focused position into rowPositions and activeRow. restoreFocus reads those on
 * resume to put focus back. handleKeyEvent moves Up and Down through rowViews, and search text
 * typed into the field goes to a SearchTextWatcher holding this fragment.
 */
package app.livetv;

import app.repository.DataRepository;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.MultiTypeAdapter;

import app.data.AppConfig;
import app.data.Session;

import app.sync.HostActivity;
import app.sync.KeyEventFragment;
import app.sync.StreamType;

import app.ui.SearchTextWatcher;

import app.ui.binding.FragmentGlobalSearchBinding;

import app.movie.player.MovieInfoFragment;

import io.realm.RealmResults;

import iptv.smartplayer.onlinetv.R;
import iptv.smartplayer.onlinetv.app.MyApp;
import iptv.smartplayer.onlinetv.base.view.LiveHorizontalGridView;
import iptv.smartplayer.onlinetv.models.CategoryModel;
import iptv.smartplayer.onlinetv.models.EPGChannel;
import iptv.smartplayer.onlinetv.models.MovieModel;
import iptv.smartplayer.onlinetv.models.SeriesModel;
import iptv.smartplayer.onlinetv.pages.MainActivity;

import util.ChannelCatalog;

import java.util.ArrayList;

/**
 * Host-driven key handling arrives through handleKeyEvent, and focus restoring through
 * restoreFocus; both are overrides of KeyEventFragment.
 */
public class LiveTvFragment extends KeyEventFragment {
    private static final int ROW_LIVE = 0;
    private static final int ROW_MOVIES = 1;
    private static final int ROW_SERIES = 2;
    /**
     * Argument key; a non-null, non-empty value turns on searchMode and is typed into the search
     * field once the view is built.
     */
    private static final String SEARCH_KEY = "search_key";
    /**
     * The three row adapters are created in onCreateView and released in onDestroyView, so they
     * are null outside the view's lifetime.
     */
    public MultiTypeAdapter liveAdapter;
    public MultiTypeAdapter movieAdapter;
    public MultiTypeAdapter seriesAdapter;
    /**
     * Set in onAttach only when the context is a HostActivity, and cleared in onDetach; every use
     * checks for null and casts it to MainActivity.
     */
    public HostActivity host;
    public FragmentGlobalSearchBinding binding;
    public Session prefs;
    /**
     * Last focused position per row, indexed by the ROW_ constants; -1 means the row has not been
     * visited.
     */
    public final int[] rowPositions = {-1, -1, -1};
    /**
     * Focusable views in top-to-bottom order: index 0 is always the search field, then each
     * non-empty row. Indexes therefore differ from the ROW_ constants when a row is hidden. For
     * example, with no live results it holds [search, movies, series].
     */
    public final ArrayList<View> rowViews = new ArrayList<>();
    /**
     * ROW_ constant of the row last focused or auto-focused; -1 until loadRows or a focus callback
     * sets it, and loadRows gives first focus only while it is -1.
     */
    public int activeRow = -1;
    /**
     * True only when the fragment was opened with a search key; Back then pops the back stack
     * instead of passing the key on.
     */
    public boolean searchMode = false;
    /**
     * Results of the latest loadRows; seriesResults is also read in onCreateView to seed the
     * series adapter, so that adapter starts with whatever it held then.
     */
    public RealmResults seriesResults, movieResults;
    public RealmResults liveResults;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof HostActivity) host = (HostActivity) context;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Session is a shared singleton; reload refreshes it before isM3u and the other settings
        // are read here and by RowItemListener.
        prefs = Session.getInstance();
        prefs.reload();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_global_search, container, false);
        if (arguments != null) {
            searchMode = arguments.getString(SEARCH_KEY) != null && !arguments.getString(SEARCH_KEY).isEmpty();
        }
        LiveHorizontalGridView[] grids = {binding.liveList, binding.movieList, binding.seriesList};
        for (LiveHorizontalGridView grid : grids) {
            // On TV the custom grid keeps focus through relayouts and does not wrap around; on
            // other devices a plain horizontal LinearLayoutManager is used instead.
            if (AppConfig.isTv()) {
                grid.setLoop(false);
                grid.setPreserveFocusAfterLayout(true);
            } else {
                grid.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            }
        }

        binding.liveTitle.setText(MyApp.strings.getLive_tv());
        binding.movieTitle.setText(MyApp.strings.getMovies());
        binding.seriesTitle.setText(MyApp.strings.getSeries());
        binding.searchField.setHint(MyApp.strings.getSearch_by_title());

        // The search field is the leftmost item, so Left from it may open the side menu.
        binding.searchField.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus && host != null) ((MainActivity) host).hasSubmenu = true;
        });

        binding.searchField.addTextChangedListener(new SearchTextWatcher(2, this));

        // Each row starts with an empty list; the RowItemListener goes into the adapter's
        // categories field. Its row argument must match the adapter's item type, because onResult
        // casts item by row.
        ArrayList<EPGChannel> channels = new ArrayList<>();
        RowItemListener liveListener = new RowItemListener(this, ROW_LIVE);
        MultiTypeAdapter liveRowAdapter = new MultiTypeAdapter(2);
        liveRowAdapter.items = channels;
        liveRowAdapter.categories = liveListener;
        liveAdapter = liveRowAdapter;
        binding.liveList.setAdapter(liveRowAdapter);

        ArrayList<MovieModel> movies = new ArrayList<>();
        RowItemListener movieListener = new RowItemListener(this, ROW_MOVIES);
        MultiTypeAdapter movieRowAdapter = new MultiTypeAdapter(4);
        movieRowAdapter.items = movies;
        movieRowAdapter.categories = movieListener;
        movieAdapter = movieRowAdapter;
        binding.movieList.setAdapter(movieRowAdapter);

        RealmResults series = seriesResults;
        RowItemListener seriesListener = new RowItemListener(this, ROW_SERIES);
        MultiTypeAdapter seriesRowAdapter = new MultiTypeAdapter(3);
        seriesRowAdapter.items = series;
        seriesRowAdapter.categories = seriesListener;
        seriesAdapter = seriesRowAdapter;
        binding.seriesList.setAdapter(seriesRowAdapter);

        // Handle search_key argument
        if (arguments != null) {
            String key = arguments.getString(SEARCH_KEY);
            if (key != null && !key.isEmpty()) {
                // This runs after the text watcher is registered, so a search key passed in
                // reaches the watcher just like typed text.
                binding.searchField.setText(key);
            }
        }

        // Default rows are loaded only when no search text was set; otherwise the rows keep their
        // initial lists here.
        if (binding.searchField.getText().toString().isEmpty()) {
            loadRows();
        }
        return binding.getRoot();
    }

    @Override
    public final void onResume() {
        super.onResume();
        restoreFocus();
    }

    // Restores focus to the last selected item of the active row
    @Override
    public final boolean restoreFocus() {
        // With activeRow 1 and rowPositions[1] equal to 3, the movie row is focused with item 3
        // selected, and the method returns true. It returns false when no row or position has been
        // recorded yet.
        int row = activeRow;
        int position = row;
        if (row != -1) {
            position = rowPositions[row];
        }
        if (row != -1 && position != -1) {
            View target = row == 0 ? binding.liveList : row == 1 ? binding.movieList : row == 2 ? binding.seriesList : null;
            if (target != null) {
                final LiveHorizontalGridView grid = (LiveHorizontalGridView) target;
                final int selected = position;
                // Posted, so the row is laid out before its item is selected and focused.
                target.postDelayed(() -> {
                    // The view may be destroyed within the delay; onDestroyView nulls binding, and
                    // this check then skips the focus call.
                    if (binding == null) return;
                    grid.requestFocus();
                    grid.setSelectedPosition(selected);
                }, 100L);
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean handleKeyEvent(KeyEvent event) {
        // Only key-down is handled; key-up events return false and pass through.
        if (event.getAction() != KeyEvent.ACTION_DOWN) return false;
        int currentRowIndex = -1;
        // Finds which entry of rowViews holds focus; stays -1 when focus is elsewhere.
        for (int i = 0; i < rowViews.size(); i++) {
            if (rowViews.get(i).hasFocus()) {
                currentRowIndex = i;
                break;
            }
        }
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_DPAD_DOWN:
                // Down moves to the next entry and is consumed even on the last row. For example,
                // with rowViews [search, live, movies] and focus on live (index 1), focus goes to
                // movies; with no focused entry, the search field gets focus.
                if (currentRowIndex != rowViews.size()-1) rowViews.get(currentRowIndex + 1).requestFocus();
                if(currentRowIndex==-1) binding.searchField.requestFocus();
                return true;
            case KeyEvent.KEYCODE_DPAD_UP:
                // Up from index 1 or more moves to the previous entry; from the search field, or
                // with nothing focused, it goes to the search field.
                if (currentRowIndex > 0) rowViews.get(currentRowIndex-1).requestFocus();
                else binding.searchField.requestFocus();;
                return true;
            case KeyEvent.KEYCODE_BACK:
                // Outside search mode Back falls through to default and returns false, leaving the
                // key to the host.
                if (this.searchMode) {
                    requireActivity().getSupportFragmentManager().popBackStack();
                    return true;
                }
            default:
                return false;
        }
    }

    public final void loadRows() {
        // rowViews is rebuilt on every load so its order matches the rows now visible.
        rowViews.clear();
        rowViews.add(binding.searchField);
        // The fixed indexes (2 for live, 1 for movies and series) need these category lists to be
        // long enough; movie and series lists without their "all" entry read as "all" does.
        liveResults = DataRepository.getInstance().getLiveChannels((CategoryModel) MyApp.liveCategories.get(2), "", prefs.isM3u(), 1, false);
        // The first non-empty row in live, movies, series order gets position 0, becomes activeRow
        // and takes focus; later loads keep the earlier activeRow and do not move focus.
        if (!liveResults.isEmpty()) {
            binding.liveTitle.setVisibility(View.VISIBLE);
            binding.liveList.setVisibility(View.VISIBLE);
            liveAdapter.items = liveResults;
            liveAdapter.notifyDataSetChanged();
            rowViews.add(binding.liveList);
            if (activeRow == -1) { rowPositions[0] = 0; activeRow = 0; binding.liveList.requestFocus(); }
        } else {
            binding.liveTitle.setVisibility(View.GONE);
            binding.liveList.setVisibility(View.GONE);
            // An empty list replaces the old results, so a hidden row does not keep showing
            // earlier items.
            liveAdapter.items = new ArrayList<EPGChannel>();
            liveAdapter.notifyDataSetChanged();
        }
        // Index 1 is used only when the list has more than one category; otherwise a VOD category
        // with id "all_id" is built here.
        if (MyApp.movieCategories.size() > 1) {
            movieResults = DataRepository.getInstance().getMovies((CategoryModel) MyApp.movieCategories.get(1), "", prefs.isM3u(), 1);
        } else {
            movieResults = DataRepository.getInstance().getMovies(new CategoryModel("all_id", "", StreamType.VOD), "", prefs.isM3u(), 1);
        }
        if(!movieResults.isEmpty()) {
            binding.movieTitle.setVisibility(View.VISIBLE);
            binding.movieList.setVisibility(View.VISIBLE);
            movieAdapter.items = movieResults;
            movieAdapter.notifyDataSetChanged();
            rowViews.add(binding.movieList);
            if (activeRow==-1){rowPositions[1] = 0;activeRow = 1; binding.movieList.requestFocus();}
        } else {
            binding.movieTitle.setVisibility(View.GONE);
            binding.movieList.setVisibility(View.GONE);
            movieAdapter.items = new ArrayList<MovieModel>();
            movieAdapter.notifyDataSetChanged();
        }
        // Same choice as for movies, with a SERIES-typed "all_id" category as the fallback.
        if (MyApp.seriesCategories.size() > 1) {
            seriesResults = DataRepository.getInstance().getSeries((CategoryModel) MyApp.seriesCategories.get(1), "", prefs.isM3u(),1);
        } else {
            seriesResults = DataRepository.getInstance().getSeries(new CategoryModel("all_id", "", StreamType.SERIES), "", prefs.isM3u(), 1);
        }
        if(!seriesResults.isEmpty()) {
            binding.seriesTitle.setVisibility(View.VISIBLE);
            binding.seriesList.setVisibility(View.VISIBLE);
            seriesAdapter.items = seriesResults;
            seriesAdapter.notifyDataSetChanged();
            rowViews.add(binding.seriesList);
            if (activeRow==-1){rowPositions[2] = 0;activeRow = 2; binding.seriesList.requestFocus();}
        } else{
            binding.seriesTitle.setVisibility(View.GONE);
            binding.seriesList.setVisibility(View.GONE);
            seriesAdapter.items = new ArrayList<SeriesModel>();
            seriesAdapter.notifyDataSetChanged();
        }

        // When all three rows are empty, focus goes back to the search field and a no-result toast
        // is shown.
        if ((liveResults == null || liveResults.isEmpty()) && (movieResults == null || movieResults.isEmpty()) && (seriesResults == null || seriesResults.isEmpty())) {
            binding.searchField.requestFocus();
            Toast.makeText(getContext(), MyApp.strings.getNo_result(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens movie details in content_wrapper with a back-stack entry, so Back returns here. The
     * category name comes straight from the movie in M3U mode, and otherwise from ChannelCatalog
     * by category id. Blocking descendant focus keeps row items from taking D-pad focus while the
     * details are shown.
     */
    public final void openMovie(MovieModel movie) {
        MovieInfoFragment movieInfo = MovieInfoFragment.newInstance(movie.getName(), movie.getStream_id(),
                prefs.isM3u() ? movie.getCategory_name() : ChannelCatalog.getMovieCategoryName(movie.getCategory_id()));
        FragmentManager fragmentManager = getParentFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.content_wrapper, movieInfo, null);
        transaction.addToBackStack(null);
        transaction.commit();
        binding.liveList.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        binding.seriesList.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        binding.movieList.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        host = null;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing categories drops each adapter's listener, which holds this fragment; binding
        // set to null lets the posted focus runnable in restoreFocus bail out.
        if (liveAdapter != null) { liveAdapter.categories = null; liveAdapter = null; }
        if (movieAdapter != null) { movieAdapter.categories = null; movieAdapter = null; }
        if (seriesAdapter != null) { seriesAdapter.categories = null; seriesAdapter = null; }
        binding = null;
    }
}
