/*
 * Handles clicks on the activation dialog's buttons, choosing by the action number given at
 * construction: 0 continues, 1 relaunches the app, 2 exits, and any other value asks the splash
 * presenter to retry. Every path reaches the splash screen through the dialog's splashHelper,
 * whose owner is cast to SplashActivity. Clicks therefore expect onDismiss not to have cleared
 * that field yet.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.callback.LockCallback;
import app.data.AppConfig;

import iptv.smartplayer.onlinetv.pages.SplashActivity;

public final class ActivationClickListener implements View.OnClickListener {

    public final int action;
    public final ActivationDialogFragment owner;

    public ActivationClickListener(ActivationDialogFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        ActivationDialogFragment dialogFragment = owner;

        switch (action) {
            case 0 -> {
                LockCallback splashHelper = dialogFragment.splashHelper;
                // The code read here is the helper's, not the dialog's own code field. With -1, a
                // TV build exits and other devices try to open the website in a browser; any other
                // value opens the playlist.
                int code = splashHelper.code;

                SplashActivity activity = (SplashActivity) splashHelper.owner;
                if (code == -1) {
                    int i = SplashActivity.DEFAULT_CODE;

                    if (AppConfig.isTv()) {
                        activity.exitApp();
                    } else {
                        try {
                            String url = "https://streamsite.example/";
                            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                            intent.addFlags(276856832);
                            // Any failure to start the browser, such as no app able to open the
                            // link, is swallowed and the dialog is still dismissed below.
                            activity.startActivity(intent);
                        } catch (Exception ignored) {
                        }
                    }
                } else {
                    int i = SplashActivity.DEFAULT_CODE;
                    activity.openPlaylist();
                }

                dialogFragment.dismiss();
            }

            case 1 -> {
                LockCallback splashHelper = dialogFragment.splashHelper;

                int i = SplashActivity.DEFAULT_CODE;

                SplashActivity activity = (SplashActivity) splashHelper.owner;
                // Starts this package's own launch intent and then ends the process with
                // System.exit(0). If the package manager returns no launch intent, only a toast is
                // shown and the app keeps running.
                Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());

                if (intent != null) {
                    intent.addFlags(67108864);
                    activity.startActivity(intent);
                    System.exit(0);
                } else {
                    activity.showToast("Launch intent is null. Unable to restart app.");
                }
            }

            case 2 -> {
                LockCallback splashHelper = dialogFragment.splashHelper;

                int i = SplashActivity.DEFAULT_CODE;

                ((SplashActivity) splashHelper.owner).exitApp();
                dialogFragment.dismiss();
            }

            default -> ((SplashActivity) dialogFragment.splashHelper.owner).presenter.onRetry();
        }
    }
}
