/*
 * Lets the user remove entries from the watch history of channels (type 0), movies (1) or series
 * (2). Rows show entry names and start unchecked. selected holds the names to keep and starts with
 * every name. Select-all switches between keeping all names with all rows unchecked and keeping
 * none with all rows checked. OK writes the result back: each channel goes through DataRepository,
 * while movies and series replace the session's resume list and update DataRepository per entry.
 * Cancel closes without changes.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.CheckableListAdapter;
import app.data.Session;
import app.repository.DataRepository;
import app.ui.binding.FragmentHideCategoriesBinding;

import iptv.smartplayer.onlinetv.R;
import iptv.smartplayer.onlinetv.app.MyApp;
import iptv.smartplayer.onlinetv.models.ResumeModel;
import iptv.smartplayer.onlinetv.models.ResumeSeriesModel;
import iptv.smartplayer.onlinetv.models.WordModels;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

public class ClearHistoryDialog extends DialogFragment implements View.OnClickListener{

    /**
     * 0 channels, 1 movies, 2 series; chooses the title, the data loaded and what OK writes.
     */
    public int type;
    public Session session;
    public WordModels words;
    public FragmentHideCategoriesBinding binding;
    public ArrayList<String> channels = new ArrayList<>();
    public List<ResumeModel> movies = new ArrayList<>();
    public List<ResumeSeriesModel> series = new ArrayList<>();
    /**
     * names and checked are parallel arrays handed to the adapter, both built by setItems.
     */
    public String[] names;
    public boolean[] checked;
    public CheckableListAdapter adapter;
    // names of the entries that are kept in the history
    public ArrayList<String> selected = new ArrayList<>();

    /**
     * Starts with every item kept and no row checked. selected is a new list, so later changes to
     * it do not alter items.
     */
    public final void setItems(ArrayList<String> items){
        selected = new ArrayList<>(items);
        names = items.toArray(new String[0]);
        checked = new boolean[names.length];
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
        session = Session.getInstance();
        words = MyApp.strings;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
        binding = FragmentHideCategoriesBinding.inflate(inflater, container, false);
        switch (type){
            case 0:
                binding.titleText.setText(words.getClear_history_channels());
                break;
            case 1:
                binding.titleText.setText(words.getClear_history_movies());
                break;
            case 2:
                binding.titleText.setText(words.getClear_history_series());
                break;
            default:
                break;
        }
        binding.okButton.setText(words.getOk());
        binding.okButton.setOnClickListener(this);
        binding.cancelButton.setText(words.getCancel());
        binding.cancelButton.setOnClickListener(this);
        binding.selectAllButton.setText(words.getSelect_all());
        binding.selectAllButton.setOnClickListener(this);
        switch (type){
            case 0:
                // Copied into a new list, which is the list OK iterates over.
                channels = new ArrayList<>(DataRepository.getInstance().getRecentChannels());
                setItems(channels);
                break;
            case 1:
                movies = session.getResumeMovies();
                ArrayList<String> movieNames = new ArrayList<>();
                for (ResumeModel item : movies){
                    movieNames.add(item.getName());
                }
                setItems(movieNames);
                break;
            case 2:
                series = session.getResumeSeries();
                ArrayList<String> seriesNames = new ArrayList<>();
                for (ResumeSeriesModel item : series){
                    seriesNames.add(item.getName());
                }
                setItems(seriesNames);
                break;
            default:
                break;
        }
        adapter = new CheckableListAdapter(names, checked, new BiConsumerAdapter(this, 0));
        binding.listView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        binding.listView.setAdapter(adapter);
        getDialog().setOnKeyListener(new DialogKeyListener(this, 1));
        return binding.getRoot();
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        if (id == R.id.selectAllButton){
            // When every name is kept, select-all checks all rows and keeps none; otherwise it
            // unchecks all rows and keeps every name. With 3 names and 1 kept, it keeps all 3
            // again.
            boolean clearAll = selected.size() == names.length;
            adapter.setAllChecked(clearAll);
            if (clearAll) {
                selected = new ArrayList<>();
            } else {
                selected = new ArrayList<>(Arrays.asList(names));
            }
        } else if (id == R.id.okButton){
            switch (type){
                case 0:
                    for (int i=0; i<channels.size(); i++){
                        // Copied to an effectively final local so the callback can compare it with
                        // the last index.
                        int pos = i;
                        String channel = channels.get(i);
                        // Each channel is updated with whether it is still selected; the dialog
                        // closes only from the last channel's callback, so with no channels it
                        // would stay open; the check after the loop closes it then.
                        DataRepository.getInstance().updateChannelHistory(channel, selected.contains(channel),
                                () -> {
                                    // dismiss once the last channel has been updated
                                    if (pos == channels.size() - 1) {
                                        dismiss();
                                    }
                                });
                    }
                    if (channels.isEmpty()) {
                        dismiss();
                    }
                    break;
                case 1:
                    // Movies are matched by name, so entries sharing a name are kept or dropped
                    // together.
                    List<ResumeModel> keptMovies = movies.stream().filter((movie) -> selected.contains(movie.getName())).collect(Collectors.toList());
                    session.setResumeMovies(keptMovies);
                    for (ResumeModel item : movies){
                        if (!selected.contains(item.getName())){
                            // Only movies that are no longer kept are reported, with a false flag
                            // and zero positions.
                            DataRepository.getInstance().updateMovieHistory(item.getId(), item.getTmdb_id(), false, 0L,
                                    0, () -> { });
                        }
                    }
                    dismiss();
                    break;
                case 2:
                    List<ResumeSeriesModel> keptSeries = series.stream().filter((show) -> selected.contains(show.getName())).collect(Collectors.toList());
                    // From here on the session holds only the kept series, which the second loop
                    // below reads back.
                    session.setResumeSeries(keptSeries);
                    // Every series is first marked false, then the kept ones are marked true again
                    // with their saved season and episode positions. The second loop must come
                    // after setResumeSeries so it sees only the kept list.
                    for (ResumeSeriesModel item : series){
                        DataRepository.getInstance().updateSeriesHistory(item.getName(), false, 0, 0,
                                () -> { });
                    }
                    for (ResumeSeriesModel item : session.getResumeSeries()){
                        DataRepository.getInstance().updateSeriesHistory(item.getName(), true,
                                item.getSeason_pos(), item.getEpisode_pos(), () -> { });
                    }
                    dismiss();
                    break;
                default:
                    break;
            }
        } else if (id == R.id.cancelButton){
            dismiss();
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (adapter != null) {
            // Clears the adapter's selectedValue reference so the adapter no longer reaches this
            // dialog after the view is destroyed.
            adapter.selectedValue = null;
            adapter = null;
        }
        binding = null;
    }
}
