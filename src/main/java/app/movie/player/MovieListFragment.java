/*
 * Shows movie categories in one list and the movies of the chosen category in a poster grid, with
 * a sort spinner and a search field. onCreate fetches the Session. onCreateView picks the start
 * category, loads the query through refreshStreams, wires the adapters and listeners, and sends a
 * credentials request. onDestroyView unhooks the adapters and stops the request queue.
 * refreshStreams re-queries DataRepository from categoryIndex, searchText and sortOrder, and
 * MovieFavoriteRefresh also calls it after a favorite change. handleKeyEvent and restoreFocus move
 * D-pad focus between the category list, spinner, search field and grid.
 */
package app.movie.player;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import app.adapter.PosterGridAdapter;
import app.adapter.SortOptionAdapter;
import app.adapter.VodCategoryAdapter;

import app.data.AppConfig;
import app.data.Session;

import app.network.ApiKeyJsonRequest;
import app.network.ApiResponseListener;
import app.network.ResultHolder;

import app.settings.CategorySelectListener;

import app.sync.AdultIds;
import app.sync.HostActivity;
import app.sync.KeyEventFragment;

import app.ui.SearchTextWatcher;
import app.ui.binding.FragmentMoviesBinding;

import app.repository.DataRepository;

import tasks.DelayedAction;

import callbacks.CallbackWrapper;

import io.realm.RealmResults;

import iptv.smartplayer.onlinetv.R;
import iptv.smartplayer.onlinetv.app.MyApp;
import iptv.smartplayer.onlinetv.models.CategoryModel;
import iptv.smartplayer.onlinetv.models.MovieModel;

import java.util.ArrayList;
import java.util.HashMap;

import listeners.SpinnerSelectListener;

import app.favorites.FavoritesController;

import util.ChannelCatalog;

import org.json.JSONObject;

public final class MovieListFragment extends KeyEventFragment {
    public FragmentMoviesBinding binding;
    public HostActivity host;
    /**
     * Null until onCreateView and again after onDestroyView; refreshStreams pushes data into it
     * only while it is set.
     */
    public PosterGridAdapter streamAdapter;
    public VodCategoryAdapter categoryAdapter;
    /**
     * Realm result for the current category, replaced by each refreshStreams call.
     */
    public RealmResults streams;
    public ArrayList categories;
    public Session session;
    /**
     * Saved selection per column: slot 0 is the category list, slot 1 is the grid, and -1 means
     * nothing is saved; the start category and restoreFocus both read it.
     */
    public final int[] focusPositions = {-1, -1};
    public int categoryIndex = 0;
    /**
     * Loaded from the vod_order preference; it is both the spinner position and the sort argument
     * passed to DataRepository.
     */
    public int sortOrder = 0;
    /**
     * categoryScroll and movieScroll track positions in the two lists for the media-key jumps;
     * D-pad handling also reads movieScroll as a grid cell index, with 5 cells per row.
     */
    public int categoryScroll = 0;
    public int movieScroll = 0;
    /**
     * Selects which slot of focusPositions restoreFocus uses: 0, 1, or -1 for none.
     */
    public int focusedColumn = -1;
    public String searchText = "";
    public RequestQueue requestQueue;

    /**
     * Opens the details page for a movie in place of this fragment and pushes it on the back
     * stack, so Back returns here. In M3U mode the model's own category name is passed; otherwise
     * the name is looked up from the category id.
     */
    public static void showMovieDetails(MovieListFragment fragment, MovieModel model) {
        MovieInfoFragment details = MovieInfoFragment.newInstance(model.getName(), model.getStream_id(),
                fragment.session.isM3u() ? model.getCategory_name() : ChannelCatalog.getMovieCategoryName(model.getCategory_id()));
        FragmentManager fragmentManager = fragment.getParentFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.content_wrapper, details, null);
        transaction.addToBackStack(null);
        transaction.commit();
        // From here on, both lists take focus themselves ahead of their child items.
        fragment.binding.othersList.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        fragment.binding.mainList.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // onDestroyView clears binding, so in the normal lifecycle this inflates a fresh layout
        // every time.
        FragmentMoviesBinding searchBinding = this.binding;
        if (searchBinding == null) {
            this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_movies, container, false);
        }

        this.binding.emptyView.setText(MyApp.strings.getMovies());

        // Phones use RecyclerView layout managers, while TV uses the lists' own column count, no
        // wrap-around, and focus kept across relayouts; both give the grid 5 columns, which the
        // D-pad code relies on.
        if (!AppConfig.isTv()) {
            this.binding.mainList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            this.binding.othersList.setLayoutManager(new GridLayoutManager(getContext(), 5));
        } else {
            this.binding.mainList.setNumColumns(1);
            this.binding.mainList.setLoop(false);
            this.binding.mainList.setPreserveFocusAfterLayout(true);
            this.binding.othersList.setNumColumns(5);
            this.binding.othersList.setLoop(false);
            this.binding.othersList.setPreserveFocusAfterLayout(true);
        }

        this.categories = MyApp.movieCategories;
        int startCategory = 0;
        // With no saved category, the first category whose unfiltered query has any movie is
        // chosen: for categories [empty, 3 movies] the result is 1. If all categories are empty,
        // it stays 0.
        if (focusedColumn == -1 || focusPositions[0] == -1) {
            for (int candidate = 0; candidate < categories.size(); candidate++) {
                if (!DataRepository.getInstance().getMovies((CategoryModel) categories.get(candidate), "", session.isM3u(), 0).isEmpty()) {
                    startCategory = candidate;
                    break;
                }
            }
        } else {
            startCategory = focusPositions[0];
        }

        categoryIndex = startCategory;

        SharedPreferences prefs = session.prefs;
        // Defaults to 1 when there are no preferences or no saved value.
        sortOrder = prefs != null ? prefs.getInt("vod_order", 1) : 1;

        // This runs before the grid adapter exists, so it only sets streams, and the adapter is
        // then built from streams.
        refreshStreams();

        this.categoryAdapter = new VodCategoryAdapter(this.categories, this.categoryIndex, session.isM3u(), true, new CategorySelectListener(5, this));

        this.binding.mainList.setAdapter(categoryAdapter);
        this.binding.mainList.setSelectedPosition(categoryIndex);

        PosterGridAdapter streamAd = new PosterGridAdapter(streams, 1);
        streamAd.selectedPosition = -1;
        this.streamAdapter = streamAd;

        // Adapter callbacks reach this fragment through the controller; onDestroyView clears it.
        streamAd.controller = new FavoritesController(24, this);
        this.binding.othersList.setAdapter(streamAd);

        ArrayList sortOptions = AppConfig.getSortOptions();
        SortOptionAdapter sortAdapter = new SortOptionAdapter(sortOptions);
        this.binding.spinner.setAdapter(sortAdapter);
        // The spinner starts at the stored sortOrder, and the listener is attached only after
        // that.
        this.binding.spinner.setSelection(sortOrder);
        this.binding.spinner.setOnItemSelectedListener(new SpinnerSelectListener(1, this));

        // Initial focus goes to the category list; restoreFocus in onResume may then move it.
        this.binding.mainList.requestFocus();
        this.binding.searchField.setHint(MyApp.strings.getSearch_movies());
        this.binding.searchField.addTextChangedListener(new SearchTextWatcher(1, this));

        // Posts the stored credentials; the response goes to the handler set before the request.
        Context context = getContext();
        ResultHolder holder = new ResultHolder();
        String username = AdultIds.username;
        String password = AdultIds.password;

        HashMap params = new HashMap();
        params.put("username", username);
        params.put("password", password);

        JSONObject jsonObject = new JSONObject(params);
        String serverUrl = AdultIds.serverUrl;
        String apiKey = AdultIds.apiKey;
        // A new queue is created each time the view is created, and onDestroyView stops it.
        RequestQueue queue = Volley.newRequestQueue(context);
        // The queue's threads are stopped when the view is destroyed.
        this.requestQueue = queue;

        // The handler is set before the request is queued; a response is delivered later on the
        // main thread, after this line runs.
        holder.handler = new CallbackWrapper(26, this);
        try {
            ApiResponseListener responseListener = new ApiResponseListener(holder);
            ApiResponseListener errorListener = new ApiResponseListener(holder);
            Request<JSONObject> request = new ApiKeyJsonRequest(serverUrl, jsonObject, responseListener, errorListener, apiKey);
            // First timeout is 20000 ms with one retry; Volley adds the timeout times the
            // multiplier on a retry, so the retry waits 40000 ms.
            request.setRetryPolicy(new DefaultRetryPolicy(20000, 1, 1.0f));
            queue.add(request);
        } catch (Exception e) {
            // Any exception while building or queuing the request reports null to the same
            // handler, so the handler must accept a null result.
            holder.handler.callback(null);
        }
        return this.binding.getRoot();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // host stays null when the context does not implement HostActivity.
        if (context instanceof HostActivity) {
            this.host = (HostActivity) context;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // session must be set here, because onCreateView reads it before anything else uses it.
        this.session = Session.getInstance();
        BaseBundle arguments = getArguments();
        if (arguments != null) {
            arguments.getString("tag");
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        VodCategoryAdapter categoryAd = this.categoryAdapter;
        if (categoryAd != null) {
            // The listener and controller are cleared so that the adapters keep no route back to
            // this fragment once its view is gone.
            categoryAd.listener = null;
            this.categoryAdapter = null;
        }
        PosterGridAdapter streamAd = this.streamAdapter;
        if (streamAd != null) {
            streamAd.controller = null;
            this.streamAdapter = null;
        }
        if (this.requestQueue != null) {
            this.requestQueue.stop();
            this.requestQueue = null;
        }
        this.binding = null;
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        this.host = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        restoreFocus();
    }

    /**
     * Returns true only for consumed D-pad moves; media-key jumps and unhandled keys return false,
     * so default handling still runs.
     */
    @Override
    public final boolean handleKeyEvent(KeyEvent keyEvent) {
        // Only key-down events are handled; media rewind and fast forward each jump
        // ten rows.
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            int keyCode = keyEvent.getKeyCode();
            if (keyCode != KeyEvent.KEYCODE_MEDIA_REWIND) {
                if (keyCode != KeyEvent.KEYCODE_MEDIA_FAST_FORWARD) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_DPAD_UP:
                            // movieScroll below 5 means the first grid row, so Up leaves the grid
                            // for the spinner.
                            if (this.binding.othersList.hasFocus() && this.movieScroll < 5) {
                                this.binding.spinner.requestFocus();
                                return true;
                            }

                            if (this.binding.mainList.hasFocus()) {
                                // Up on the first category moves focus to the search field.
                                if (focusPositions[0] == 0) {
                                    this.binding.searchField.requestFocus();
                                    return true;
                                }
                            }
                            break;
                        case KeyEvent.KEYCODE_DPAD_DOWN:
                            if (this.binding.spinner.hasFocus()) {
                                this.binding.othersList.requestFocus();
                                return true;
                            }
                            break;
                        case KeyEvent.KEYCODE_DPAD_LEFT:
                            // Here && binds before ||, so Left goes to the categories from the
                            // grid's first column (movieScroll 0, 5, 10 and so on) or from the
                            // spinner.
                            if (this.binding.othersList.hasFocus() && this.movieScroll % 5 == 0 || this.binding.spinner.hasFocus()) {
                                this.binding.mainList.requestFocus();
                                return true;
                            }
                            break;
                        case KeyEvent.KEYCODE_DPAD_RIGHT:
                            if (this.binding.mainList.hasFocus()) {
                                // Right skips an empty grid and goes to the spinner instead.
                                if (this.binding.othersList.getAdapter().getItemCount() > 0) {
                                    this.binding.othersList.requestFocus();
                                } else {
                                    this.binding.spinner.requestFocus();
                                }
                                return true;
                            }
                            break;
                    }
                } else {
                    if (this.binding.mainList.hasFocus()) {
                        // Jumps 10 only while the position is below size minus 11: with 30
                        // categories, 15 goes to 25 but 19 stays where it is.
                        if (this.categoryScroll < this.categories.size() - 11) {
                            int scroll = this.categoryScroll + 10;
                            this.categoryScroll = scroll;
                            this.binding.mainList.setSelectedPosition(scroll);
                        }
                    } else if (this.binding.othersList.hasFocus()) {
                        if (this.movieScroll < this.streams.size() - 11) {
                            int scroll = this.movieScroll + 10;
                            this.movieScroll = scroll;
                            this.binding.othersList.setSelectedPosition(scroll);
                        }
                    }
                }
            } else if (this.binding.mainList.hasFocus()) {
                // Rewind moves only when the position is above 10: 12 goes to 2, while 10 stays.
                if (this.categoryScroll > 10) {
                    int scroll = this.categoryScroll - 10;
                    this.categoryScroll = scroll;
                    this.binding.mainList.setSelectedPosition(scroll);
                }
            } else if (this.binding.othersList.hasFocus()) {
                if (this.movieScroll > 10) {
                    int scroll = this.movieScroll - 10;
                    this.movieScroll = scroll;
                    this.binding.othersList.setSelectedPosition(scroll);
                }
            }
        }
        return false;
    }

    @Override
    public final boolean restoreFocus() {
        // focusedColumn must be -1, 0 or 1, because it indexes the two-slot focusPositions array.
        int column = this.focusedColumn;
        if (column != -1) {
            int position = this.focusPositions[column];
            if (position != -1) {
                View view = null;
                switch (column) {
                    case 0:
                        view = this.binding.mainList;
                        break;
                    case 1:
                        view = this.binding.othersList;
                        break;
                }

                if (view != null) {
                    // The saved position is handed to a DelayedAction posted 100 ms later on the
                    // chosen list; returning true means a saved position was found.
                    view.postDelayed(new DelayedAction(this, view, position, 3), 100L);
                }
                return true;
            }
        }
        // With nothing saved, focus falls back to the category list and false is returned.
        this.binding.mainList.requestFocus();
        return false;
    }

    public final void showExternalPlayerDialog(int playerIndex) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getContext());
        dialogBuilder.setTitle(MyApp.strings.getInstall_external_player());

        String message = MyApp.strings.getWant_external_player();
        dialogBuilder.setMessage(message);
        // The dialog is not cancelable, so it closes only through one of its two buttons.
        dialogBuilder.setCancelable(false);

        String okText = MyApp.strings.getOk();
        PlayerInstallListener okListener = new PlayerInstallListener(this, playerIndex, 1);
        dialogBuilder.setPositiveButton(okText, okListener);

        String cancelText = MyApp.strings.getCancel();
        DialogCancelListener cancelListener = new DialogCancelListener(1);
        dialogBuilder.setNegativeButton(cancelText, cancelListener);

        dialogBuilder.create().show();
    }

    public final void refreshStreams() {
        // categoryIndex must be a valid index into categories; an empty category list leaves
        // streams unset (an empty grid).
        if (this.categories.isEmpty()) {
            return;
        }
        CategoryModel category = (CategoryModel) this.categories.get(this.categoryIndex);
        boolean playlistMode = session.isM3u();
        // The query depends on the category, the current searchText, the session's M3U flag and
        // sortOrder, so changing any of them needs another call here.
        RealmResults results = DataRepository.getInstance().getMovies(category, this.searchText, playlistMode, this.sortOrder);
        this.streams = results;

        if (streamAdapter != null) {
            // Before onCreateView builds the adapter, only streams changes.
            streamAdapter.updateData(results);
        }
    }
}
