/*
 * Checks the parental control PIN fields after each edit for ParentControlFragment. A failed check
 * sets an error on the field and does not block input. Mode 0 checks the current password and any
 * other mode checks the confirmation.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

import iptv.smartplayer.onlinetv.app.MyApp;

public final class PinTextWatcher implements TextWatcher {
    public final int mode;
    public final ParentControlFragment fragment;

    public PinTextWatcher(ParentControlFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (mode) {
            case 0 -> {
                int length = editable.toString().length();
                // A four-character entry is compared with the saved pin ignoring case, and
                // anything longer always gets an error. With pin 1234: typing 12 shows no error,
                // while 1235 and 12345 both do.
                if (length == 4) {
                    if (!editable.toString().equalsIgnoreCase(fragment.pin)) {
                        fragment.binding.currentPasswordInput.setError(MyApp.strings.getPass_incorrect());
                    }
                } else if (editable.toString().length() > 4) {
                    fragment.binding.currentPasswordInput.setError(MyApp.strings.getPass_incorrect());
                }
            }
            default -> {
                // The confirmation is compared only at exactly four characters, against the new
                // password field's text at that moment; shorter or longer entries get no error.
                if (editable.toString().length() == 4) {
                    if (!editable.toString().equalsIgnoreCase(fragment.binding.newPasswordInput.getText().toString())) {
                        fragment.binding.confirmPasswordInput.setError(MyApp.strings.getConfirm_pass_not_matched());
                    }
                }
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
