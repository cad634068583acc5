package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.callback.LockCallback;
import app.compat.DrawableLoader;
import app.data.AppConfig;
import app.data.Session;
import app.ui.binding.ActivationDialogBinding;
import app.util.ChannelCatalog;

import iptv.smartplayer.onlinetv.R;
import iptv.smartplayer.onlinetv.app.MyApp;
import iptv.smartplayer.onlinetv.models.AppInfoModel;

/**
 * Non-cancellable activation dialog that shows the device identifiers, a QR login link and action
 * buttons. splashHelper must be set before a click.
 */
public class ActivationDialogFragment extends androidx.fragment.app.m_2 {


    public String message;
    public String title;
    public Session settings;
    public AppInfoModel appInfo;
    public LockCallback splashHelper;
    public ActivationDialogBinding binding;
    public int code = 0;

    /**
     * Cancellation, outside touches and Back release are all blocked, so only the buttons close
     * the dialog.
     */
    @Override
    public final Dialog R(Bundle savedInstanceState) {
        Dialog dialog = super.R(savedInstanceState);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(new BackKeyListener());
        return dialog;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        splashHelper = null;
    }

    @Override
    public final void w(Bundle savedInstanceState) {
        super.w(savedInstanceState);
        S();
        settings = Session.getInstance();
        appInfo = settings.getAppInfo();
    }

    @Override
    public final View x(LayoutInflater inflater, ViewGroup container) {
        Context context = j();
        binding = (ActivationDialogBinding) androidx.databinding.e_2.N(inflater, 2131624027, container, false, null);

        binding.continueButton.setText(MyApp.labels.getStr_continue());

        // code must be set before the view is created. A value of -1 relabels continue as OK on TV
        // or as open website elsewhere, matching ActivationClickListener action 0.
        if (code == -1) {
            boolean isTv = AppConfig.isTv();
            if (isTv) {
                binding.continueButton.setText(MyApp.labels.getOk());
            } else {
                binding.continueButton.setText(MyApp.labels.getOpen_website());
            }
        }

        binding.continueButton.setOnClickListener(new ActivationClickListener(this, 0));

        binding.reloadButton.setText(MyApp.labels.getReload());
        binding.reloadButton.setOnClickListener(new ActivationClickListener(this, 1));

        binding.cancelButton.setText(MyApp.labels.getCancel());
        binding.cancelButton.setOnClickListener(new ActivationClickListener(this, 2));

        binding.retryButton.setOnClickListener(new ActivationClickListener(this, 3));

        binding.titleText.setText(title);
        binding.messageText.setText(message);

        binding.websiteText.setText("https://streamsite.example/");

        // The login link embeds the MAC address and device key. The same string feeds both the
        // text click and the QR code.
        String sb = "https://streamsite.example/" +
                "/login?mac_address=" +
                settings.getMacAddress() +
                "&device_key=" +
                settings.getDeviceKey();


        binding.websiteText.setOnClickListener(new com.google.android.material.datepicker.k_2(14, sb));

        binding.macValue.setText(settings.getMacAddress());
        binding.deviceKeyValue.setText(settings.getDeviceKey());
        binding.macLabel.setText(MyApp.labels.getMac_address());
        binding.deviceKeyLabel.setText(MyApp.labels.getDevice_key());

        // The activation panel is hidden when appInfo counts as active.
        boolean isActive = ChannelCatalog.isActive(appInfo);
        if (isActive) {
            binding.activationPanel.setVisibility(View.GONE);
        } else {
            binding.activationPanel.setVisibility(View.VISIBLE);
        }

        // The QR code is built only while the fragment has a context. Otherwise qrImage keeps its
        // layout default.
        if (context != null) {
            Bitmap qrBitmap = ChannelCatalog.createQrCode(sb,
                    ChannelCatalog.toBitmap(DrawableLoader.load(context, R.drawable.ic_action_logo)));
            binding.qrImage.setImageBitmap(qrBitmap);
        }

        binding.continueButton.requestFocus();
        return binding.d;
    }

    @Override
    public final void z() {
        // Unlike the other dialogs, the binding is cleared before super.z().
        binding = null;
        super.z();
    }
}
