/*
 * Dialog for choosing the subtitle text color or, when isTextColor is false, the subtitle
 * background color, from the text_colors or background_colors string arrays. A five-column grid
 * shows the chosen array through SelectableListAdapter, starting from the saved color.
 * SubtitleColorListener applies each pick to the preview and saves it. Callers set isTextColor
 * before the view is created, and onDismiss clears the dialog field.
 */
package app.ui;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import androidx.recyclerview.widget.GridLayoutManager;

import app.adapter.SelectableListAdapter;
import app.data.AppConfig;
import app.data.Session;
import callbacks.CallbackWrapper;
import app.ui.binding.FragmentSelectColorBinding;

import iptv.smartplayer.onlinetv.R;
import iptv.smartplayer.onlinetv.app.MyApp;

public class SubtitleColorFragment extends androidx.fragment.app.DialogFragment {
    public FragmentSelectColorBinding binding;
    public Session settings;
    public CallbackWrapper dialog;
    public int selectedIndex = 0;
    public SelectableListAdapter adapter;
    public boolean isTextColor = true;

    @Override
    public final void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        this.dialog = null;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
        settings = Session.getInstance();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_select_color, container, false);
        
        boolean isTv = AppConfig.isTv();
        // TV builds set up the grid widget directly with five columns, no wraparound, and focus
        // kept across layout passes; other devices give it a five-column GridLayoutManager.
        if (isTv) {
            binding.channelGrid.setNumColumns(5);
            binding.channelGrid.setLoop(false);
            binding.channelGrid.setPreserveFocusAfterLayout(true);
        } else {
            binding.channelGrid.setLayoutManager(new GridLayoutManager(getContext(), 5));
        }

        if (isTextColor) {
            binding.titleView.setText(MyApp.strings.getSubtitel_color());
        } else {
            binding.titleView.setText(MyApp.strings.getSubtitel_background());
        }

        String[] textColors = getResources().getStringArray(R.array.text_colors);
        String[] backgroundColors = getResources().getStringArray(R.array.background_colors);

        if (isTextColor) {
            String savedColor = Session.getInstance().getSubtitleColor();
            selectedIndex = 0; // Reset
            // The saved color is matched against the array ignoring case, so a value that differs
            // only in letter case still matches. If no entry matches, selectedIndex stays 0 and
            // the grid starts at the first color.
            for (int i = 0; i < textColors.length; i++) {
                if (savedColor.equalsIgnoreCase(textColors[i])) {
                    selectedIndex = i;
                    break;
                }
            }
        } else {
            String savedColor = Session.getInstance().getSubtitleBackground();
            selectedIndex = 0; // Reset
            for (int i = 0; i < backgroundColors.length; i++) {
                if (savedColor.equalsIgnoreCase(backgroundColors[i])) {
                    selectedIndex = i;
                    break;
                }
            }
        }

        // The preview shows both saved colors, whichever one is being edited. The size is in points.
        binding.subtitleView.setBackgroundColor(Color.parseColor(settings.getSubtitleBackground()));
        // Color.parseColor throws IllegalArgumentException for a string it cannot read, so both
        // saved values must be in a form it accepts, such as #RRGGBB.
        binding.subtitleView.setTextColor(Color.parseColor(settings.getSubtitleColor()));
        binding.subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_PT, settings.getSubtitleSize());

        String[] displayList = isTextColor ? textColors : backgroundColors;
        
        // The listener gets both arrays and reads isTextColor at click time to choose which array
        // the index points into.
        SubtitleColorListener listener = new SubtitleColorListener(this, textColors, backgroundColors);
        
        // Items, starting position and listener are set as fields after construction, and
        // lastSelectedPosition takes the index found above.
        SelectableListAdapter colorAdapter = new SelectableListAdapter(6);
        colorAdapter.items = displayList;
        colorAdapter.lastSelectedPosition = selectedIndex;
        colorAdapter.listener = listener;
        adapter = colorAdapter;
        binding.channelGrid.setAdapter(colorAdapter);

        getDialog().setOnKeyListener(new DialogKeyListener(this, 8));

        return binding.getRoot();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        SelectableListAdapter listAdapter = adapter;
        if (listAdapter != null) {
            // The listener writes to binding, so it is detached here before binding is set to
            // null.
            listAdapter.listener = null;
            adapter = null;
        }
        binding = null;
    }
}
