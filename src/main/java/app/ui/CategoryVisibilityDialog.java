/*
 * Lets the user pick which live (type 0), movie (1) or series (2) categories to hide. It lists the
 * session's categories for that type without the leading fixed entries and prechecks those whose
 * ids are in the session's stored invisible list. selectedIds is kept in step with select-all. OK
 * filters selectedIds through the AdultIds method for the type, stores it as JSON in
 * SharedPreferences under a per-type key plus the session's key suffix, and closes; cancel closes
 * without saving. type must be set before the view is created.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.CheckableListAdapter;
import app.data.Session;
import app.settings.ConfigAdapter;
import app.sync.AdultIds;
import app.ui.binding.FragmentHideCategoriesBinding;

import iptv.smartplayer.onlinetv.R;
import iptv.smartplayer.onlinetv.app.MyApp;
import iptv.smartplayer.onlinetv.models.CategoryModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CategoryVisibilityDialog extends DialogFragment implements View.OnClickListener{

    /**
     * 0 live, 1 movies, 2 series; chooses both the source list and the preference key written on
     * OK.
     */
    public int type;
    public ConfigAdapter listener;
    public Session session;
    public ArrayList<CategoryModel> categories;
    /**
     * Ids of hidden categories; onCreateView replaces it with the session's stored list for the
     * current type.
     */
    public List<String> selectedIds = new ArrayList<>();
    /**
     * Filled in row order, so adapter row i corresponds to ids[i].
     */
    public String[] ids;
    public FragmentHideCategoriesBinding binding;
    public CheckableListAdapter adapter;

    @Override
    public final void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        listener = null;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
        session = Session.getInstance();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
        binding = FragmentHideCategoriesBinding.inflate(inflater, container, false);
        binding.titleText.setText(MyApp.strings.getSelect_categories_you_want_to_hide());
        binding.okButton.setText(MyApp.strings.getOk());
        binding.selectAllButton.setText(MyApp.strings.getSelect_all());
        binding.cancelButton.setText(MyApp.strings.getCancel());
        binding.okButton.setOnClickListener(this);
        binding.cancelButton.setOnClickListener(this);
        binding.selectAllButton.setOnClickListener(this);
        // the first entries of each category list are fixed ones and cannot be hidden
        switch (type){
            case 0:
                categories = new ArrayList<>();
                // Four leading live entries are skipped. With 10 live categories, indexes 4 to 9
                // give 6 rows; with fewer than 4, the bound is negative and no rows are added.
                for (int i=0; i<session.getLiveCategories().size()-4; i++){
                    categories.add((CategoryModel) session.getLiveCategories().get(i+4));
                }
                selectedIds = session.getInvisibleLiveCategories();
                break;
            case 1:
                categories = new ArrayList<>();
                // Movies and series skip three leading entries instead of four.
                for (int i=0; i<session.getMovieCategories().size()-3; i++){
                    categories.add((CategoryModel) session.getMovieCategories().get(i+3));
                }
                selectedIds = session.getInvisibleVodCategories();
                break;
            case 2:
                categories = new ArrayList<>();
                for (int i=0; i<session.getSeriesCategories().size()-3; i++){
                    categories.add((CategoryModel) session.getSeriesCategories().get(i+3));
                }
                selectedIds = session.getInvisibleSeriesCategories();
                break;
            default:
                break;
        }
        String[] names = new String[categories.size()];
        ids = new String[categories.size()];
        boolean[] selected = new boolean[names.length];
        for (int i=0; i<categories.size(); i++){
            names[i] = categories.get(i).getName();
            ids[i] = categories.get(i).getId();
            // A row starts checked when its id is already in the hidden list.
            selected[i] = selectedIds.contains(ids[i]);
        }
        // Row toggles are handled by BiConsumerAdapter kind 3 bound to this dialog, which is not
        // shown here.
        adapter = new CheckableListAdapter(names, selected, new BiConsumerAdapter(this, 3));
        binding.listView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        binding.listView.setAdapter(adapter);
        getDialog().setOnKeyListener(new DialogKeyListener(this, 3));
        return binding.getRoot();
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        if (id == R.id.selectAllButton){
            // When not all are hidden, all ids are added, each once (removed first), to the list
            // that is saved.
            boolean hideAll = selectedIds.size() < ids.length;
            // hideAll compares counts, not contents. With 6 ids and 2 hidden it is true and checks
            // every row; with all 6 hidden it is false, unchecks every row and empties the list.
            adapter.setAllChecked(hideAll);
            if (hideAll) {
                selectedIds.removeAll(Arrays.asList(ids));
                selectedIds.addAll(Arrays.asList(ids));
            } else {
                // A fresh empty list is assigned, so the list previously referenced is not cleared
                // in place.
                selectedIds = new ArrayList<>();
            }
        } else if (id == R.id.okButton){
            switch (type){
                case 0: {
                    // Each case runs the AdultIds filter for its type, then serializes the whole
                    // list with the session's Gson instance.
                    AdultIds.filterArchiveCategories(selectedIds);
                    SharedPreferences preferences = session.prefs;
                    // When the session has no preferences, nothing is written, but the dialog
                    // still closes below.
                    if (preferences != null) {
                        SharedPreferences.Editor editor = preferences.edit();
                        // The key suffix from the session keeps separate hidden lists per suffix
                        // under the same base key.
                        editor.putString("invisible_live_categories" + session.getKeySuffix(), Session.gson.toJson(selectedIds));
                        editor.apply();
                    }
                    break;
                }
                case 1: {
                    AdultIds.filterMovieCategories(selectedIds);
                    SharedPreferences preferences = session.prefs;
                    if (preferences != null) {
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString("invisible_vod_categories" + session.getKeySuffix(), Session.gson.toJson(selectedIds));
                        editor.apply();
                    }
                    break;
                }
                case 2: {
                    AdultIds.filterSeriesCategories(selectedIds);
                    SharedPreferences preferences = session.prefs;
                    if (preferences != null) {
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString("invisible_series_categories" + session.getKeySuffix(), Session.gson.toJson(selectedIds));
                        editor.apply();
                    }
                    break;
                }
                default:
                    break;
            }
            dismiss();
        } else if (v.getId() == R.id.cancelButton){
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
