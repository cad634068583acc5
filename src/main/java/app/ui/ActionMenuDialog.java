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
import app.ui.binding.BlurListBinding;

import eightbitlab.com.blurview.BlurView;

import iptv.smartplayer.onlinetv.app.MyApp;

import java.util.ArrayList;

/**
 * Blurred menu offering connect, edit and delete for an item whose name is shown as the title.
 */
public class ActionMenuDialog extends DialogFragment {

    public BlurListBinding binding;
    public androidx.media3.common.d_2 listener;
    public ArrayList<OptionItem> options;
    public MultiTypeAdapter adapter;
    public String title;

    @Override
    public final void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        listener = null;
    }

    @Override
    public final void w(Bundle savedInstanceState) {
        super.w(savedInstanceState);
        S();
    }

    @Override
    public final View x(LayoutInflater inflater, ViewGroup container) {
        binding = BlurListBinding.inflate(inflater, container, false);
        options = new ArrayList<>();
        // The order of these options is the order the select listener receives positions in.
        options.add(new OptionItem(MyApp.words.getConnect(), 0));
        options.add(new OptionItem(MyApp.words.getEdit(), 0));
        options.add(new OptionItem(MyApp.words.getDelete(), 0));
        binding.titleText.setText(title);
        // The window background is read here, so the dialog must already have its window when the
        // view is created.
        View decorView = h().getWindow().getDecorView();
        ViewGroup rootView = (ViewGroup) binding.d;
        Drawable windowBackground = decorView.getBackground();
        // replace the blur controller of the view and blur what lies behind the dialog
        BlurView blurView = binding.blurView;
        int overlayColor = blurView.p;
        Y3.a_2 blurController = new Y3.a_2(overlayColor, blurView, rootView);
        blurView.b.a();
        // The old controller is released through a() before being replaced, then the new one is
        // given the window background and a 20.0 radius.
        blurView.b = blurController;
        blurController.A = windowBackground;
        Context context = j();
        blurController.p = new L2.g(context);
        blurController.b = 20.0F;
        blurController.m(true);
        blurController.B = true;
        adapter = new MultiTypeAdapter(1);
        adapter.items = options;
        adapter.listener = new CategorySelectListener(1, this);
        binding.listView.setAdapter(adapter);
        // throws if the fragment is not attached
        K();
        // Vertical list; 1 is the vertical orientation constant.
        binding.listView.setLayoutManager(new LinearLayoutManager(1));
        binding.closeButton.setOnClickListener(view -> {
            Q(false, false);
        });
        return binding.d;
    }

    @Override
    public final void z() {
        super.z();
        if (adapter != null) {
            adapter.listener = null;
            adapter = null;
        }
        binding = null;
    }
}
