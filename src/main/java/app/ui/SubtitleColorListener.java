/*
 * Applies a color picked in SubtitleColorFragment's grid. Given an index and a selected flag from
 * the adapter, it updates the fragment's selectedIndex and preview, and saves the color string to
 * the session preferences.
 */
package app.ui;

import android.content.SharedPreferences;
import android.graphics.Color;

import kotlin.jvm.functions.Function2;

public final class SubtitleColorListener implements Function2 {
    public final SubtitleColorFragment owner;
    public final String[] textColors;
    public final String[] backgroundColors;

    public SubtitleColorListener(SubtitleColorFragment owner, String[] textColors, String[] backgroundColors) {
        this.owner = owner;
        this.textColors = textColors;
        this.backgroundColors = backgroundColors;
    }

    @Override
    public final Object invoke(Object index, Object selected) {
        Integer position = (Integer) index;
        boolean isSelected = (Boolean) selected;
        
        
        // Calls with selected false do nothing. The index points into textColors or
        // backgroundColors depending on isTextColor at click time. For example, picking index 2 in
        // background mode previews and saves backgroundColors[2] under subtitle_bg_color.
        if (isSelected) {
            owner.selectedIndex = position;
            if (owner.isTextColor) {
                owner.binding.subtitleView.setTextColor(Color.parseColor(textColors[position]));
                // When the session has no preferences, the preview still changes but nothing is
                // saved.
                SharedPreferences prefs = owner.settings.prefs;
                if (prefs != null) {
                    prefs.edit().putString("subtitle_color", textColors[position]).apply();
                }
            } else {
                owner.binding.subtitleView.setBackgroundColor(Color.parseColor(backgroundColors[position]));
                SharedPreferences prefs = owner.settings.prefs;
                if (prefs != null) {
                    prefs.edit().putString("subtitle_bg_color", backgroundColors[position]).apply();
                }
            }
        }
        // Function2 needs a return value, and this one always returns null.
        return null;
    }

}
