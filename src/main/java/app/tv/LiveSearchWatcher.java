/*
 * Filters the live TV lists as text is typed: kind 0 reloads the channels and any other kind
 * filters the categories. searchStarted is checked before this method sets it, so the edit that
 * first makes the text non-empty does not filter. Later edits, including one back to empty, do
 * filter. Channels are refreshed through owner.loadChannels and categories through
 * owner.matchesCategorySearch. Both branches then move the grid selection, but only when the
 * result is not empty.
 */
package app.tv;

import android.text.Editable;
import android.text.TextWatcher;

import app.data.AppConfig;

import iptv.smartplayer.onlinetv.app.MyApp;

import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public final class LiveSearchWatcher implements TextWatcher{
    public final BaseLiveTvFragment owner;
    public final int kind;

    public LiveSearchWatcher(BaseLiveTvFragment owner, int kind){
        this.kind=kind;
        this.owner = owner;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        List filtered;
        BaseLiveTvFragment fragment;
        switch(kind){
            case 0:
                fragment = this.owner;
                if (fragment.searchStarted) {
                    String query = editable.toString();
                    fragment.loadChannels();
                    // channelList is read after loadChannels has run and is given to the adapter
                    // together with selectedChannelIndex.
                    fragment.channelAdapter.setChannels(fragment.selectedChannelIndex, fragment.channelList);
                    if (!fragment.channelList.isEmpty()) {
                        // A non-empty query selects the first match. Clearing it restores the
                        // saved index channelGridPosition.
                        if (!query.isEmpty()) {
                            fragment.currentChannelIndex = 0;
                        } else {
                            fragment.currentChannelIndex = fragment.channelGridPosition;
                        }

                        if (AppConfig.isNativeGridSupported()) {
                            // On native grids the same index is applied twice, first at once and
                            // then smoothly.
                            fragment.channelGrid.setSelectedPosition(fragment.currentChannelIndex);
                            fragment.channelGrid.setSelectedPositionSmooth(fragment.currentChannelIndex);
                        } else {
                            fragment.channelGrid.setSelectedPositionCompat(fragment.currentChannelIndex);
                        }
                    }
                }

                if (!editable.toString().isEmpty()) {
                    fragment.searchStarted = true;
                }

                return;
            default:
                fragment = this.owner;
                if (fragment.searchStarted) {
                    // Categories are always filtered from the full MyApp.liveCategories list, never
                    // from the previous result.
                    Stream categoryStream = MyApp.liveCategories.stream();
                    // The filtered list replaces both the fragment's categoryList and the
                    // adapter's items, and notifyDataSetChanged then redraws every row.
                    filtered = (List)categoryStream.filter(this.owner::matchesCategorySearch).collect(Collectors.toList());
                    fragment.categoryList = filtered;
                    fragment.categoryAdapter.items = filtered;
                    fragment.categoryAdapter.notifyDataSetChanged();
                    if (!fragment.categoryList.isEmpty()) {
                        if (AppConfig.isNativeGridSupported()) {
                            // currentCategoryIndex is not changed by filtering, so it is applied
                            // as a position in the new list, which may be shorter.
                            fragment.categoryGrid.setSelectedPosition(fragment.currentCategoryIndex);
                            fragment.categoryGrid.setSelectedPositionSmooth(fragment.currentCategoryIndex);
                        } else {
                            fragment.categoryGrid.setSelectedPositionCompat(fragment.currentCategoryIndex);
                        }
                    }
                }

                if (!editable.toString().isEmpty()) {
                    // Set after the filter step, so from here on every edit filters.
                    fragment.searchStarted = true;
                }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
    }

}
