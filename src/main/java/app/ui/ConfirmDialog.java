/*
 * Two-button confirmation dialog whose texts come from the arguments bundle built by newInstance.
 * The user's choice goes to a ConfirmCallback through ConfirmButtonListener. The first button
 * shows the "no" text and triggers onExit, and the second shows the "yes" text and triggers
 * onPlayNext. The caller sets callback, which is cleared on dismiss.
 */
package app.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import app.ui.binding.FragmentExitBinding;

public class ConfirmDialog extends DialogFragment {

    public ConfirmCallback callback;
    public String header, description, yesText, noText;
    public FragmentExitBinding binding;

    /**
     * Texts travel in the arguments bundle, which the fragment framework restores when it
     * recreates the fragment, unlike fields assigned directly.
     */
    public static ConfirmDialog newInstance(String header, String description, String yes, String no){
        ConfirmDialog dialog = new ConfirmDialog();
        Bundle bundle = new Bundle();
        bundle.putString("header", header);
        bundle.putString("description", description);
        bundle.putString("yes", yes);
        bundle.putString("no", no);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        callback = null;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, as when created through the plain constructor, all four texts stay
        // null.
        if (getArguments() != null){
            header = getArguments().getString("header");
            description = getArguments().getString("description");
            yesText = getArguments().getString("yes");
            noText = getArguments().getString("no");
        }
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
        binding = FragmentExitBinding.inflate(inflater, container, false);
        binding.subtitleText.setText(header);
        binding.titleText.setText(description);
        binding.firstButton.setOnClickListener(new ConfirmButtonListener(this, 0));
        binding.secondButton.setOnClickListener(new ConfirmButtonListener(this, 1));
        binding.secondButton.setText(yesText);
        binding.firstButton.setText(noText);
        // Focus starts on the "no" button, so pressing select straight away picks the exit action.
        binding.firstButton.requestFocus();
        return binding.getRoot();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
