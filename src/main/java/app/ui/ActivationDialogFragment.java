/*
 * Shows the subscription and activation dialog over the splash screen: a title and message, the
 * device's MAC address and device key, a login link with a matching QR code, and four buttons.
 * ActivationClickListener routes the button clicks by action number. The dialog cannot be closed
 * by touch or back, so the buttons are the only way out. Callers set title, message, code and
 * splashHelper before the view is created; Session supplies the identifiers and the app info read
 * in onCreate.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import app.callback.LockCallback;
import app.data.AppConfig;
import app.data.Session;
import app.ui.binding.FragmentSubscriptionBinding;
import util.ChannelCatalog;

import iptv.smartplayer.onlinetv.R;
import iptv.smartplayer.onlinetv.app.MyApp;
import iptv.smartplayer.onlinetv.models.AppInfoModel;

public class ActivationDialogFragment extends DialogFragment {


    public String message;
    public String title;
    public Session settings;
    public AppInfoModel appInfo;
    public LockCallback splashHelper;
    public FragmentSubscriptionBinding binding;
    public int code = 0;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Both cancel paths are shut and BackKeyListener consumes the back key release, so the
        // dialog stays up until a button dismisses it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(new BackKeyListener());
        return dialog;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The click handlers read splashHelper, so they expect the dialog to still be showing.
        splashHelper = null;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
        settings = Session.getInstance();
        appInfo = settings.getAppInfo();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = getContext();
        binding = (FragmentSubscriptionBinding) DataBindingUtil.inflate(inflater, 2131624027, container, false);

        binding.continueButton.setText(MyApp.strings.getStr_continue());

        // With code -1 the continue button is relabelled: OK on TV, where its click exits the app,
        // or Open website elsewhere, where it opens the browser.
        if (code == -1) {
            boolean isTv = AppConfig.isTv();
            if (isTv) {
                binding.continueButton.setText(MyApp.strings.getOk());
            } else {
                binding.continueButton.setText(MyApp.strings.getOpen_website());
            }
        }

        // Action numbers 0 to 3 select continue, reload, cancel and retry in
        // ActivationClickListener; the retry button keeps the text from its layout.
        binding.continueButton.setOnClickListener(new ActivationClickListener(this, 0));

        binding.reloadButton.setText(MyApp.strings.getReload());
        binding.reloadButton.setOnClickListener(new ActivationClickListener(this, 1));

        binding.cancelButton.setText(MyApp.strings.getCancel());
        binding.cancelButton.setOnClickListener(new ActivationClickListener(this, 2));

        binding.retryButton.setOnClickListener(new ActivationClickListener(this, 3));

        binding.titleText.setText(title);
        binding.messageText.setText(message);

        binding.websiteText.setText("https://streamsite.example/");

        // The login link carries the MAC address and device key as query parameters. The same
        // string feeds both the clickable link and the QR code, so the two point at the same
        // address.
        String loginUrl = "https://streamsite.example/" +
                "login?mac_address=" +
                settings.getMacAddress() +
                "&device_key=" +
                settings.getDeviceKey();


        // Opens the login link in a browser; a device without one ignores the click.
        binding.websiteText.setOnClickListener(view -> {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(loginUrl)));
            } catch (Exception ignored) {
            }
        });

        binding.macValue.setText(settings.getMacAddress());
        binding.deviceKeyValue.setText(settings.getDeviceKey());
        binding.macLabel.setText(MyApp.strings.getMac_address());
        binding.deviceKeyLabel.setText(MyApp.strings.getDevice_key());

        // The activation panel holding the identifiers and QR code is hidden once ChannelCatalog
        // reports the app info as active, and shown otherwise.
        boolean isActive = ChannelCatalog.isActive(appInfo);
        if (isActive) {
            binding.activationPanel.setVisibility(View.GONE);
        } else {
            binding.activationPanel.setVisibility(View.VISIBLE);
        }

        // The QR code is drawn with the app logo converted to a bitmap; when the fragment has no
        // context, no QR image is set.
        if (context != null) {
            Bitmap qrBitmap = ChannelCatalog.createQrCode(loginUrl,
                    ChannelCatalog.toBitmap(ContextCompat.getDrawable(context, R.drawable.ic_action_logo)));
            binding.qrImage.setImageBitmap(qrBitmap);
        }

        // Continue gets the first focus so a remote control starts on the main action.
        binding.continueButton.requestFocus();
        return binding.getRoot();
    }

    @Override
    public final void onDestroyView() {
        // Unlike the other dialogs, the binding is cleared before super.onDestroyView().
        binding = null;
        super.onDestroyView();
    }
}
