/*
 * Shows a title-less no-connection dialog with text from the app's string table plus the
 * caller-set message. Its retry button calls the optional listener with null and then closes the
 * dialog. The listener is cleared on every dismissal, so it is not kept after the dialog closes.
 */
package app.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

import iptv.smartplayer.onlinetv.R;
import iptv.smartplayer.onlinetv.app.MyApp;

import app.ui.binding.FragmentNoConnectionBinding;
import callbacks.CallbackWrapper;

public class ErrorFragment extends DialogFragment {
    public CallbackWrapper listener;
    public FragmentNoConnectionBinding binding;
    public String message = "";

    @Override
    public final void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Clearing the listener here covers every way the dialog closes, including the retry
        // button's own dismiss.
        this.listener = null;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_no_connection, container, false);

        binding.titleText.setText(MyApp.strings.getNo_connection());
        binding.subtitleText.setText(message);
        binding.actionButton.setText(MyApp.strings.getRetry());
        binding.actionButton.setOnClickListener(v -> {
            if (listener != null)
                listener.callback(null);
            dismiss();
        });
        // Focus starts on the retry button so it can be pressed without first moving focus to it.
        binding.actionButton.requestFocus();
        getDialog().setOnKeyListener(new DialogKeyListener(this, 6));
        return binding.getRoot();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
