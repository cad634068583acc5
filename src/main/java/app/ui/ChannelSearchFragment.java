/*
 * Dialog that lists live channels matching the typed text; each edit reruns the query and replaces
 * the grid adapter. Picks and focus events go to ChannelActionCallback with kind 0, which reads
 * mode, settings and channelListener from here and writes selectedIndex back.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import io.realm.RealmResults;

import iptv.smartplayer.onlinetv.R;
import iptv.smartplayer.onlinetv.models.CategoryModel;

import app.repository.DataRepository;

import app.adapter.ChannelAdapter;
import app.data.AppConfig;
import app.data.Session;
import app.tv.ChannelChoiceCallback;
import app.ui.binding.FragmentSearchBinding;

public class ChannelSearchFragment extends DialogFragment {
    public boolean includeHidden;
    public CategoryModel category;
    public FragmentSearchBinding binding;
    public ChannelAdapter adapter;
    public Session settings;
    public Context context;
    public ChannelChoiceCallback channelListener;
    /**
     * Read by ChannelActionCallback: 4 skips the channel lock check, 2 adds the adult-category
     * check, and 0 or any other value applies only the lock check.
     */
    public int mode = 0;
    /**
     * Stays -1 until the first event arrives from the list.
     */
    public int selectedIndex = -1;

    public ChannelSearchFragment() {
    }

    /**
     * Builds a new ChannelAdapter on every call. It uses binding, so it is only valid between
     * onCreateView and onDestroyView.
     */
    public final void searchChannels(String searchWord) {
        RealmResults results = DataRepository.getInstance().getLiveChannels(this.category, searchWord, this.includeHidden, 0, false);
        this.adapter = new ChannelAdapter(results, -1, new ChannelActionCallback(0, this));
        this.binding.channelGrid.setAdapter(this.adapter);
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        // The caller's listener is dropped once the dialog closes.
        this.channelListener = null;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
        // Set here because ChannelActionCallback reads settings for the M3U check and the PIN.
        this.settings = Session.getInstance();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
        FragmentSearchBinding bindingLocal = this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search, container, false);
        if (AppConfig.isTv()) {
            // On TV the grid is one non-looping column that keeps focus across relayouts; phones
            // get a vertical LinearLayoutManager instead.
            this.binding.channelGrid.setNumColumns(1);
            this.binding.channelGrid.setLoop(false);
            this.binding.channelGrid.setPreserveFocusAfterLayout(true);
        } else {
            this.binding.channelGrid.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        }
        this.binding.searchField.addTextChangedListener(new SearchTextWatcher(0, this));
        // Runs the first query with an empty word before anything is typed.
        searchChannels("");
        if (AppConfig.isTv()) {
            // On TV the search field cannot take focus, so the grid requested below keeps it.
            this.binding.searchField.setFocusable(false);
        }
        this.binding.channelGrid.requestFocus();
        getDialog().setOnKeyListener(new DialogKeyListener(this, 5));
        return bindingLocal.getRoot();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        ChannelAdapter channelAdapter = this.adapter;
        if (channelAdapter != null) {
            // Unhooks the adapter's listener and drops the binding so neither is held past the
            // view.
            channelAdapter.listener = null;
            this.adapter = null;
        }
        this.binding = null;
    }
}
