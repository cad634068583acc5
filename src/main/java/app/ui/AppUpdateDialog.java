/*
 * Shows a two-button confirmation dialog whose title and button texts the caller sets through
 * public fields before showing it. With isUpdate false the OK button only closes the dialog. With
 * isUpdate true it starts an update through the SettingsFragment reached via callback.owner,
 * either by downloading that fragment's APK link or by opening the app's store page. Cancel always
 * closes the dialog.
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

import util.ChannelCatalog;
import app.settings.ApkDownloadTask;
import app.settings.SelectionCallback;
import app.settings.SettingsFragment;
import app.ui.binding.FragmentUpdateBinding;

import iptv.smartplayer.onlinetv.R;

public class AppUpdateDialog extends DialogFragment
    implements View.OnClickListener {
    public FragmentUpdateBinding binding;
    /**
     * title and the two button texts are read only in onCreateView, so they must be set before the
     * view is created; later changes do not reach the screen.
     */
    public String title = "";
    public String okButtonText = "";
    public String cancelButtonText = "";
    public boolean isUpdate = false;
    /**
     * Read only on the update path of onClick, and cleared on dismiss.
     */
    public SelectionCallback callback;

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        this.callback = null;
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        if (id == R.id.okButton) {
            // The update path does not dismiss the dialog itself.
            if (this.isUpdate) {
                SettingsFragment settingsFragment = this.callback.owner;
                // ChannelCatalog.useApkUpdate chooses between downloading the APK link from the
                // settings fragment's app info and opening a store page.
                if (ChannelCatalog.useApkUpdate()) {
                    new ApkDownloadTask(settingsFragment).execute(new String[]{settingsFragment.appInfo.getApk_link()});
                } else {
                    String packageName = settingsFragment.getContext().getPackageName();
                    try {
                        // The market: URI is tried first. If no activity handles it, the same
                        // package id is opened as a web page on the Play Store site.
                        settingsFragment.startActivity(new Intent("android.intent.action.VIEW".toString(), Uri.parse("market://details?id=" + packageName)));
                        return;
                    } catch (ActivityNotFoundException unused) {
                        settingsFragment.startActivity(new Intent("android.intent.action.VIEW".toString(), Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                        return;
                    }
                }
            } else {
                dismiss();
            }
        } else if (id == R.id.cancelButton) {
            dismiss();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedState) {
        this.binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_update, viewGroup, false);
        this.binding.titleText.setText(this.title);
        this.binding.okButton.setText(this.okButtonText);
        this.binding.okButton.setOnClickListener(this);
        this.binding.cancelButton.setText(this.cancelButtonText);
        this.binding.cancelButton.setOnClickListener(this);
        return this.binding.getRoot();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }
}
