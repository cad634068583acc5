/*
 * Dialog that shows items as a single-choice list with a title and OK and Cancel buttons, and
 * reports the chosen index to a SelectionCallback. The caller supplies the data through
 * newInstance, and onCreateView builds the list from it. DialogButtonListener handles the two
 * buttons, and dismissing drops the callback.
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

import java.util.ArrayList;

public class ItemPickerDialogFragment extends DialogFragment {
    public ArrayList items;
    /**
     * The value OK reports; the list also starts highlighted and scrolled at this index.
     */
    public int selectedIndex = 0;
    public String title = "";
    public SelectionCallback listener;
    public FragmentExternalPlayerBinding binding;
    public SelectableListAdapter adapter;

    public ItemPickerDialogFragment() {
    }

    /**
     * Fills the fields directly rather than through an arguments bundle. Call it before show,
     * since onCreateView reads items, selectedIndex and title.
     */
    public static ItemPickerDialogFragment newInstance(ArrayList items, int selectedIndex, String title, SelectionCallback callback) {
        ItemPickerDialogFragment dialog = new ItemPickerDialogFragment();
        dialog.items = items;
        dialog.selectedIndex = selectedIndex;
        dialog.listener = callback;
        dialog.title = title;
        return dialog;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        // Cleared here, which is why DialogButtonListener reports the selection before it
        // dismisses.
        this.listener = null;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
        this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_external_player, container, false);
        // Button labels are read from MyApp.strings each time the view is created.
        binding.okButton.setText(MyApp.strings.getOk());
        this.binding.cancelButton.setText(MyApp.strings.getCancel());
        this.binding.titleText.setText(this.title);
        SelectableListAdapter itemAdapter = new SelectableListAdapter(
                this.items,
                this.selectedIndex,
                new BiConsumerAdapter(this, 5)
        );
        this.adapter = itemAdapter;
        this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        this.binding.recyclerView.setAdapter(this.adapter);
        // Scrolls so the preselected item comes into view, then gives the list focus.
        this.binding.recyclerView.smoothScrollToPosition(this.selectedIndex);
        this.binding.recyclerView.requestFocus();
        // Kind 0 is OK, which reports and closes; kind 1 is Cancel, which only closes.
        this.binding.okButton.setOnClickListener(new DialogButtonListener(this, 0));
        this.binding.cancelButton.setOnClickListener(new DialogButtonListener(this, 1));
        return this.binding.getRoot();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (adapter != null) {
            // Detaches the adapter listener and the binding once the view is destroyed.
            adapter.listener = null;
            this.adapter = null;
        }
        this.binding = null;
    }
}
