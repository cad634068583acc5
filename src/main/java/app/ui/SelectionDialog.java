/*
 * Single-choice list dialog. The caller sets title, items, selectedPos and listener before showing
 * it. The list opens with selectedPos marked and scrolled into view. OK passes selectedPos to the
 * listener, while cancel only closes. Row clicks go through BiConsumerAdapter kind 2 bound to this
 * dialog.
 */
package app.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.SelectableListAdapter;
import app.settings.SelectionCallback;
import app.ui.binding.FragmentExternalPlayerBinding;

import iptv.smartplayer.onlinetv.app.MyApp;

import java.util.ArrayList;

public class SelectionDialog extends DialogFragment{

    public SelectionCallback listener;
    public FragmentExternalPlayerBinding binding;
    public SelectableListAdapter adapter;
    public ArrayList<String> items;
    public String title;
    /**
     * Index into items of the current choice; it is 0 unless the caller sets it, and it is the
     * value OK reports.
     */
    public int selectedPos = 0;

    @Override
    public final void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        listener = null;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
        binding = FragmentExternalPlayerBinding.inflate(inflater, container, false);
        binding.okButton.setText(MyApp.strings.getOk());
        binding.cancelButton.setText(MyApp.strings.getCancel());
        binding.titleText.setText(title);
        adapter = new SelectableListAdapter(items,
                selectedPos, new BiConsumerAdapter(this, 2));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.setAdapter(adapter);
        // Scrolls so the preselected row is visible even when it lies beyond the first screen of
        // rows.
        binding.recyclerView.smoothScrollToPosition(selectedPos);
        // Focus goes to the list so key navigation starts there rather than on a button.
        binding.recyclerView.requestFocus();
        binding.okButton.setOnClickListener(new SelectionButtonListener(this, 0));
        binding.cancelButton.setOnClickListener(new SelectionButtonListener(this, 1));
        return binding.getRoot();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (adapter != null) {
            // Clears the adapter's listener so the adapter no longer reaches this dialog after the
            // view is destroyed.
            adapter.listener = null;
            adapter = null;
        }
        binding = null;
    }
}
