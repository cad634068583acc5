package app.ui;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

import app.catalog.ChannelCatalog;
import app.settings.ApkDownloadTask;
import app.settings.SelectionCallback;
import app.settings.SettingsFragment;
import app.ui.binding.ButtonPairBaseBinding;

import iptv.smartplayer.onlinetv.R;

public class AppUpdateDialog extends DialogFragment
    implements View.OnClickListener {
    public ButtonPairBaseBinding binding;
    public String title = "";
    public String secondButtonText = "";
    public String firstButtonText = "";
    public boolean isUpdate = false;
    public SelectionCallback callback;

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        this.callback = null;
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        if (id == R.id.button_save) {
            if (this.isUpdate) {
                SettingsFragment settingsFragment = this.callback.owner;
                settingsFragment.getClass();
                if (ChannelCatalog.useApkUpdate()) {
                    new ApkDownloadTask(settingsFragment).execute(new String[]{settingsFragment.appInfo.getApk_link()});
                } else {
                    String packageName = settingsFragment.j().getPackageName();
                    try {
                        settingsFragment.P(new Intent("android.intent.action.VIEW".toString(), Uri.parse("market://details?id=" + packageName)));
                        return;
                    } catch (ActivityNotFoundException unused) {
                        settingsFragment.P(new Intent("android.intent.action.VIEW".toString(), Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                        return;
                    }
                }
            } else {
                Q(false, false);
            }
        } else if (id == R.id.button_cancel) {
            Q(false, false);
        }
    }

    @Override
    public final void w(Bundle bundle) {
        super.w(bundle);
        S();
    }

    @Override
    public final View x(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        this.binding = (ButtonPairBaseBinding) ViewDataBinding.N(layoutInflater, R.layout.fragment_app_update, viewGroup, false, null);
        this.binding.titleText.setText(this.title);
        this.binding.secondButton.setText(this.secondButtonText);
        this.binding.secondButton.setOnClickListener(this);
        this.binding.firstButton.setText(this.firstButtonText);
        this.binding.firstButton.setOnClickListener(this);
        return this.binding.d;
    }

    @Override
    public final void z() {
        super.z();
        this.binding = null;
    }
}
