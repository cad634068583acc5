/*
 * Lets one Function2 class serve several dialogs: kind picks which dialog fragment is cast and how
 * the two arguments are read. In most kinds the arguments are a row position and a checked flag
 * from a list, and they update that dialog's selection state. Kind 1 takes an episode and its
 * position and switches playback in the series player. The fragment passed in must be the class
 * its kind casts to, or invoke throws ClassCastException, and every branch returns null.
 */
package app.ui;

import androidx.fragment.app.DialogFragment;

import kotlin.jvm.functions.Function2;
import app.series.SeriesMobileDialogCallback;
import iptv.smartplayer.onlinetv.models.EpisodeModel;
import iptv.smartplayer.onlinetv.pages.series.SeriesMobilePlayerActivity;

import java.util.Collections;

public final class BiConsumerAdapter
    implements Function2 {
    /**
     * 0 is ClearHistoryDialog, 1 SeriesEpisodesDialog, 2 SelectionDialog, 3
     * CategoryVisibilityDialog, 4 LanguageDialogFragment, 5 ItemPickerDialogFragment, and any
     * other value ResolutionDialogFragment.
     */
    public final int kind;
    public final DialogFragment fragment;

    public BiConsumerAdapter(DialogFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0: {
                Integer position = (Integer) first;
                Boolean checked = (Boolean) second;
                ClearHistoryDialog clearHistoryDialog = (ClearHistoryDialog) this.fragment;
                String name = clearHistoryDialog.names[position.intValue()];
                // Kind 0 works the opposite way to the flag: checking a row removes its name from
                // selected, and unchecking adds it once. So selected holds the names that are
                // currently unchecked.
                if (checked.booleanValue()) {
                    clearHistoryDialog.selected.remove((Object) name);
                } else if (!clearHistoryDialog.selected.contains(name)) {
                    clearHistoryDialog.selected.add(name);
                }
                return null;
            }
            case 1: {
                EpisodeModel episode = (EpisodeModel) first;
                Integer position = (Integer) second;
                SeriesMobileDialogCallback callback = ((SeriesEpisodesDialog) this.fragment).listener;
                // The episode argument is not read; only the position matters.
                int index = position;
                SeriesMobilePlayerActivity activity = callback.activity;
                activity.episodesDialog.dismiss();
                // The episode list always closes, but the player is released and restarted only
                // when a different index is picked, so choosing the current episode just closes
                // the list.
                if (activity.episodeIndex != index) {
                    activity.episodeIndex = index;
                    activity.releasePlayer();
                    activity.playEpisode(activity.episodeIndex);
                }
                return null;
            }
            case 2: {
                Integer position = (Integer) first;
                Boolean checked = (Boolean) second;
                SelectionDialog selectionDialog = (SelectionDialog) this.fragment;
                // Single-choice kinds 2, 4 and 5 record a position only on a check event; an
                // uncheck leaves the previous choice in place.
                if (checked.booleanValue()) {
                    selectionDialog.selectedPos = position.intValue();
                }
                return null;
            }
            case 3: {
                Integer position = (Integer) first;
                Boolean checked = (Boolean) second;
                CategoryVisibilityDialog categoryVisibilityDialog = (CategoryVisibilityDialog) this.fragment;
                // Kind 3 keeps selectedIds as the checked ids with no duplicates: a check adds the
                // id once, and an uncheck removes every copy of it.
                if (checked.booleanValue()) {
                    if (!categoryVisibilityDialog.selectedIds.contains(categoryVisibilityDialog.ids[position.intValue()])) {
                        categoryVisibilityDialog.selectedIds.add(categoryVisibilityDialog.ids[position.intValue()]);
                    }
                } else if (categoryVisibilityDialog.selectedIds.contains(categoryVisibilityDialog.ids[position.intValue()])) {
                    categoryVisibilityDialog.selectedIds.removeAll(Collections.singletonList(categoryVisibilityDialog.ids[position.intValue()]));
                }
                return null;
            }
            case 4: {
                Integer position = (Integer) first;
                Boolean checked = (Boolean) second;
                LanguageDialogFragment languageDialogFragment = (LanguageDialogFragment) this.fragment;
                if (checked.booleanValue()) {
                    languageDialogFragment.selectedIndex = position.intValue();
                }
                return null;
            }
            case 5: {
                Integer position = (Integer) first;
                Boolean checked = (Boolean) second;
                ItemPickerDialogFragment itemPickerDialogFragment = (ItemPickerDialogFragment) this.fragment;
                if (checked.booleanValue()) {
                    itemPickerDialogFragment.selectedIndex = position.intValue();
                }
                return null;
            }
            default: {
                Integer position = (Integer) first;
                Boolean checked = (Boolean) second;
                ResolutionDialogFragment resolutionDialogFragment = (ResolutionDialogFragment) this.fragment;
                // The default kind applies the choice at once: on a check it stores the index,
                // reports it to the listener and closes the dialog; an uncheck does nothing.
                if (checked.booleanValue()) {
                    resolutionDialogFragment.selectedIndex = position.intValue();
                    resolutionDialogFragment.listener.onSelected(resolutionDialogFragment.selectedIndex);
                    resolutionDialogFragment.dismiss();
                }
                return null;
            }
        }
    }
}
