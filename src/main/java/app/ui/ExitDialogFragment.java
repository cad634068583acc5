/*
 * Dialog with Exit and Play Next buttons that reports the user's choice through ExitClickListener
 * to an ExitDialogListener. Build it with newInstance and set listener before any click can
 * happen; onDismiss clears the listener.
 */
package app.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.ui.binding.FragmentExitBinding;
import iptv.smartplayer.onlinetv.R;

public class ExitDialogFragment extends androidx.fragment.app.DialogFragment {
    public ExitDialogListener listener;
    public FragmentExitBinding binding;
    public String title;
    public String message;
    public boolean hidePlayNext = false;

    public static ExitDialogFragment newInstance(String title, String message, boolean hidePlayNext) {
        ExitDialogFragment fragment = new ExitDialogFragment();
        // The arguments are kept in plain fields, not in a Bundle, so a fragment that the system
        // recreates starts with the field defaults.
        fragment.title = title;
        fragment.message = message;
        fragment.hidePlayNext = hidePlayNext;
        return fragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        listener = null;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_exit, container, false);
        // title goes to the subtitle view and message to the title view, and the subtitle is shown
        // in capitals.
        binding.subtitleText.setText(title);
        binding.titleText.setText(message);
        binding.secondButton.setText("Exit");
        binding.firstButton.setText("Play Next");
        binding.subtitleText.setAllCaps(true);

        // When Play Next is hidden, focus moves to Exit so a remote control still has a focused
        // button.
        if (hidePlayNext) {
            binding.firstButton.setVisibility(View.GONE);
            binding.secondButton.requestFocus();
        } else {
            binding.firstButton.requestFocus();
        }

        // The first button carries action 0 and the second action 1. ExitClickListener maps 0 to
        // onExit plus dismiss, and any other value to onPlayNext.
        binding.firstButton.setOnClickListener(new ExitClickListener(this, 0));
        binding.secondButton.setOnClickListener(new ExitClickListener(this, 1));

        return binding.getRoot();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
