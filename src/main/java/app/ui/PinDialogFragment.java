package app.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

import app.ui.binding.DialogInputBaseBinding;
import iptv.smartplayer.onlinetv.R;

/**
 * PIN entry dialog; the result goes through callback, which is cleared on dismiss.
 */
public class PinDialogFragment extends DialogFragment {
    public String title;
    public DialogInputBaseBinding binding;
    public DialogActions callback;

    public PinDialogFragment() {
    }

    /**
     * The value is stored in title, held only in a field, and is lost if the fragment is
     * recreated.
     */
    public static PinDialogFragment newInstance(String pin) {
        PinDialogFragment dialog = new PinDialogFragment();
        dialog.title = pin;
        return dialog;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        this.callback = null;
    }

    @Override
    public final void w(Bundle bundle) {
        super.w(bundle);
        S();
    }

    @Override
    public final View x(LayoutInflater inflater, ViewGroup container) {
        this.binding = (DialogInputBaseBinding) ViewDataBinding.N(inflater, R.layout.dialog_input_base, container, false, null);
        // The input is capped at 4 characters to match the PIN length.
        this.binding.editInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
        // The confirm handler is bound with tag 11 and this dialog.
        this.binding.buttonConfirm.setOnClickListener(new com.google.android.material.datepicker.k_2(11, this));
        return this.binding.d;
    }

    @Override
    public final void z() {
        super.z();
        this.binding = null;
    }
}
