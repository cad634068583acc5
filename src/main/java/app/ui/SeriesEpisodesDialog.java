/*
 * Shows a horizontal list of a season's episodes, with startIndex highlighted and scrolled into
 * view. Close and "see all" respond to touch through ButtonTouchListener kinds 0 and 1. Episode
 * picks go through BiConsumerAdapter kind 1, and keys through DialogKeyListener kind 2. The caller
 * sets episodes, season, startIndex and listener before showing the dialog, and listener is
 * cleared on dismiss.
 */
package app.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.EpisodeAdapter;
import app.data.Session;
import app.series.SeriesMobileDialogCallback;
import app.ui.binding.FragmentEpisodeBinding;

import iptv.smartplayer.onlinetv.app.MyApp;

import java.util.List;

public class SeriesEpisodesDialog extends DialogFragment {

    public FragmentEpisodeBinding binding;
    /**
     * Untyped list handed to the adapter as it is.
     */
    public List episodes;
    public int startIndex, season;
    public EpisodeAdapter adapter;
    /**
     * Read by the "see all" touch handler to reach the player activity, so it must be set before
     * that text is tapped.
     */
    public SeriesMobileDialogCallback listener;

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
        binding = FragmentEpisodeBinding.inflate(inflater, container, false);
        binding.titleText.setText(MyApp.strings.getStr_more_episodes());
        binding.subtitleText.setText(MyApp.strings.getSee_all());
        binding.closeButton.setOnTouchListener(new ButtonTouchListener(0, this));
        binding.subtitleText.setOnTouchListener(new ButtonTouchListener(1, this));
        adapter = new EpisodeAdapter(2);
        adapter.episodes = episodes;
        adapter.season = season;
        adapter.selectedPosition = startIndex;
        adapter.listener = new BiConsumerAdapter(this, 1);
        adapter.settings = Session.getInstance();
        binding.itemList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.itemList.setAdapter(adapter);
        // scrollToPosition jumps without animation, so the highlighted episode is already visible
        // when the dialog opens.
        binding.itemList.scrollToPosition(startIndex);
        binding.itemList.requestFocus();
        getDialog().setOnKeyListener(new DialogKeyListener(this, 2));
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
