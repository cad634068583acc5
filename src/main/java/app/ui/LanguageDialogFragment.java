/*
 * Dialog for choosing the app language, shown as a single-choice list with OK and Cancel buttons.
 * OkClickListener with kind 0 applies the choice through host; kind 1 only closes the dialog.
 * Dismissing drops host.
 */
package app.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.SelectableListAdapter;
import app.settings.SelectionCallback;
import app.ui.binding.FragmentExternalPlayerBinding;
import iptv.smartplayer.onlinetv.R;
import iptv.smartplayer.onlinetv.app.MyApp;

import java.util.List;

public class LanguageDialogFragment extends DialogFragment {
    public SelectionCallback host;
    public FragmentExternalPlayerBinding binding;
    /**
     * Display names only. OkClickListener uses selectedIndex as an index into
     * AdultIds.languageCodes, so this list must follow the same order.
     */
    public List languages;
    /**
     * The preselected entry, and the index that OK applies.
     */
    public int selectedIndex = 0;
    public SelectableListAdapter adapter;

    public LanguageDialogFragment() {
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        // Cleared here, so OkClickListener reads host before it dismisses.
        this.host = null;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
        this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_external_player, container, false);
        binding.okButton.setText(MyApp.strings.getOk());
        this.binding.cancelButton.setText(MyApp.strings.getCancel());
        this.binding.titleText.setText(MyApp.strings.getChange_language());
        List items = this.languages;
        int selected = this.selectedIndex;
        BiConsumerAdapter listener = new BiConsumerAdapter(this, 4);
        // The adapter is built empty with 1, then given its items, starting selection and listener
        // one field at a time.
        SelectableListAdapter listAdapter = new SelectableListAdapter(1);
        listAdapter.items = items;
        listAdapter.lastSelectedPosition = selected;
        listAdapter.listener = listener;
        this.adapter = listAdapter;
        this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        this.binding.recyclerView.setAdapter(this.adapter);
        // Jumps without animation so the preselected language is visible when the dialog opens.
        this.binding.recyclerView.scrollToPosition(this.selectedIndex);
        this.binding.recyclerView.requestFocus();
        this.binding.okButton.setOnClickListener(new OkClickListener(this, 0));
        this.binding.cancelButton.setOnClickListener(new OkClickListener(this, 1));
        getDialog().setOnKeyListener(new DialogKeyListener(this, 4));
        return this.binding.getRoot();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        SelectableListAdapter listAdapter = this.adapter;
        if (listAdapter != null) {
            // Detaches the adapter listener and the binding once the view is destroyed.
            listAdapter.listener = null;
            this.adapter = null;
        }
        this.binding = null;
    }
}
