/*
 * Shows a titled, blurred dialog with a fixed three-entry menu (connect, edit, delete) held as
 * OptionItems in a MultiTypeAdapter. Row clicks go to a CategorySelectListener bound to this
 * dialog. The caller sets title and listener before the view is created. listener is cleared on
 * dismiss, and the adapter and binding are cleared when the view is destroyed.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.MultiTypeAdapter;
import app.settings.CategorySelectListener;
import app.sync.OptionItem;
import app.ui.binding.FragmentConnectBinding;

import eightbitlab.com.blurview.BlurView;

import iptv.smartplayer.onlinetv.app.MyApp;

import java.util.ArrayList;

public class ActionMenuDialog extends DialogFragment {

    public FragmentConnectBinding binding;
    /**
     * Set by the caller; onDismiss sets it to null, so code reaching it after dismissal sees null.
     */
    public PlaylistMenuTarget listener;
    public ArrayList<OptionItem> options;
    public MultiTypeAdapter adapter;
    public String title;

    @Override
    public final void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        listener = null;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_TITLE drops the platform title bar; the title is shown in titleText instead.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
        binding = FragmentConnectBinding.inflate(inflater, container, false);
        // Rebuilt each time the view is created, so entries are not duplicated when the view is
        // recreated; the order is connect, edit, delete.
        options = new ArrayList<>();
        options.add(new OptionItem(MyApp.strings.getConnect(), 0));
        options.add(new OptionItem(MyApp.strings.getEdit(), 0));
        options.add(new OptionItem(MyApp.strings.getDelete(), 0));
        // title is read only here, so it must be assigned before the dialog's view is created.
        binding.titleText.setText(title);
        View decorView = getActivity().getWindow().getDecorView();
        ViewGroup rootView = (ViewGroup) binding.getRoot();
        // The activity window's background is used as the frame clear drawable, so the blur is
        // drawn over it rather than over transparency.
        Drawable windowBackground = decorView.getBackground();
        // replace the blur controller of the view and blur what lies behind the dialog
        BlurView blurView = binding.blurView;
        blurView.setupWith(rootView).setFrameClearDrawable(windowBackground).setBlurRadius(20.0F)
                .setBlurAutoUpdate(true);
        adapter = new MultiTypeAdapter(1);
        adapter.categories = options;
        adapter.items = new CategorySelectListener(1, this);
        binding.listView.setAdapter(adapter);
        // throws if the fragment is not attached
        requireContext();
        binding.listView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        binding.closeButton.setOnClickListener(view -> {
            dismiss();
        });
        return binding.getRoot();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (adapter != null) {
            // Drops the adapter's click handler, which holds this dialog, because the fragment
            // instance can outlive its view.
            adapter.items = null;
            adapter = null;
        }
        binding = null;
    }
}
