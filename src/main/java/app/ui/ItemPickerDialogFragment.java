package app.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.MultiTypeAdapter2;
import app.settings.SelectionCallback;
import app.ui.binding.ButtonPairRecyclerBindingBase;
import iptv.smartplayer.onlinetv.R;
import iptv.smartplayer.onlinetv.app.MyApp;

import java.util.ArrayList;

/**
 * Generic single-choice dialog that reuses the language picker layout, with a caller-given title
 * and items.
 */
public class ItemPickerDialogFragment extends DialogFragment {
    public ArrayList items;
    public int selectedIndex = 0;
    public String title = "";
    public SelectionCallback listener;
    public ButtonPairRecyclerBindingBase binding;
    public MultiTypeAdapter2 adapter;

    public ItemPickerDialogFragment() {
    }

    /**
     * The arguments live only in fields, not in a Bundle, so a recreated instance falls back to
     * empty defaults and null items.
     */
    public static ItemPickerDialogFragment newInstance(ArrayList items, int selectedIndex, String title, SelectionCallback callback) {
        ItemPickerDialogFragment dialog = new ItemPickerDialogFragment();
        dialog.items = items;
        // Must be a valid index into items, because it is scrolled to and reported as it stands.
        dialog.selectedIndex = selectedIndex;
        dialog.listener = callback;
        dialog.title = title;
        return dialog;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        // Cleared on dismiss, so DialogButtonListener skips the callback after that.
        this.listener = null;
    }

    @Override
    public final void w(Bundle savedInstanceState) {
        super.w(savedInstanceState);
        S();
    }

    @Override
    public final View x(LayoutInflater inflater, ViewGroup container) {
        this.binding = (ButtonPairRecyclerBindingBase) ViewDataBinding.N(inflater, R.layout.fragment_language_picker, container, false, null);
        binding.secondButton.setText(MyApp.strings.getOk());
        this.binding.firstButton.setText(MyApp.strings.getCancel());
        this.binding.titleText.setText(this.title);
        MultiTypeAdapter2 multiTypeAdapter2 = new MultiTypeAdapter2(
                this.items,
                this.selectedIndex,
                new BiConsumerAdapter(this, 5)
        );
        this.adapter = multiTypeAdapter2;
        this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(1));
        this.binding.recyclerView.setAdapter(this.adapter);
        // Makes the preselected row visible before focus is taken.
        this.binding.recyclerView.h0(this.selectedIndex);
        this.binding.recyclerView.requestFocus();
        this.binding.secondButton.setOnClickListener(new DialogButtonListener(this, 0));
        this.binding.firstButton.setOnClickListener(new DialogButtonListener(this, 1));
        return this.binding.d;
    }

    @Override
    public final void z() {
        super.z();
        MultiTypeAdapter2 listAdapter = this.adapter;
        if (listAdapter != null) {
            // Detaches the adapter's callback when the view is destroyed, so it cannot reach a
            // fragment without a binding.
            listAdapter.listener = null;
            this.adapter = null;
        }
        this.binding = null;
    }
}
