/*
 * Downloads an APK from a URL on a background thread, writes it to a local file and then opens it
 * with a package-archive VIEW intent through the owning SettingsFragment. onPreExecute must run
 * first because it creates the progress dialog that onProgressUpdate and onPostExecute use.
 * doInBackground fills apkFile and returns null on success or the exception text on failure.
 * onPostExecute uses that result to choose between a failure toast and launching the installer for
 * apkFile.
 */
package app.settings;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import iptv.smartplayer.onlinetv.app.MyApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class ApkDownloadTask extends AsyncTask<String, Integer, String> {
    /**
     * Assigned in doInBackground and read in onPostExecute, so it stays null if the connection
     * fails before the path is chosen.
     */
    public File apkFile;
    public final SettingsFragment fragment;
    public ProgressDialog progressDialog;

    public ApkDownloadTask(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override
    public final String doInBackground(String[] urls) {
        HttpURLConnection httpURLConnection = null;
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            // Only the first URL passed to execute is used; any further arguments are ignored.
            httpURLConnection = (HttpURLConnection) new URL(urls[0]).openConnection();
            httpURLConnection.setConnectTimeout(60000);
            httpURLConnection.connect();
            // getContentLength returns -1 when the server sends no length, which turns off
            // percentage progress below.
            int contentLength = httpURLConnection.getContentLength();
            inputStream = httpURLConnection.getInputStream();
            String storageRoot = Environment.getExternalStorageDirectory() + "/";
            String legacyPath = storageRoot + "iptv.smartplayer.onlinetv.apk";
            // Android 11+ keeps the APK in the app-specific external directory
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                this.apkFile = new File(MyApp.getInstance().getExternalFilesDir(null), "iptv.smartplayer.onlinetv.apk");
            } else {
                this.apkFile = new File(legacyPath);
            }
            // Any earlier download at the same path is removed first, and the stream below opens
            // in overwrite mode, so no old bytes survive.
            if (this.apkFile.exists()) {
                this.apkFile.delete();
            }
            outputStream = new FileOutputStream(this.apkFile, false);
            byte[] buffer = new byte[4096];
            long downloaded = 0;
            while (true) {
                int read = inputStream.read(buffer);
                if (read == -1) {
                    break;
                } else if (isCancelled()) {
                    inputStream.close();
                    break;
                } else {
                    downloaded += read;
                    if (contentLength > 0) {
                        // Progress is a whole percent, e.g. 500,000 of 2,000,000 bytes gives 100 *
                        // 500000 / 2000000 = 25; the long arithmetic keeps large files from
                        // overflowing.
                        publishProgress((int) ((100L * downloaded) / contentLength));
                    }
                    outputStream.write(buffer, 0, read);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A non-null result tells onPostExecute that the download failed.
            return e.toString();
        } finally {
            try {
                if (outputStream != null) {
                    outputStream.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException unused) {
            }
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
        }
        // Success and cancellation both return null, but AsyncTask calls onCancelled rather than
        // onPostExecute for a cancelled task, so the installer only opens after a full download.
        return null;
    }

    @Override
    public final void onPreExecute() {
        // The fragment must be attached when the task is executed, because its context is needed
        // to build the dialog.
        this.progressDialog = new ProgressDialog(this.fragment.getContext());
        this.progressDialog.setMessage(MyApp.strings.getRequest_download());
        // The bar stays indeterminate until the first progress value arrives, which never happens
        // when the content length is unknown.
        this.progressDialog.setIndeterminate(true);
        this.progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // Back presses cannot close the dialog; only onPostExecute dismisses it.
        this.progressDialog.setCancelable(false);
        this.progressDialog.show();
    }

    @Override
    public final void onProgressUpdate(Integer[] values) {
        this.progressDialog.setIndeterminate(false);
        this.progressDialog.setMax(100);
        this.progressDialog.setProgress(values[0].intValue());
    }

    @Override
    public final void onPostExecute(String result) {
        this.progressDialog.dismiss();
        // Any non-null result is treated as failure, so the installer is not started for a partial
        // or missing file.
        if (result != null) {
            Toast.makeText(io.realm.Realm.getApplicationContext(), MyApp.strings.getUpdate_failed(), Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent("android.intent.action.VIEW");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Build a content:// URI for the APK through the app's file provider
            // (getUriForFile throws IllegalArgumentException when no configured root holds it)
            Uri uri = FileProvider.getUriForFile(fragment.getContext(), "iptv.smartplayer.onlinetv.provider", apkFile);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The installer activity has no access to this app's files without this per-URI read
            // permission.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        fragment.startActivity(intent);
    }
}
