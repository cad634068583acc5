/*
 * Lets the user add a playlist entry or edit a stored one, in one of two input modes: a single M3U
 * link, or a host plus username and password that savePlaylist turns into a get.php link. To edit,
 * the caller sets editIndex before the view is created. onCreateView then splits the stored URL
 * back into the form fields, and updateMode shows or hides the credential fields to match
 * isXtream. The add button runs savePlaylist, which checks the form, sends an encrypted JSON
 * request and registers this dialog as the sender's callback. onResult then writes the returned
 * entry into the shared list and hands it to Session and ChannelCatalog, or shows a connection
 * error when the response is null.
 */
package app.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.action.DialogAction;
import app.adapter.FragmentHelper;
import app.data.ActionCallback;
import callbacks.CallbackWrapper;
import util.ChannelCatalog;
import crypto.CryptoUtils;
import app.data.Session;
import app.dialog.MessageDialog;
import app.network.JsonRequestSender;
import app.network.ResultCallback;
import app.sync.AdultIds;
import app.ui.binding.FragmentAddPlaylistBinding;

import iptv.smartplayer.onlinetv.R;
import iptv.smartplayer.onlinetv.app.MyApp;
import iptv.smartplayer.onlinetv.models.AppInfoModel;
import iptv.smartplayer.onlinetv.models.WordModels;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AddPlaylistDialog extends DialogFragment
    implements View.OnClickListener, ResultCallback {
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever no view exists; the
     * click handlers and the key listener of kind 0 read it and may run only while the view is
     * alive.
     */
    public FragmentAddPlaylistBinding binding;
    public WordModels words;
    /**
     * Replaced in onCreateView by the list held in the session's app info when that info exists.
     * savePlaylist counts its size to number default names, and onResult adds to it or overwrites
     * an entry in it.
     */
    public List playlists = new ArrayList();
    /**
     * -1 means add mode; any other value is a position in playlists whose entry is being edited.
     * It must be set before onCreateView, because the form is filled only there, and onResult uses
     * it to overwrite that position instead of appending.
     */
    public int editIndex = -1;
    /**
     * True while the host/username/password form is active. The two mode buttons flip it, and
     * onCreateView sets it when an edited URL contains both 'username' and 'password'.
     */
    public boolean isXtream = false;
    public PlaylistListener listener;
    public ActionCallback callback;
    public Session session;
    public AppInfoModel playlistInfo;

    /**
     * Matches labels, field visibility and focus to isXtream. In credential mode the URL label
     * shows the port text and the credential button takes focus. In M3U mode the credential rows
     * are GONE, so they take no layout space, and the M3U button takes focus. Call it after every
     * change to isXtream.
     */
    public final void updateMode() {
        if (this.isXtream) {
            this.binding.urlLabel.setText(this.words.getPort());
            this.binding.usernameLabel.setText(this.words.getUsername());
            this.binding.passwordLabel.setText(this.words.getPassword());
            this.binding.usernameLabel.setVisibility(View.VISIBLE);
            this.binding.passwordLabel.setVisibility(View.VISIBLE);
            this.binding.usernameInput.setVisibility(View.VISIBLE);
            this.binding.passwordInput.setVisibility(View.VISIBLE);
            View xtreamButton = this.binding.buttonTwo;
            xtreamButton.requestFocus();
        } else {
            this.binding.urlLabel.setText(this.words.getEnter_m3u());
            this.binding.usernameLabel.setVisibility(View.GONE);
            this.binding.passwordLabel.setVisibility(View.GONE);
            this.binding.usernameInput.setVisibility(View.GONE);
            this.binding.passwordInput.setVisibility(View.GONE);
            View m3uButton = this.binding.buttonOne;
            m3uButton.requestFocus();
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog = super.onCreateDialog(bundle);
        // Key listener kind 0 swallows left and right D-pad presses on the form's edge controls,
        // so focus stays on them.
        dialog.setOnKeyListener(new DialogKeyListener(this, 0));
        return dialog;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        // Clearing the listener on dismiss leaves the closed dialog with no reference to whoever
        // set it.
        this.listener = null;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStyle(STYLE_NO_TITLE, 0);
        // The localized word set is read once here; most labels and toasts below come from it, so
        // it must be non-null before onCreateView runs.
        this.words = MyApp.strings;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedState) {
        this.binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_add_playlist, viewGroup, false);
        this.session = Session.getInstance();
        this.playlistInfo = this.session.getAppInfo();
        // Edit mode reads entries from this list, so an editIndex other than -1 needs app info in
        // the session.
        if (this.playlistInfo != null) {
            this.playlists = this.playlistInfo.getResult();
        }
        this.binding.titleText.setText(this.words.getAdd_playlist());
        this.binding.buttonTwo.setText(this.words.getXtreme_codes());
        this.binding.buttonTwo.setOnClickListener(this);
        this.binding.buttonOne.setText(this.words.getAdd_m3u());
        this.binding.buttonOne.setOnClickListener(this);
        this.binding.buttonAdd.setText(this.words.getAdd_playlist());
        this.binding.buttonAdd.setOnClickListener(this);
        this.binding.cancelButton.setText(this.words.getCancel());
        // Cancel closes the dialog without sending anything.
        this.binding.cancelButton.setOnClickListener(v -> dismiss());
        this.binding.macAddressText.setText(this.session.getMacAddress());
        this.binding.macLabel.setText(this.words.getMac_address());
        this.binding.nameLabel.setText(this.words.getPlaylist_name());
        int index = this.editIndex;
        if (index != -1) {
            // An edited URL counts as credential mode only when its text contains both 'username'
            // and 'password' anywhere; otherwise the whole URL goes into the URL field unchanged.
            if (((AppInfoModel.UrlModel) this.playlists.get(index)).getUrl().contains("username") && ((AppInfoModel.UrlModel) this.playlists.get(this.editIndex)).getUrl().contains("password")) {
                this.isXtream = true;
                String hostUrl = ((AppInfoModel.UrlModel) this.playlists.get(this.editIndex)).getUrl().replaceAll(" ", "");
                String host = "";
                try {
                    URL url = new URL(hostUrl.trim());
                    host = url.getProtocol() + "://" + url.getAuthority();
                } catch (Exception unused) {
                }
                this.binding.urlInput.setText(host);
                String usernameUrl = ((AppInfoModel.UrlModel) this.playlists.get(this.editIndex)).getUrl().replaceAll(" ", "");
                String username = "";
                try {
                    // The username is the value of the first query parameter, taken by position,
                    // not by name. The query 'username=a&password=b&output=ts' gives 'a'. A
                    // missing query, no '=' or too few parameters throws, and the field stays
                    // empty.
                    username = new URL(usernameUrl.trim()).getQuery().split("&")[0].split("=")[1];
                } catch (Exception unused) {
                }
                this.binding.usernameInput.setText(username);
                String passwordUrl = ((AppInfoModel.UrlModel) this.playlists.get(this.editIndex)).getUrl().replaceAll(" ", "");
                String password = "";
                try {
                    // The password is the value of the second query parameter, taken the same way;
                    // the same query gives 'b'.
                    password = new URL(passwordUrl.trim()).getQuery().split("&")[1].split("=")[1];
                } catch (Exception unused) {
                }
                this.binding.passwordInput.setText(password);
            } else {
                this.isXtream = false;
                this.binding.urlInput.setText(((AppInfoModel.UrlModel) this.playlists.get(this.editIndex)).getUrl());
            }
            // In edit mode the stored name fills the name field, and the add button and title
            // switch to update wording.
            this.binding.nameInput.setText(((AppInfoModel.UrlModel) this.playlists.get(this.editIndex)).getName());
            this.binding.buttonAdd.setText(this.words.getStr_update_playlist());
            this.binding.titleText.setText(this.words.getStr_edit_playlist());
        }
        // Runs after the edit-mode parsing, so the isXtream value set above decides which fields
        // show.
        updateMode();
        return this.binding.getRoot();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public final void onResult(JSONObject response, int id) {
        // The reply must carry the string fields id, name and url. If any is missing, getString
        // throws, the catch skips everything below, and the list is left unchanged.
        if (response != null) {
            try {
                AppInfoModel.UrlModel urlModel = new AppInfoModel.UrlModel();
                urlModel.setId(response.getString("id"));
                urlModel.setName(response.getString("name").trim());
                urlModel.setUrl(response.getString("url").trim());
                // Edit mode overwrites the entry at editIndex, so the count and order stay the
                // same; add mode appends at the end.
                int index = this.editIndex;
                if (index != -1) {
                    this.playlists.set(index, urlModel);
                } else {
                    this.playlists.add(urlModel);
                }
                // The updated list goes back into the app info, and that object is then stored in
                // both the session and ChannelCatalog.
                this.playlistInfo.setResult(this.playlists);
                this.session.setAppInfo(this.playlistInfo);
                ChannelCatalog.setAppInfo(this.playlistInfo);
                new MessageDialog(getContext(), this.words.getStr_playlist_uploaded_successfully(), this.words.getOk(), new DialogAction(14, this)).show();
            } catch (Exception unused) {
            }
        } else {
            FragmentManager manager = getParentFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            Fragment existing = manager.findFragmentByTag("no_connection");
            // If a fragment tagged 'no_connection' already exists, it is passed to
            // FragmentHelper.removeExisting with the open transaction and no new error fragment is
            // shown.
            if (existing != null) {
                FragmentHelper.removeExisting(transaction, existing, null, false);
            } else {
                String checkInternet = this.words.getCheck_internet();
                ErrorFragment errorFragment = new ErrorFragment();
                errorFragment.message = checkInternet;
                // The error fragment gets a CallbackWrapper of kind 23 bound to this dialog as its
                // listener.
                errorFragment.listener = new CallbackWrapper(23, this);
                errorFragment.show(manager, "no_connection");
            }
        }
    }

    @Override
    public final void onClick(View view) {
        // The two mode buttons only switch isXtream and refresh the form; only the add button
        // sends anything.
        if (view.getId() == R.id.button_two) {
            this.isXtream = true;
            updateMode();
        } else if (view.getId() == R.id.button_one) {
            this.isXtream = false;
            updateMode();
        } else if (view.getId() == R.id.button_add) {
            savePlaylist();
        }
    }

    public final void savePlaylist() {
        // Edit mode sends the stored entry's id; add mode sends an empty string.
        String playlistId = this.editIndex != -1 ? ((AppInfoModel.UrlModel) this.playlists.get(this.editIndex)).getId() : "";
        if (this.binding.nameInput.getText().toString().isEmpty()) {
            // An empty name becomes 'Playlist' plus one more than the current count, so with 3
            // stored playlists it is 'Playlist4'. It is written into the field so the line below
            // reads it.
            String defaultName = "Playlist" + (this.playlists.size() + 1);
            this.binding.nameInput.setText(defaultName);
        }
        String playlistName = this.binding.nameInput.getText().toString();
        // This check uses the untrimmed text, so a field holding only spaces passes here and then
        // fails the http/https test below.
        if (this.binding.urlInput.getText().toString().isEmpty()) {
            Toast.makeText(getContext(), this.words.getPut_m3u_link(), Toast.LENGTH_SHORT).show();
        } else if (this.binding.urlInput.getText().toString().trim().startsWith("http://") || this.binding.urlInput.getText().toString().trim().startsWith("https://")) {
            String playlistUrl = this.binding.urlInput.getText().toString().trim();
            String password;
            // In credential mode the host text is extended. With host H, username u and password
            // p, the result is H/get.php?username=u&password=p&output=ts&type=m3u_plus.
            if (this.isXtream) {
                if (this.binding.usernameInput.getText().toString().isEmpty()) {
                    Toast.makeText(getContext(), this.words.getPut_username(), Toast.LENGTH_SHORT).show();
                    return;
                } else if (this.binding.passwordInput.getText().toString().isEmpty()) {
                    Toast.makeText(getContext(), this.words.getPut_password(), Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    String username = this.binding.usernameInput.getText().toString().trim();
                    password = this.binding.passwordInput.getText().toString().trim();
                    playlistUrl = (playlistUrl + "/get.php?username=" + username + "&password=" + password + "&output=ts&type=m3u_plus").trim();
                }
            } else {
                // M3U mode has no password, so the password-based hashes below are computed over
                // an empty string.
                password = "";
            }
            String macAddress = this.session.getMacAddress();
            // The MAC address is sent in lower case; getMacAddress must return non-null here.
            String macLower = macAddress.toLowerCase();
            String appType = this.session.getAppType();
            String version = MyApp.appVersion;
            JSONObject request = new JSONObject();
            // With a non-null key and string values, JSONObject.put does not throw, so the catch
            // only guards the call.
            try {
                request.put("mac_address", macLower);
                request.put("playlist_id", playlistId);
                request.put("playlist_name", playlistName);
                request.put("playlist_url", playlistUrl);
                request.put("playlist_type", "general");
                request.put("app_type", appType);
                request.put("version", version);
            } catch (Exception unused) {
            }
            String payload = CryptoUtils.toJsonString(request);
            // The time is read once, so all three time-based hashes below use the same instant.
            long currentTimeMillis = System.currentTimeMillis();
            // Request signatures built from the device key, the password and the current time.
            String deviceKey = ChannelCatalog.getDeviceSalt(getContext());
            // String concatenation runs left to right, so the time and then twice the time are
            // appended as decimal text: at time 1000 the input is the device key followed by
            // '1000' and then '2000'. Each result has CR and LF removed so it stays one line.
            String timeKey = CryptoUtils.hash(deviceKey + currentTimeMillis + 2 * currentTimeMillis).replaceAll("[\\n\\r]", "");
            // The device key and password are joined with '___'; the next hash appends '__' and
            // the time after the password.
            String passwordKey = CryptoUtils.hash(deviceKey + "___" + password).replaceAll("[\\n\\r]", "");
            String passwordTimeKey = CryptoUtils.hash(deviceKey + "___" + password + "__" + currentTimeMillis).replaceAll("[\\n\\r]", "");
            String deviceTimeKey = CryptoUtils.hash(deviceKey + currentTimeMillis).replaceAll("[\\n\\r]", "");
            String encodedDeviceKey = CryptoUtils.hash(deviceKey).replaceAll("[\\n\\r]", "");
            String deviceToken = CryptoUtils.hashRaw(deviceKey).replaceAll("[\\n\\r]", "");
            JsonRequestSender sender = new JsonRequestSender(getContext(), 1000);
            JSONObject encodedPayload = CryptoUtils.encrypt(payload);
            sender.sendRequest(encodedPayload, AdultIds.endpoint, timeKey, passwordKey, passwordTimeKey, deviceTimeKey, encodedDeviceKey, deviceToken);
            // The sender delivers its reply to onResult through this field.
            sender.callback = this;
        } else {
            // Text with any other scheme, or with none, is rejected and focus returns to the URL
            // field.
            Toast.makeText(getContext(), "Invalid URL", Toast.LENGTH_SHORT).show();
            this.binding.urlInput.requestFocus();
        }
    }
}
