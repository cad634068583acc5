/*
 * Startup screen that detects the device type once, asks the server for app info and routes to the
 * next screen. onCreate stores an app type in Session when none is saved, then setupAndFetch sets
 * the first step value and calls requestAppInfo, which encrypts a small JSON request and sends it
 * with request id 1000. onResult decrypts and stores the reply, falling back to restoreAppInfo,
 * which uses a saved copy or retries; both paths end in showExpiryStatus. That method shows an
 * ActivationDialogFragment or calls openPlaylist, and onPlaylistValidated moves on to MainActivity
 * or PlaylistActivity. A billing client is connected in onCreate and closed in onDestroy.
 */
package iptv.smartplayer.onlinetv.pages;

import billing.SplashPresenter;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.UiModeManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;

import com.android.billingclient.api.BillingClient;
import com.google.gson.Gson;

import app.callback.LockCallback;
import app.data.AppConfig;
import app.data.BillingHandler;
import app.data.Session;
import app.network.JsonRequestSender;
import app.network.ResultCallback;
import app.sync.AdultIds;
import app.sync.CategoryLoader;
import app.ui.ActivationDialogFragment;
import app.ui.binding.ActivitySplashBinding;

import iptv.smartplayer.onlinetv.R;
import iptv.smartplayer.onlinetv.app.MyApp;
import iptv.smartplayer.onlinetv.models.AppInfoModel;
import iptv.smartplayer.onlinetv.pages.playlist.PlaylistActivity;

import util.ChannelCatalog;
import crypto.CryptoUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Scanner;

import org.json.JSONObject;

@SuppressLint("CustomSplashScreen")
public class SplashActivity extends CategoryLoader implements ResultCallback {
    public static final int INITIAL_STATE;
    /** Same constant as INITIAL_STATE (the name ActivationClickListener reads). */
    public static final int DEFAULT_CODE = 0;
    public ActivitySplashBinding binding;
    /**
     * Last decoded server or saved info; openPlaylist reads this field rather than
     * showExpiryStatus's argument, so it must be set before showExpiryStatus runs.
     */
    public AppInfoModel appInfo;
    /**
     * Counts failed app-info loads; restoreAppInfo re-requests while it stays below 3, and
     * showExpiryStatus resets it to 0.
     */
    public int retryCount = 0;
    /**
     * Owns the billing client connected at the end of onCreate and ended in onDestroy.
     */
    public SplashPresenter presenter;

    static {
        INITIAL_STATE = 0;
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            Fragment subDialog = fragmentManager.findFragmentByTag("fragment_subscription");
            Fragment exitDialog = fragmentManager.findFragmentByTag("fragment_exit");
            // Key-downs pass through only while the subscription or exit dialog is visible; any
            // other key-down shows a wait toast and is consumed, so the screen ignores keys while
            // loading.
            if (subDialog != null && subDialog.isVisible()) {
            } else if (exitDialog != null && exitDialog.isVisible()) {
            } else {
                showToast("Loading... Please wait a moment.");
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        LayoutInflater layoutInflater = getLayoutInflater();
        binding = (ActivitySplashBinding) DataBindingUtil.inflate(layoutInflater, R.layout.activity_splash, null, false);
        setContentView(binding.getRoot());
        // ChannelCatalog is initialised first because the device checks below call it.
        ChannelCatalog.init(this);
        session = Session.getInstance();
        String prefAppType = session.getAppType();
        // Device type is detected only when no app type is stored; later launches keep the saved
        // value.
        if (prefAppType.isEmpty()) {
            int mode_type;
            boolean tv = false;

            UiModeManager uiModeManager = (UiModeManager) getSystemService(Context.UI_MODE_SERVICE);
            if (uiModeManager != null) {
                // A system UI mode of television settles it without the HDMI check.
                mode_type = uiModeManager.getCurrentModeType();
                tv = (mode_type == Configuration.UI_MODE_TYPE_TELEVISION);
            }
            if (!tv) {
                // Otherwise an HDMI switch state file is read, trying the second path when the
                // first does not exist; an integer above 0 counts as TV, and any read or parse
                // failure counts as not TV.
                File stateFile = new File("/sys/devices/virtual/switch/hdmi/state");
                if (!stateFile.exists()) {
                    stateFile = new File("/sys/class/switch/hdmi/state");
                }
                try {
                    Scanner scanner = new Scanner(stateFile);
                    mode_type = scanner.nextInt();
                    scanner.close();
                    tv = (mode_type > 0);

                } catch (Exception e) {
                    tv = false;
                }
            }
            if (tv) {
                if (ChannelCatalog.isAmazonDevice()) {
                    session.setAppType("amazon");
                } else {
                    session.setAppType("tv");
                }

            } else {
                if (ChannelCatalog.isAmazonDevice()) {
                    session.setAppType("amazon");
                } else {

                    // A device counts as a phone when some activity can handle image capture,
                    // unless it also has the USB host and Ethernet features and reports
                    // touchscreen 1 (Configuration.TOUCHSCREEN_NOTOUCH). Example: a camera
                    // handler, no touch, USB host and Ethernet, with ChannelCatalog's device check
                    // false, gives "tv".
                    boolean isPhone = false;

                    Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    if (getPackageManager().queryIntentActivities(takePictureIntent, 0).size() > 0) {
                        isPhone = true;
                        if (getPackageManager().
                                hasSystemFeature(PackageManager.FEATURE_USB_HOST) &&
                                getPackageManager().hasSystemFeature(PackageManager.FEATURE_ETHERNET) &&
                                getResources().getConfiguration().touchscreen == 1
                        ) {
                            isPhone = false;
                        }
                    }
                    if (!isPhone) {
                        if (ChannelCatalog.isAmazonDevice()) {
                            session.setAppType("amazon");
                        } else {
                            session.setAppType("tv");
                        }
                    } else {
                        session.setAppType("mobile");
                    }

                }
            }
        }

        // Resources are prepared after the app type is stored; setupAndFetch repeats these two
        // calls.
        MyApp.prepareResources();
        MyApp.instance.initialize();

        // Must follow the app type detection, since requestAppInfo puts session.getAppType() into
        // the request.
        setupAndFetch();
        presenter = new SplashPresenter(this);
        BillingHandler handler = new BillingHandler(presenter);
        // BillingHandler receives the connection events for the presenter's client.
        presenter.billingClient.startConnection(handler);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        Log.d("*********************", "12312312");
        // The billing client is closed when present and the binding dropped, so views are not
        // referenced after destruction.
        BillingClient billingClient = presenter.billingClient;
        if (billingClient != null) {
            billingClient.endConnection();
        }
        binding = null;
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // For request code 124, a grant reruns setupAndFetch and a denial only shows a toast;
        // every result is also passed to super.
        if (requestCode == 124) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                setupAndFetch();
            } else {
                showToast("Permission denied. Cannot access external storage.");
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public final void setupAndFetch() {
        // A stored non-zero step is left as it is; for 0 the TV or non-TV value is set, then
        // replaced by 35 when ChannelCatalog's device check passes.
        if (session.getStep() == 0) {
            if (AppConfig.isTv()) {
                session.setStep(46);
            } else {
                session.setStep(12);
            }

            if (ChannelCatalog.isAmazonDevice()) {
                session.setStep(35);
            }
        }
        MyApp.prepareResources();
        MyApp.instance.initialize();
        // Config is set up before requestAppInfo, which reads the session's app type and
        // MyApp.appVersion.
        AppConfig.initConfig();
        requestAppInfo();
    }

    /**
     * Sends one app-info request whose reply reaches onResult with request id 1000. One timestamp
     * feeds every time-based value, so they all agree with each other.
     */
    public final void requestAppInfo() {
        long currentTime = System.currentTimeMillis();
        String appTypeInfo = session.getAppType() + "_" + MyApp.appVersion;

        // The multiplication runs first, then concatenation left to right, so the timestamp and
        // its double are appended as digits: with time 5 the hashed text is the salt followed by
        // "5" and "10". Newlines are stripped from each hash so every value is a single line.
        String hash = CryptoUtils.hash(ChannelCatalog.getDeviceSalt(this) + currentTime + 2 * currentTime).replaceAll("[\\n\\r]", "");
        String trace_id = CryptoUtils.hash(ChannelCatalog.getDeviceSalt(this) + "___" + appTypeInfo).replaceAll("[\\n\\r]", "");
        String version = CryptoUtils.hash(ChannelCatalog.getDeviceSalt(this) + "___" + appTypeInfo + "__" + currentTime).replaceAll("[\\n\\r]", "");
        String ver_key_data = CryptoUtils.hash(ChannelCatalog.getDeviceSalt(this) + currentTime).replaceAll("[\\n\\r]", "");
        String raw_string = CryptoUtils.hash(ChannelCatalog.getDeviceSalt(this)).replaceAll("[\\n\\r]", "");
        String raw_second_string = CryptoUtils.hashRaw(ChannelCatalog.getDeviceSalt(this)).replaceAll("[\\n\\r]", "");

        String android_id = Settings.Secure.getString(getContentResolver(), "android_id");
        // Base64.DEFAULT ends its output with a newline, which trim removes.
        String encoded_id = android.util.Base64.encodeToString(android_id.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT).trim();

        String appVersion = MyApp.appVersion;
        String appType = session.getAppType();
        JSONObject request = new JSONObject();
        try {
            request.put("app_device_id", encoded_id);
            request.put("app_type", appType);
            request.put("version", appVersion);
            request.put("is_paid", false);
        } catch (Exception ignored) {
        }

        // The JSON text is flattened to one line before it is encrypted.
        String body = CryptoUtils.toJsonString(request).trim().replaceAll("[\\n\\r]", "");

        // 1000 is the request id passed back to onResult.
        JsonRequestSender sender = new JsonRequestSender(this, 1000);

        JSONObject enc_data = CryptoUtils.encrypt(body);

        sender.sendRequest(enc_data, AdultIds.key, hash, trace_id, version, ver_key_data, raw_string, raw_second_string);
        sender.callback = this;
    }

    @Override
    public final void onResult(JSONObject jsonObject, int requestId) {
        // Replies that arrive after the activity is finishing or destroyed are dropped.
        if (isFinishing() || isDestroyed()) return;
        if (jsonObject != null) {
            // A null reply, a missing "data" field, or a decrypt or parse error goes to
            // restoreAppInfo; a non-null reply with another request id is ignored.
            if (requestId == 1000) {
                if (jsonObject.has("data")) {
                    try {
                        String data = jsonObject.getString("data");
                        String dataString = CryptoUtils.decrypt(data);
                        try {
                            JSONObject root = new JSONObject(dataString);
                            // The decoded info is stored in the session and its fields copied into
                            // prefs before any screen decision, so later launches can read them.
                            appInfo = new Gson().fromJson(root.toString(), AppInfoModel.class);
                            session.setAppInfo(appInfo);
                            SharedPreferences changedPrefs = session.prefs;
                            if (changedPrefs != null) {
                                SharedPreferences.Editor editor = changedPrefs.edit();
                                editor.putBoolean("is_changed", false);
                                editor.apply();
                            }
                            SharedPreferences launchPrefs = session.prefs;
                            if (launchPrefs != null) {
                                SharedPreferences.Editor editor = launchPrefs.edit();
                                editor.putBoolean("first_lunch", false);
                                editor.apply();
                            }
                            String macAddress = appInfo.getMac_address();
                            SharedPreferences macPrefs = session.prefs;
                            if (macPrefs != null) {
                                macPrefs.edit().putString("mac_address", macAddress).apply();
                            }
                            String deviceKey = appInfo.getDevice_key();
                            SharedPreferences keyPrefs = session.prefs;
                            if (keyPrefs != null) {
                                keyPrefs.edit().putString("device_key", deviceKey).apply();
                            }
                            // Parent control is copied only when the server reports it as synced
                            // with 1; otherwise the stored value is kept.
                            if (appInfo.getParent_synced() == 1) {
                                String parentControl = appInfo.getParent_control();
                                SharedPreferences parentPrefs = session.prefs;
                                if (parentPrefs != null) {
                                    SharedPreferences.Editor editor = parentPrefs.edit();
                                    editor.putString("parent_control", parentControl);
                                    editor.apply();
                                }
                            }
                            // ChannelCatalog keeps a copy that restoreAppInfo reads back through
                            // getSavedInfo when a later request fails.
                            ChannelCatalog.saveAppInfo(appInfo);

                            showExpiryStatus(appInfo);
                        } catch (Exception e) {
                            restoreAppInfo();
                            e.printStackTrace();
                        }
                    } catch (Exception e) {
                        restoreAppInfo();
                    }
                } else {
                    restoreAppInfo();
                }
            }
        } else {
            restoreAppInfo();
        }
    }

    /**
     * Recovers app info after a failed request. With no saved string it uses the session's copy;
     * with one it Base64-decodes the string and parses the JSON through AppInfoModelTypeToken.
     * Without usable info it retries: retryCount goes to 1 and then 2 with a new request each
     * time, and at 3 a network toast is shown instead. Example: three failed replies in a row send
     * two extra requests, then the toast.
     */
    public final void restoreAppInfo() {
        if (ChannelCatalog.getSavedInfo().isEmpty()) {
            appInfo = session.fetchAppInfo();
            if (appInfo == null) {
                retryCount++;
                if (retryCount < 3) {
                    requestAppInfo();
                } else {
                    showToast("Network Error! Please check your internet connection!");
                }
            } else {
                showExpiryStatus(appInfo);
            }
        } else {

            String value = ChannelCatalog.getSavedInfo();
            Gson gson = new Gson();
            String jsonString;
            jsonString = new String(Base64.decode(value, Base64.DEFAULT), StandardCharsets.UTF_8).trim();
            appInfo = (AppInfoModel) gson.fromJson(jsonString, new AppInfoModelTypeToken().type);

            if (appInfo != null) {
                session.setAppInfo(appInfo);
                // Unlike the server path, only the MAC address is written to prefs here, and
                // showExpiryStatus runs before that write.
                showExpiryStatus(appInfo);
                String macAddress = appInfo.getMac_address();
                SharedPreferences prefs = session.prefs;
                if (prefs != null) {
                    prefs.edit().putString("mac_address", macAddress).apply();
                }
            } else {
                retryCount++;
                if (retryCount < 3) {
                    requestAppInfo();
                } else {
                    showToast("Network Error! Please check your internet connection!");
                }
            }
        }
    }

    /**
     * Chooses the next screen from the expiry date, the subscription check and the playlist list;
     * resetting retryCount here marks the load as successful.
     */
    public final void showExpiryStatus(AppInfoModel appInfo) {
        retryCount = 0;

        // Stays 0 when the date cannot be parsed, which lies in the past, so an unsubscribed user
        // lands in the expired branch.
        long expiresAt = 0;
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date = dateFormat.parse(appInfo.getExpiredDate());
            expiresAt = date.getTime();
        } catch (Exception ignored) {
        }
        String content = "";
        // 7 * 86400000 is 604800000 ms, seven days, and still fits in an int; subscribed users
        // skip both dialogs.
        if ((expiresAt - new Date().getTime()) < (7 * 86400000) && !ChannelCatalog.isSubscribed(appInfo)) {
            if (expiresAt - (new Date()).getTime() > 0 && expiresAt - (new Date()).getTime() < 604800000) {

                // Whole days rounded down: 3.5 days left is 302400000 ms, giving 3.
                int subDays = (int) ((expiresAt - (new Date()).getTime()) / 1000 / 3600 / 24);
                content = MyApp.strings.getSub_remaining() + " " + subDays + " " + MyApp.strings.getDays();
                String description = MyApp.strings.getNo_playlist_description();
                // The manage text replaces the no-playlist text when the first playlist id is not
                // "0"; the code sent to the dialog is the playlist count.
                if (!appInfo.getResult().isEmpty() && !appInfo.getResult().get(0).getId().equalsIgnoreCase("0")) {
                    description = MyApp.strings.getTo_add_manage();
                }
                showDescriptionFragment(content, appInfo.getResult().size(), description);
            } else {
                // Expired or at most seven days with no time left: the title depends on the trial
                // flag, the text quotes the price, and the code is -1.
                content = appInfo.getIs_trial() == 1 ? MyApp.strings.getTrial_ended() : MyApp.strings.getTv_mac_expired();
                String description = MyApp.strings.getTo_continue() + " $" + appInfo.getPrice() + " " + MyApp.strings.getVia_website();
                showDescriptionFragment(content, -1, description);
            }
        } else {
            // With more than seven days left or a subscription, playlists open directly; an empty
            // list shows the dialog with an empty title and code 0.
            if (!appInfo.getResult().isEmpty()) {
                openPlaylist();
            } else {
                String description = MyApp.strings.getNo_playlist_description();
                showDescriptionFragment(content, 0, description);
            }
        }
    }

    /**
     * Uses the appInfo field and the saved selection index to start a playlist loader, or falls
     * back to PlaylistActivity and finishes this screen.
     */
    public final void openPlaylist() {
        binding.gifView.setVisibility(View.VISIBLE);
        int index = AppConfig.getSelectedIndex();
        try {
            if ((appInfo == null || appInfo.getResult() == null) || appInfo.getResult().isEmpty()) {
                Intent intent = new Intent(this, PlaylistActivity.class);
                startActivity(intent);
                finish();
            } else {
                // A first playlist id of "0" sends the user to PlaylistActivity unless
                // ChannelCatalog's device check passes.
                if (ChannelCatalog.isAmazonDevice() || !appInfo.getResult().get(0).getId().equalsIgnoreCase("0")) {
                    AppInfoModel.UrlModel playlistModel = appInfo.getResult().get(index);
                    // A URL containing "username" goes to openXtream, one AppConfig.isM3uUrl
                    // accepts goes to openM3u, and anything else goes to openDirect with portal
                    // mode on.
                    if (playlistModel.getUrl().contains("username")) {
                        session.setPortalMode(false);
                        openXtream(playlistModel.getUrl());
                    } else {
                        if (AppConfig.isM3uUrl(playlistModel.getUrl())) {
                            session.setPortalMode(false);
                            openM3u(playlistModel.getUrl());
                        } else {
                            session.setPortalMode(true);
                            openDirect(playlistModel.getUrl());
                        }
                    }
                } else {
                    Intent intent = new Intent(this, PlaylistActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        } catch (Exception e) {
            // Any failure above, such as a saved index past the end of the list, lands on
            // PlaylistActivity.
            try {
                Intent intent = new Intent(this, PlaylistActivity.class);
                startActivity(intent);
                finish();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Hides the loading animation and shows one ActivationDialogFragment tagged
     * "fragment_description"; a call while that tag exists is ignored. The code goes both to the
     * fragment and to its LockCallback.
     */
    public final void showDescriptionFragment(String title, int code, String description) {
        binding.gifView.setVisibility(View.GONE);
        FragmentManager fragmentManager = getSupportFragmentManager();

        if (fragmentManager.findFragmentByTag("fragment_description") != null) {
            return;
        }
        ActivationDialogFragment fragment = new ActivationDialogFragment();

        fragment.title = title;
        fragment.message = description;
        fragment.code = code;
        fragment.splashHelper = new LockCallback(code, 11, this);

        fragment.show(fragmentManager, "fragment_description");
    }

    public final void showToast(String message) {
        WeakReference<SplashActivity> activityRef = new WeakReference<>(this);
        Context context = activityRef.get();
        if (context != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    public final void exitApp() {
        System.exit(0);
        android.os.Process.killProcess(android.os.Process.myPid());
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null) {
            List<ActivityManager.AppTask> appTaskList = am.getAppTasks();
            if (appTaskList != null && !appTaskList.isEmpty()) {
                ActivityManager.AppTask task = appTaskList.get(0);

                task.setExcludeFromRecents(true);
            }
        }

        finishAndRemoveTask();
    }

    /**
     * Takes the outcome of the playlist check. Valid stores the current time in seconds under
     * "last_playlist_date" and opens MainActivity; invalid hides the animation, shows a toast and
     * opens PlaylistActivity. finish runs in both cases, so Back cannot return to this screen.
     */
    @Override
    public final void onPlaylistValidated(boolean isValid) {
        if (isValid) {
            long currentDateTimeString = System.currentTimeMillis() / 1000;
            SharedPreferences prefs = session.prefs;
            if (prefs != null) {
                SharedPreferences.Editor editor = prefs.edit();
                editor.putLong("last_playlist_date", currentDateTimeString);
                editor.apply();
            }
            startActivity(new Intent(SplashActivity.this, MainActivity.class));
        } else {
            binding.gifView.setVisibility(View.GONE);
            showToast(MyApp.strings.getPlaylist_is_not_working());
            startActivity(new Intent(SplashActivity.this, PlaylistActivity.class));
        }
        finish();
    }
}
