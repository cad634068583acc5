/*
 * Reacts to edits in a search field by rerunning the search of the fragment it belongs to, chosen
 * by kind: 0 is the channel search dialog, 1 the movie list, 2 the combined live TV search, and
 * any other value the series list. Kinds 0 and 1 and the default only pass the text on. Kind 2
 * queries live channels, movies and series itself, fills one adapter per section and rebuilds the
 * list of row views. Only afterTextChanged does any work.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import app.repository.DataRepository;

import app.adapter.MultiTypeAdapter;
import app.livetv.LiveTvFragment;
import app.movie.player.MovieListFragment;
import app.series.SeriesListFragment;
import app.sync.AdultIds;

import iptv.smartplayer.onlinetv.app.MyApp;
import iptv.smartplayer.onlinetv.models.EPGChannel;
import iptv.smartplayer.onlinetv.models.MovieModel;
import iptv.smartplayer.onlinetv.models.SeriesModel;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Locale;

public final class SearchTextWatcher implements TextWatcher {
    public final int kind;
    /**
     * Cast to the fragment type that kind names; a mismatch throws ClassCastException.
     */
    public final Fragment owner;

    public SearchTextWatcher(int kind, Fragment owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        int kind = this.kind;
        switch (kind) {
            case 0: {
                String query = editable.toString();
                ((ChannelSearchFragment) this.owner).searchChannels(query);
                return;
            }
            case 1: {
                String search = editable.toString();
                MovieListFragment fragment = (MovieListFragment) this.owner;
                // The text is stored before refreshStreams runs, so the refresh reads the new
                // filter.
                fragment.searchText = search;
                fragment.refreshStreams();
                return;
            }
            case 2: {
                boolean empty = editable.toString().isEmpty();
                LiveTvFragment fragment = (LiveTvFragment) this.owner;
                // Clearing the field falls back to loadRows instead of searching.
                if (!empty) {
                    String searchText = editable.toString();
                    ArrayList rowViews = fragment.rowViews;
                    // rowViews is rebuilt from scratch: the search field first, then each section
                    // with results, in the order live, movies, series. Example: a search that
                    // finds only movies gives [searchField, movieList].
                    rowViews.clear();
                    rowViews.add(fragment.binding.searchField);
                    DataRepository liveRepo = DataRepository.getInstance();
                    boolean liveFromM3u = fragment.prefs.isM3u();
                    Realm liveRealm = (Realm) liveRepo.realm;
                    RealmQuery query = liveFromM3u
                            ? liveRealm.where(EPGChannel.class)
                            : liveRealm.where(EPGChannel.class);
                    if (liveFromM3u) {
                        // Realm joins conditions with AND, and not() negates only the next one.
                        // This keeps channels whose name holds the text and whose category name
                        // contains none of xxx, adult or porn, with case ignored.
                        query.contains("name", searchText.toLowerCase(Locale.ROOT), Case.INSENSITIVE);
                        query.not();
                        query.contains("category_name", "xxx", Case.INSENSITIVE);
                        query.not();
                        query.contains("category_name", "adult", Case.INSENSITIVE);
                        query.not();
                        query.contains("category_name", "porn", Case.INSENSITIVE);
                    } else {
                        query.contains("name", searchText.toLowerCase(Locale.ROOT), Case.INSENSITIVE);
                        ArrayList adultLiveIds = AdultIds.liveAdultCategoryIds;
                        // All adult live ids are left out. An empty list gives an empty
                        // string instead of an out-of-bounds error.
                        String firstAdultId = adultLiveIds.size() > 0 ? (String) adultLiveIds.get(0) : "";
                        query.notEqualTo("category_id", firstAdultId);
                        // Example: ids 5 and 9 give name match AND category_id != 5 AND
                        // category_id != 9.
                        for (int i = 1; i < adultLiveIds.size(); i++) {
                            query.notEqualTo("category_id", (String) adultLiveIds.get(i));
                        }
                    }
                    // findAll runs the query now, on the calling thread, and the results are kept
                    // on the fragment.
                    RealmResults results = query.findAll();
                    fragment.liveResults = results;
                    if (results.isEmpty()) {
                        // Empty sections are hidden and their adapters cleared, so stale results
                        // cannot be shown.
                        fragment.binding.liveTitle.setVisibility(View.GONE);
                        fragment.binding.liveList.setVisibility(View.GONE);
                        MultiTypeAdapter adapter = fragment.liveAdapter;
                        adapter.items = new ArrayList();
                        adapter.notifyDataSetChanged();
                    } else {
                        fragment.binding.liveTitle.setVisibility(View.VISIBLE);
                        fragment.binding.liveList.setVisibility(View.VISIBLE);
                        MultiTypeAdapter adapter = fragment.liveAdapter;
                        // The live results themselves become the adapter's items.
                        adapter.items = fragment.liveResults;
                        adapter.notifyDataSetChanged();
                        rowViews.add(fragment.binding.liveList);
                    }
                    // Movies repeat the same steps as live TV: query, store the results, then show
                    // or hide the title and list.
                    DataRepository movieRepo = DataRepository.getInstance();
                    boolean moviesFromM3u = fragment.prefs.isM3u();
                    // field picks category_name for M3U and category_id otherwise; only the M3U
                    // branch uses it.
                    String field = moviesFromM3u ? "category_name" : "category_id";
                    Realm movieRealm = (Realm) movieRepo.realm;
                    RealmQuery movieQuery = moviesFromM3u ? movieRealm.where(MovieModel.class) : movieRealm.where(MovieModel.class);
                    if (moviesFromM3u) {
                        movieQuery.contains("name", searchText.toLowerCase(Locale.ROOT), Case.INSENSITIVE);
                        movieQuery.not();
                        movieQuery.contains(field, "xxx", Case.INSENSITIVE);
                        movieQuery.not();
                        movieQuery.contains(field, "adult", Case.INSENSITIVE);
                        movieQuery.not();
                        movieQuery.contains(field, "porn", Case.INSENSITIVE);
                    } else {
                        movieQuery.contains("name", searchText.toLowerCase(Locale.ROOT), Case.INSENSITIVE);
                        // Movies are filtered by the VOD adult id list, not the live one.
                        ArrayList adultMovieIds = AdultIds.vodAdultCategoryIds;
                        String firstAdultMovieId = adultMovieIds.size() > 0 ? (String) adultMovieIds.get(0) : "";
                        movieQuery.notEqualTo("category_id", firstAdultMovieId);
                        for (int i = 1; i < adultMovieIds.size(); i++) {
                            movieQuery.notEqualTo("category_id", (String) adultMovieIds.get(i));
                        }
                    }
                    RealmResults movieResults = movieQuery.findAll();
                    fragment.movieResults = movieResults;
                    if (movieResults.isEmpty()) {
                        fragment.binding.movieTitle.setVisibility(View.GONE);
                        fragment.binding.movieList.setVisibility(View.GONE);
                        MultiTypeAdapter adapter = fragment.movieAdapter;
                        adapter.items = new ArrayList();
                        adapter.notifyDataSetChanged();
                    } else {
                        fragment.binding.movieTitle.setVisibility(View.VISIBLE);
                        fragment.binding.movieList.setVisibility(View.VISIBLE);
                        MultiTypeAdapter adapter = fragment.movieAdapter;
                        adapter.items = fragment.movieResults;
                        adapter.notifyDataSetChanged();
                        rowViews.add(fragment.binding.movieList);
                    }
                    DataRepository seriesRepo = DataRepository.getInstance();
                    Realm seriesRealm = (Realm) seriesRepo.realm;
                    RealmQuery seriesQuery = seriesRealm.where(SeriesModel.class);
                    // Series are matched by name only; no adult filter applies to them.
                    seriesQuery.contains("name", searchText.toLowerCase(Locale.ROOT), Case.INSENSITIVE);
                    RealmResults seriesResults = seriesQuery.findAll();
                    fragment.seriesResults = seriesResults;
                    if (seriesResults.isEmpty()) {
                        fragment.binding.seriesTitle.setVisibility(View.GONE);
                        fragment.binding.seriesList.setVisibility(View.GONE);
                        MultiTypeAdapter adapter = fragment.seriesAdapter;
                        adapter.items = new ArrayList();
                        adapter.notifyDataSetChanged();
                    } else {
                        fragment.binding.seriesTitle.setVisibility(View.VISIBLE);
                        fragment.binding.seriesList.setVisibility(View.VISIBLE);
                        MultiTypeAdapter adapter = fragment.seriesAdapter;
                        adapter.items = fragment.seriesResults;
                        adapter.notifyDataSetChanged();
                        rowViews.add(fragment.binding.seriesList);
                    }
                    // Only when all three sections are empty or unset does focus return to the
                    // search field, along with a no-result toast.
                    AbstractCollection liveFound = fragment.liveResults;
                    if (liveFound == null || liveFound.isEmpty()) {
                        AbstractCollection moviesFound = fragment.movieResults;
                        if (moviesFound == null || moviesFound.isEmpty()) {
                            AbstractCollection seriesFound = fragment.seriesResults;
                            if (seriesFound == null || seriesFound.isEmpty()) {
                                fragment.binding.searchField.requestFocus();
                                Toast.makeText(fragment.getContext(), MyApp.strings.getNo_result(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                } else {
                    fragment.loadRows();
                }
                return;
            }
            default: {
                String query = editable.toString();
                // As with kind 1, the query is stored before loadSeries runs.
                SeriesListFragment fragment = (SeriesListFragment) this.owner;
                fragment.searchQuery = query;
                fragment.loadSeries();
                return;
            }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        // Both unused callbacks are required by TextWatcher.
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
