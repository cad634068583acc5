/*
 * Dialog that asks for a PIN of up to four characters and checks it against the value given to
 * newInstance, reporting a match through DialogActions.onConfirm.
 */
package app.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

import app.ui.binding.FragmentLockBinding;
import iptv.smartplayer.onlinetv.R;
import iptv.smartplayer.onlinetv.app.MyApp;

public class PinDialogFragment extends DialogFragment {
    public String title;
    public FragmentLockBinding binding;
    public DialogActions callback;

    public PinDialogFragment() {
    }

    public static PinDialogFragment newInstance(String pin) {
        PinDialogFragment dialog = new PinDialogFragment();
        // The expected PIN is kept in the title field, and the OK handler compares the typed text
        // with it.
        dialog.title = pin;
        return dialog;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        // Cleared here, which is why onConfirm is called before dismiss.
        this.callback = null;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
        this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_lock, container, false);
        // Input is capped at four characters.
        this.binding.editInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
        // Confirm compares the input with the PIN given to newInstance: a match reports onConfirm
        // and closes the dialog; anything else is marked incorrect and the dialog stays open.
        this.binding.okButton.setOnClickListener(view -> {
            if (this.binding.editInput.getText().toString().equals(this.title)) {
                if (this.callback != null) {
                    this.callback.onConfirm();
                }
                dismiss();
            } else {
                // A wrong entry only shows an error on the field; the callback hears nothing.
                this.binding.editInput.setError(MyApp.strings.getPass_incorrect());
            }
        });
        return this.binding.getRoot();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The OK handler reads binding, so it only runs while the view exists.
        this.binding = null;
    }
}
