/*
 * Edits subtitle font size, the enable flag, and the text and background colors, saving each
 * change to the Session as it is made. onCreateView picks the font step and range, loads the
 * current values from the session and wires the controls to onClick, and changeFontSize keeps the
 * size inside that range. The color buttons open a SubtitleColorFragment linked back here through
 * a CallbackWrapper. On back, that fragment's key listener repaints this dialog's swatches from
 * the session.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import callbacks.CallbackWrapper;
import app.data.AppConfig;
import app.data.Session;
import androidx.core.content.ContextCompat;
import app.ui.binding.FragmentSubtitleBinding;

import iptv.smartplayer.onlinetv.R;
import iptv.smartplayer.onlinetv.app.MyApp;
import iptv.smartplayer.onlinetv.models.WordModels;

public class SubtitleSettingsFragment extends DialogFragment implements View.OnClickListener {
    public FragmentSubtitleBinding binding;
    /**
     * Loaded from the session in onCreateView and changed only through changeFontSize.
     */
    public int fontSize;
    public boolean subtitleEnabled = false;
    /**
     * These defaults are overwritten in onCreateView before any click can use them.
     */
    public int sizeStep = 5, minSize = 12, maxSize = 60;
    public Session session;

    public final void changeFontSize(int delta) {
        int newSize = this.fontSize + delta;
        // A step that would leave the range is dropped entirely, not clamped. With step 2 and
        // range 6 to 48, size 48 stays 48 on increase, and 7 stays 7 on decrease instead of going
        // to 5.
        if (newSize >= this.minSize && newSize <= this.maxSize) {
            this.fontSize = newSize;
            this.binding.fontSizeText.setText(this.fontSize + "pt");
            // Each accepted size is saved to the session immediately; there is no separate save
            // step.
            this.session.setSubtitleSize(this.fontSize);
        }
    }

    /**
     * Works as a toggle: if a color fragment is already showing under the tag, it is removed and
     * nothing new opens. Otherwise a new one opens with isTextColor set from the argument.
     */
    public final void showColorPicker(boolean isTextColor) {
        FragmentManager manager = getParentFragmentManager();
        String tag = "fragment_subtitle_color";
        Fragment existing = manager.findFragmentByTag(tag);
        if (existing != null) {
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.remove(existing);
            transaction.commit();
            return;
        }
        SubtitleColorFragment subtitleColorFragment = new SubtitleColorFragment();
        subtitleColorFragment.isTextColor = isTextColor;
        // The key listener of SubtitleColorFragment reads this wrapper's owner to find this dialog
        // again.
        subtitleColorFragment.dialog = new CallbackWrapper(24, this);
        subtitleColorFragment.show(manager, tag);
    }

    @Override
    public final void onClick(View view) {
        Context context = getContext();
        // Clicks are ignored once the fragment has no context.
        if (context != null) {
            int id = view.getId();
            if (id == R.id.text_color_button) {
                showColorPicker(true);
                return;
            } else if (id == R.id.background_color_button) {
                showColorPicker(false);
                return;
            } else if (id == R.id.subtitle_toggle_button) {
                this.subtitleEnabled = !this.subtitleEnabled;
                this.binding.toggleSwitch.setChecked(this.subtitleEnabled);
                // The switch always follows the flag, but the flag is written under
                // 'subtitle_enable' only when the session has preferences; otherwise the change
                // stays in this dialog.
                SharedPreferences prefs = this.session.prefs;
                if (prefs != null) {
                    prefs.edit().putBoolean("subtitle_enable", this.subtitleEnabled).apply();
                }
                return;
            } else if (id == R.id.font_decrease_button) {
                changeFontSize(-this.sizeStep);
                return;
            } else if (id == R.id.font_increase_button) {
                changeFontSize(this.sizeStep);
                return;
            } else if (id == R.id.reset_button) {
                dismiss();
                return;
            } else {
                return;
            }
        }
        return;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedState) {
        this.binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_subtitle, viewGroup, false);
        // AppConfig.useLargeFontRange chooses between step 5 in the range 12 to 1000 and step 2 in
        // the range 6 to 48.
        if (AppConfig.useLargeFontRange()) {
            this.sizeStep = 5;
            this.minSize = 12;
            this.maxSize = 1000;
        } else {
            this.sizeStep = 2;
            this.minSize = 6;
            this.maxSize = 48;
        }
        // The stored size is shown as it is, even if it lies outside the chosen range;
        // changeFontSize then accepts only steps that land inside the range.
        this.fontSize = this.session.getSubtitleSize();
        this.subtitleEnabled = this.session.isSubtitleEnabled();
        this.binding.toggleSwitch.setTrackDrawable(ContextCompat.getDrawable(getContext(), R.drawable.settings_toggle_selector));
        View subtitleToggleButton = this.binding.subtitleToggleButton;
        subtitleToggleButton.setOnClickListener(this);
        View textColorButton = this.binding.textColorButton;
        textColorButton.setOnClickListener(this);
        View backgroundColorButton = this.binding.backgroundColorButton;
        backgroundColorButton.setOnClickListener(this);
        View fontIncreaseButton = this.binding.fontIncreaseButton;
        fontIncreaseButton.setOnClickListener(this);
        View fontDecreaseButton = this.binding.fontDecreaseButton;
        fontDecreaseButton.setOnClickListener(this);
        View controlsPanel = this.binding.controlsPanel;
        // onClick has no branch for the panel's clicks, so they do nothing.
        controlsPanel.setOnClickListener(this);
        WordModels wordModels = MyApp.strings;
        this.binding.fontSizeLabel.setText(wordModels.getSubtitel_size());
        this.binding.headerText.setText(wordModels.getSubtitle_settings());
        this.binding.subtitleText.setText(wordModels.getEnable_subtitles());
        this.binding.textColorLabel.setText(wordModels.getSubtitel_color());
        this.binding.backgroundColorLabel.setText(wordModels.getSubtitel_background());
        this.binding.fontSizeText.setText(this.fontSize + "pt");
        this.binding.toggleSwitch.setChecked(this.subtitleEnabled);
        // Color.parseColor throws IllegalArgumentException on text it cannot parse, so the session
        // must hold valid color strings such as '#RRGGBB'.
        this.binding.textColorView.setBackgroundColor(Color.parseColor(this.session.getSubtitleColor()));
        this.binding.backgroundColorView.setBackgroundColor(Color.parseColor(this.session.getSubtitleBackground()));
        View initialFocus = this.binding.fontDecreaseButton;
        initialFocus.requestFocus();
        return this.binding.getRoot();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStyle(STYLE_NO_TITLE, 0);
        // The session is fetched here, before onCreateView reads it.
        this.session = Session.getInstance();
    }
}
