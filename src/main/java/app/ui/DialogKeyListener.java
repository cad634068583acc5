/*
 * Lets one OnKeyListener class handle key events for several dialogs, with kind choosing which
 * dialog fragment is cast and which rule applies. Every branch acts only on ACTION_DOWN, so key-up
 * events return false and pass through. The D-pad branches either stop focus leaving edge controls
 * or move it between a list and the buttons, and the back-key branches mostly dismiss the dialog
 * themselves. The fragment must match the class cast for its kind, and its binding must still be
 * set.
 */
package app.ui;

import android.content.DialogInterface;
import android.graphics.Color;
import android.view.KeyEvent;

import androidx.fragment.app.DialogFragment;

public final class DialogKeyListener
    implements DialogInterface.OnKeyListener {
    /**
     * 0 is AddPlaylistDialog, 1 ClearHistoryDialog, 2 SeriesEpisodesDialog, 3
     * CategoryVisibilityDialog, 4 LanguageDialogFragment, 5 ChannelSearchFragment, 6
     * ErrorFragment, 7 ParentControlFragment, and any other value SubtitleColorFragment.
     */
    public final int kind;
    public final DialogFragment fragment;

    public DialogKeyListener(DialogFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        switch (this.kind) {
            case 0:
                AddPlaylistDialog addPlaylistDialog = (AddPlaylistDialog) this.fragment;
                if (keyEvent.getAction() != KeyEvent.ACTION_DOWN) {
                    return false;
                }
                // Kind 0 swallows left presses on the name field, username field, add button and
                // M3U button. It swallows right presses on the URL field, password field, add
                // button and credential button. Every other key passes through.
                if (keyCode != KeyEvent.KEYCODE_DPAD_LEFT) {
                    if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                        return (addPlaylistDialog.binding.urlInput.hasFocus() || addPlaylistDialog.binding.passwordInput.hasFocus() || addPlaylistDialog.binding.buttonAdd.hasFocus() || addPlaylistDialog.binding.buttonTwo.hasFocus()) ? true : false;
                    }
                    return false;
                } else if (!addPlaylistDialog.binding.nameInput.hasFocus() && !addPlaylistDialog.binding.usernameInput.hasFocus() && !addPlaylistDialog.binding.buttonAdd.hasFocus() && !addPlaylistDialog.binding.buttonOne.hasFocus()) {
                    return false;
                }
                return true;
            case 1:
                ClearHistoryDialog clearHistoryDialog = (ClearHistoryDialog) this.fragment;
                if (keyEvent.getAction() != KeyEvent.ACTION_DOWN) {
                    return false;
                }
                // For kinds 1 and 3, left from the list jumps to OK and right jumps to Cancel.
                // Kind 4 reverses this: left goes to Cancel and right to OK. Presses from anywhere
                // else return false.
                if (keyCode != KeyEvent.KEYCODE_DPAD_LEFT) {
                    if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && clearHistoryDialog.binding.listView.hasFocus()) {
                        clearHistoryDialog.binding.cancelButton.requestFocus();
                        return true;
                    }
                } else if (clearHistoryDialog.binding.listView.hasFocus()) {
                    clearHistoryDialog.binding.okButton.requestFocus();
                    return true;
                }
                return false;
            case 2:
                SeriesEpisodesDialog seriesEpisodesDialog = (SeriesEpisodesDialog) this.fragment;
                // Kinds 2, 6 and 7 dismiss on back themselves and consume the press.
                if (keyEvent.getAction() != KeyEvent.ACTION_DOWN || keyEvent.getKeyCode() != KeyEvent.KEYCODE_BACK) {
                    return false;
                }
                seriesEpisodesDialog.dismiss();
                return true;
            case 3:
                CategoryVisibilityDialog categoryVisibilityDialog = (CategoryVisibilityDialog) this.fragment;
                if (keyEvent.getAction() != KeyEvent.ACTION_DOWN) {
                    return false;
                }
                if (keyCode != KeyEvent.KEYCODE_DPAD_LEFT) {
                    if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && categoryVisibilityDialog.binding.listView.hasFocus()) {
                        categoryVisibilityDialog.binding.cancelButton.requestFocus();
                        return true;
                    }
                } else if (categoryVisibilityDialog.binding.listView.hasFocus()) {
                    categoryVisibilityDialog.binding.okButton.requestFocus();
                    return true;
                }
                return false;
            case 4:
                LanguageDialogFragment languageDialogFragment = (LanguageDialogFragment) this.fragment;
                if (keyEvent.getAction() != KeyEvent.ACTION_DOWN) {
                    return false;
                }
                if (keyCode != KeyEvent.KEYCODE_DPAD_LEFT) {
                    if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && languageDialogFragment.binding.recyclerView.hasFocus()) {
                        languageDialogFragment.binding.okButton.requestFocus();
                        return true;
                    }
                } else if (languageDialogFragment.binding.recyclerView.hasFocus()) {
                    languageDialogFragment.binding.cancelButton.requestFocus();
                    return true;
                }
                return false;
            case 5:
                ChannelSearchFragment channelSearchFragment = (ChannelSearchFragment) this.fragment;
                if (keyEvent.getAction() != KeyEvent.ACTION_DOWN) {
                    return false;
                }
                // Kind 5: down from the search field makes the field unfocusable and moves focus
                // to the grid, so later navigation cannot land back in the field. Up from the grid
                // returns to the field only when selectedIndex is 0. Focusability is restored
                // first, because requestFocus does nothing on an unfocusable view.
                if (keyCode != KeyEvent.KEYCODE_DPAD_UP) {
                    if (keyCode != KeyEvent.KEYCODE_DPAD_DOWN || !channelSearchFragment.binding.searchField.hasFocus()) {
                        return false;
                    }
                    channelSearchFragment.binding.searchField.setFocusable(false);
                    channelSearchFragment.binding.channelGrid.requestFocus();
                } else if (!channelSearchFragment.binding.channelGrid.hasFocus() || channelSearchFragment.selectedIndex != 0) {
                    return false;
                } else {
                    channelSearchFragment.binding.searchField.setFocusable(true);
                    channelSearchFragment.binding.searchField.requestFocus();
                }
                return true;
            case 6:
                ErrorFragment errorFragment = (ErrorFragment) this.fragment;
                if (keyEvent.getAction() != KeyEvent.ACTION_DOWN || keyEvent.getKeyCode() != KeyEvent.KEYCODE_BACK) {
                    return false;
                }
                errorFragment.dismiss();
                return true;
            case 7:
                ParentControlFragment parentControlFragment = (ParentControlFragment) this.fragment;
                if (keyEvent.getAction() != KeyEvent.ACTION_DOWN || keyEvent.getKeyCode() != KeyEvent.KEYCODE_BACK) {
                    return false;
                }
                parentControlFragment.dismiss();
                return true;
            default:
                SubtitleColorFragment subtitleColorFragment = (SubtitleColorFragment) this.fragment;
                if (keyEvent.getAction() != KeyEvent.ACTION_DOWN || keyEvent.getKeyCode() != KeyEvent.KEYCODE_BACK) {
                    return false;
                }
                // On back, the default kind repaints the owning SubtitleSettingsFragment's two
                // color swatches from the colors stored in the session. It then returns false, so
                // the back press still gets its normal handling.
                SubtitleSettingsFragment subtitleSettingsFragment = (SubtitleSettingsFragment) subtitleColorFragment.dialog.owner;
                subtitleSettingsFragment.binding.textColorView.setBackgroundColor(Color.parseColor(subtitleSettingsFragment.session.getSubtitleColor()));
                subtitleSettingsFragment.binding.backgroundColorView.setBackgroundColor(Color.parseColor(subtitleSettingsFragment.session.getSubtitleBackground()));
                return false;
        }
    }
}
