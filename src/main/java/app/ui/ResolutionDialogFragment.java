/*
 * Lists resolution choices in a vertical RecyclerView through SelectableListAdapter, starting from
 * selectedIndex and scrolled to it. Callers set items, selectedIndex and listener before the view
 * is created. A BiConsumerAdapter built with this fragment and 6 is given to the adapter, and
 * onDismiss clears listener.
 */
package app.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.SelectableListAdapter;
import app.ui.binding.FragmentResolutionTrackBinding;

import iptv.smartplayer.onlinetv.R;
import java.util.ArrayList;

public class ResolutionDialogFragment extends androidx.fragment.app.DialogFragment {
    public IndexSelectListener listener;
    public int selectedIndex = 0;
    public ArrayList items;
    public FragmentResolutionTrackBinding binding;
    public SelectableListAdapter adapter;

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
        // An existing binding is reused if onDestroyView() has not cleared it yet.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_resolution_track, container, false);
        }
        binding.emptyText.setText("Resolution");
        // A new adapter is built each time the view is made, so changes to items or selectedIndex
        // show the next time the view is created.
        adapter = new SelectableListAdapter(items, selectedIndex, new BiConsumerAdapter(this, 6));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.scrollToPosition(selectedIndex);
        // The list takes focus so a remote control can move through it at once.
        binding.recyclerView.requestFocus();
        return binding.getRoot();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        SelectableListAdapter listAdapter = adapter;
        if (listAdapter != null) {
            // The adapter's listener is cleared so the dropped adapter no longer holds a callback
            // into this fragment.
            listAdapter.listener = null;
            adapter = null;
        }
        binding = null;
    }
}
