package app.ui;

import android.content.DialogInterface;
import android.graphics.Color;
import android.view.KeyEvent;

import androidx.fragment.app.DialogFragment;

public final class DialogKeyListener
    implements DialogInterface.OnKeyListener {
    public final int kind;
    public final DialogFragment fragment;

    public DialogKeyListener(DialogFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    // Key codes: 4 is back, 19/20 are D-pad up/down, 21/22 are D-pad left/right.
    @Override
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        switch (this.kind) {
            case 0:
                AddPlaylistDialog addPlaylistDialog = (AddPlaylistDialog) this.fragment;
                addPlaylistDialog.getClass();
                if (keyEvent.getAction() != 0) {
                    return false;
                }
                if (i != 21) {
                    if (i == 22) {
                        return (addPlaylistDialog.binding.urlInput.hasFocus() || addPlaylistDialog.binding.passwordInput.hasFocus() || addPlaylistDialog.binding.buttonAdd.hasFocus() || addPlaylistDialog.binding.buttonTwo.hasFocus()) ? true : false;
                    }
                    return false;
                } else if (!addPlaylistDialog.binding.nameInput.hasFocus() && !addPlaylistDialog.binding.usernameInput.hasFocus() && !addPlaylistDialog.binding.buttonAdd.hasFocus() && !addPlaylistDialog.binding.buttonOne.hasFocus()) {
                    return false;
                }
                return true;
            case 1:
                ClearHistoryDialog clearHistoryDialog = (ClearHistoryDialog) this.fragment;
                clearHistoryDialog.getClass();
                if (keyEvent.getAction() != 0) {
                    return false;
                }
                if (i != 21) {
                    if (i == 22 && clearHistoryDialog.binding.listView.hasFocus()) {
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
                seriesEpisodesDialog.getClass();
                if (keyEvent.getAction() != 0 || keyEvent.getKeyCode() != 4) {
                    return false;
                }
                seriesEpisodesDialog.dismiss();
                return true;
            case 3:
                CategoryVisibilityDialog categoryVisibilityDialog = (CategoryVisibilityDialog) this.fragment;
                categoryVisibilityDialog.getClass();
                if (keyEvent.getAction() != 0) {
                    return false;
                }
                if (i != 21) {
                    if (i == 22 && categoryVisibilityDialog.binding.listView.hasFocus()) {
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
                languageDialogFragment.getClass();
                if (keyEvent.getAction() != 0) {
                    return false;
                }
                if (i != 21) {
                    if (i == 22 && languageDialogFragment.binding.recyclerView.hasFocus()) {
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
                channelSearchFragment.getClass();
                if (keyEvent.getAction() != 0) {
                    return false;
                }
                int keyCode = keyEvent.getKeyCode();
                if (keyCode != 19) {
                    if (keyCode != 20 || !channelSearchFragment.binding.confirmButton.hasFocus()) {
                        return false;
                    }
                    channelSearchFragment.binding.confirmButton.setFocusable(false);
                    channelSearchFragment.binding.cancelButton.requestFocus();
                } else if (!channelSearchFragment.binding.cancelButton.hasFocus() || channelSearchFragment.selectedIndex != 0) {
                    return false;
                } else {
                    channelSearchFragment.binding.confirmButton.setFocusable(true);
                    channelSearchFragment.binding.confirmButton.requestFocus();
                }
                return true;
            case 6:
                ErrorFragment errorFragment = (ErrorFragment) this.fragment;
                errorFragment.getClass();
                if (keyEvent.getAction() != 0 || keyEvent.getKeyCode() != 4) {
                    return false;
                }
                errorFragment.dismiss();
                return true;
            case 7:
                ParentControlFragment parentControlFragment = (ParentControlFragment) this.fragment;
                parentControlFragment.getClass();
                if (keyEvent.getAction() != 0 || keyEvent.getKeyCode() != 4) {
                    return false;
                }
                parentControlFragment.dismiss();
                return true;
            default:
                SubtitleColorFragment subtitleColorFragment = (SubtitleColorFragment) this.fragment;
                subtitleColorFragment.getClass();
                if (keyEvent.getAction() != 0 || keyEvent.getKeyCode() != 4) {
                    return false;
                }
                SubtitleSettingsFragment subtitleSettingsFragment = (SubtitleSettingsFragment) subtitleColorFragment.dialog.owner;
                subtitleSettingsFragment.binding.avatarImage.setBackgroundColor(Color.parseColor(subtitleSettingsFragment.session.getSubtitleColor()));
                subtitleSettingsFragment.binding.logoImage.setBackgroundColor(Color.parseColor(subtitleSettingsFragment.session.getSubtitleBackground()));
                return false;
        }
    }
}
