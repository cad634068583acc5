/*
 * Dialog for changing the parental control PIN: three password fields with labels, OK and Cancel
 * buttons handled by PasswordClickListener, and PinTextWatcher checks while the user types. It is
 * also a ResultCallback, so a request made with it reports back through onResult. On success,
 * onResult stores the pin field, confirms with a toast, clears the inputs and dismisses. Session
 * supplies the preferences and the saved PIN.
 */
package app.ui;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import app.data.Session;
import app.network.ResultCallback;
import app.ui.binding.FragmentParentBinding;

import iptv.smartplayer.onlinetv.R;
import iptv.smartplayer.onlinetv.app.MyApp;

import org.json.JSONObject;

public class ParentControlFragment extends androidx.fragment.app.DialogFragment implements ResultCallback {
    public FragmentParentBinding binding;
    public Session settings;
    public String pin = "";
    public String key = "";

    @Override
    public final void onResult(JSONObject response, int type) {
        try {
            // Only a response whose status is true has any effect. A null response, a false
            // status, or a missing key (getBoolean throws JSONException, which is swallowed)
            // leaves the dialog open and unchanged.
            if (response != null && response.getBoolean("status")) {
                SharedPreferences prefs = settings.prefs;
                if (prefs != null) {
                    SharedPreferences.Editor editor = prefs.edit();
                    // The pin field is stored under parent_control; apply writes to disk
                    // asynchronously.
                    editor.putString("parent_control", pin);
                    editor.apply();
                }
                Toast.makeText(getContext(), MyApp.strings.getParent_pass_changed(), Toast.LENGTH_SHORT).show();
                // The inputs are cleared through binding, which is set only between onCreateView
                // and onDestroyView.
                binding.currentPasswordInput.setText("");
                binding.newPasswordInput.setText("");
                binding.confirmPasswordInput.setText("");
                dismiss();
            }
        } catch (Exception e) {}
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
        settings = Session.getInstance();
        settings.getAppInfo();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_parent, container, false);
        binding.titleText.setText(MyApp.strings.getParent_control());
        binding.currentPasswordLabel.setText(MyApp.strings.getPassword());
        binding.newPasswordLabel.setText(MyApp.strings.getNew_password());
        binding.confirmPasswordLabel.setText(MyApp.strings.getConfirm_password());
        
        binding.okButton.setText(MyApp.strings.getOk());
        binding.okButton.setOnClickListener(new PasswordClickListener(this, 0));
        binding.cancelButton.setText(MyApp.strings.getCancel());
        binding.cancelButton.setOnClickListener(new PasswordClickListener(this, 1));

        // pin holds the saved PIN that PinTextWatcher compares the current password with. key
        // joins the app type and MyApp.keySuffix with an underscore.
        pin = settings.getPin();
        key = settings.getAppType() + "_" + MyApp.keySuffix;

        // Only the current and confirm fields are watched; the confirm watcher reads the new
        // password field once its own text reaches four characters.
        binding.currentPasswordInput.addTextChangedListener(new PinTextWatcher(this, 0));
        binding.confirmPasswordInput.addTextChangedListener(new PinTextWatcher(this, 1));
        
        getDialog().setOnKeyListener(new DialogKeyListener(this, 7));
        
        return binding.getRoot();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The binding is dropped when the view is destroyed, so it must not be used after onDestroyView().
        binding = null;
    }
}
