/*
 * Lists the playlists stored in the app info, with the device's MAC address, key and expiry date,
 * and loads the one chosen. onCreate reads the app info from Session and the selection from the
 * playlist_position preference. connectPlaylist stores a new selection, shows the overlay and
 * calls openXtream, openM3u or openDirect by the shape of the URL; onPlaylistValidated hides the
 * overlay and, on success, starts MainActivity in a new task. Dialogs open once per fragment tag
 * and answer through PlaylistCallbacks.
 */
package iptv.smartplayer.onlinetv.pages.playlist;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.adapter.PlaylistAdapter;
import app.data.AppConfig;
import app.data.Session;
import app.network.ResultCallback;
import app.playlist.PlaylistCallbacks;
import app.settings.CategorySelectListener;
import app.sync.CategoryLoader;
import app.ui.AddPlaylistDialog;
import app.ui.ConfirmDialog;
import app.ui.binding.ActivityPlaylistBindingImpl;

import iptv.smartplayer.onlinetv.R;
import iptv.smartplayer.onlinetv.app.MyApp;
import iptv.smartplayer.onlinetv.models.AppInfoModel;
import iptv.smartplayer.onlinetv.pages.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import util.ChannelCatalog;

/**
 * The playlist screen: the playlists of the app info with a last "add playlist" row, the device's
 * MAC address and key, and buttons to add a playlist, reload the list and exit. Choosing a
 * playlist connects to it (CategoryLoader) and opens the home screen; the action menu also edits
 * (AddPlaylistDialog) or deletes it (request 2000). Started from the splash screen, or from the
 * settings with "is_home" when the home screen is already open.
 */
public class PlaylistActivity extends CategoryLoader implements ResultCallback {
    public ActivityPlaylistBindingImpl binding;
    public Session settings;
    public AppInfoModel playlistData;
    /**
     * playlistAdapter.items refers to this same list, so each time playlists is reassigned, items
     * is set again, as in reloadPlaylists and onResult.
     */
    public List playlists = new ArrayList();
    public PlaylistAdapter playlistAdapter;
    /** The add/edit dialog while it is open; closed when the list is reloaded. */
    public DialogFragment editorDialog;
    /** The playlist stored as selected (pref playlist_position), -1 for none. */
    public int playlistPosition = -1;
    public boolean isHome;
    /**
     * Set to the stored selection only when opened with is_home; -1 otherwise.
     */
    public int currentPlaylistIndex = -1;
    /**
     * Set by connectPlaylist; onResult removes this entry from the list.
     */
    public AppInfoModel.UrlModel selectedPlaylist;
    public int focusedPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_playlist);
        settings = Session.getInstance();
        isHome = getIntent().getBooleanExtra("is_home", false);
        playlistData = settings.getAppInfo();
        // With no stored app info, an empty model keeps the getters below usable; a null result
        // list becomes an empty list on the next line.
        if (playlistData == null) {
            playlistData = new AppInfoModel();
        }
        playlists = playlistData.getResult() != null ? playlistData.getResult() : new ArrayList();
        SharedPreferences preferences = settings.prefs;
        // -1, no selection, when prefs is null or the key was never written.
        playlistPosition = preferences != null ? preferences.getInt("playlist_position", -1) : -1;
        if (isHome) {
            currentPlaylistIndex = playlistPosition;
        }

        binding.text.setText(MyApp.strings.getTo_add_manage());
        binding.macLabel.setText(MyApp.strings.getMac_address());
        binding.macValue.setText(settings.getMacAddress());
        binding.deviceKeyLabel.setText(MyApp.strings.getDevice_key());
        binding.deviceKeyValue.setText(settings.getDeviceKey());
        binding.expiryLabel.setText(MyApp.strings.getPlaylist_expire_date());
        binding.expiryValue.setText(playlistData.getExpiredDate());
        binding.playlistCountLabel.setText(MyApp.strings.getPlaylist());
        binding.playlistCountValue.setText(String.valueOf(playlists.size()));
        binding.actionButton.setText(MyApp.strings.getAdd_playlist());
        binding.actionButton.setOnClickListener(v -> openPlaylistEditor(-1));
        binding.reloadButton.setText(MyApp.strings.getReload());
        binding.reloadButton.setOnClickListener(v -> reloadPlaylists());
        binding.exitButton.setText(MyApp.strings.getExit());
        binding.exitButton.setOnClickListener(v -> confirmExit());
        binding.overlay.setVisibility(View.GONE);

        playlistAdapter = new PlaylistAdapter();
        playlistAdapter.items = playlists;
        playlistAdapter.selectedPosition = playlistPosition;
        playlistAdapter.listener = new CategorySelectListener(6, this);
        binding.itemList.setAdapter(playlistAdapter);
        binding.itemList.requestFocus();
    }

    /** Reads the playlists of the stored app info again. */
    public final void reloadPlaylists() {
        MyApp.loadAppInfo();
        // Read again right after MyApp.loadAppInfo, with the same null fallbacks as onCreate.
        playlistData = settings.getAppInfo();
        if (playlistData == null) {
            playlistData = new AppInfoModel();
        }
        playlists = playlistData.getResult() != null ? playlistData.getResult() : new ArrayList();
        playlistAdapter.items = playlists;
        playlistAdapter.notifyDataSetChanged();
        binding.playlistCountValue.setText(String.valueOf(playlists.size()));
    }

    /** Makes the playlist the selected one and loads it as Xtream, M3U or portal link. */
    public final void connectPlaylist(AppInfoModel.UrlModel playlist) {
        selectedPlaylist = playlist;
        // indexOf compares with equals and gives -1 for an entry not in the list; -1 is then
        // stored as the selection too.
        int index = playlists.indexOf(playlist);
        int previous = playlistPosition;
        playlistPosition = index;
        SharedPreferences preferences = settings.prefs;
        if (preferences != null) {
            preferences.edit().putInt("playlist_position", index).apply();
        }
        playlistAdapter.selectedPosition = index;
        // Only the old and the new row are redrawn, skipping -1: moving from row 2 to row 0
        // notifies rows 2 and 0.
        if (previous >= 0) {
            playlistAdapter.notifyItemChanged(previous);
        }
        if (index >= 0) {
            playlistAdapter.notifyItemChanged(index);
        }
        // onPlaylistValidated hides the overlay again.
        binding.overlay.setVisibility(View.VISIBLE);
        String url = playlist.getUrl();
        // Order matters: any URL containing "username" is loaded as Xtream before the M3U test is
        // tried, and whatever passes neither is opened as a portal link with portal mode on. The
        // mode is stored before each open call.
        if (url.contains("username")) {
            settings.setPortalMode(false);
            openXtream(url);
        } else if (AppConfig.isM3uUrl(url)) {
            settings.setPortalMode(false);
            openM3u(url);
        } else {
            settings.setPortalMode(true);
            openDirect(url);
        }
    }

    @Override
    public void onPlaylistValidated(boolean isValid) {
        binding.overlay.setVisibility(View.GONE);
        if (isValid) {
            SharedPreferences preferences = settings.prefs;
            if (preferences != null) {
                // Time of this successful check, in seconds since the epoch.
                preferences.edit().putLong("last_playlist_date", System.currentTimeMillis() / 1000).apply();
            }
            Intent intent = new Intent(this, MainActivity.class);
            // CLEAR_TASK with NEW_TASK drops every activity of the task, this one included, so
            // Back from the home screen can't return here.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        } else {
            Toast.makeText(this, MyApp.strings.getPlaylist_is_not_working(), Toast.LENGTH_SHORT).show();
        }
    }

    /** Opens the add dialog (-1) or the editor of the playlist at index. */
    public final void openPlaylistEditor(int index) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Only one editor at a time; a second request while it is shown is ignored.
        if (fragmentManager.findFragmentByTag("fragment_add") != null) {
            return;
        }
        AddPlaylistDialog dialog = new AddPlaylistDialog();
        dialog.editIndex = index;
        dialog.listener = new PlaylistCallbacks(this);
        editorDialog = dialog;
        dialog.show(fragmentManager, "fragment_add");
    }

    /** Asks before leaving the app. */
    public final void confirmExit() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager.findFragmentByTag("fragment_exit") != null) {
            return;
        }
        ConfirmDialog dialog = ConfirmDialog.newInstance(MyApp.strings.getExit(), MyApp.strings.getExit_description(), MyApp.strings.getStr_yes(), MyApp.strings.getNo());
        dialog.callback = new PlaylistCallbacks(this);
        dialog.show(fragmentManager, "fragment_exit");
    }

    @Override
    public void onBackPressed() {
        // Opened from the settings, Back simply returns; otherwise it asks before leaving the app.
        if (isHome) {
            super.onBackPressed();
        } else {
            confirmExit();
        }
    }

    /** Answer of the delete request (2000): the deleted playlist leaves the stored list. */
    @Override
    public void onResult(JSONObject response, int id) {
        // A null response is taken as no connection: nothing is removed or saved.
        if (response == null) {
            Toast.makeText(this, MyApp.strings.getCheck_internet(), Toast.LENGTH_SHORT).show();
            return;
        }
        // Every non-null response, whatever its id, is handled as a completed delete. The entry is
        // removed by equals, and with no selection the unchanged list is still saved.
        if (selectedPlaylist != null) {
            playlists.remove(selectedPlaylist);
        }
        // The list is written back both to Session and through ChannelCatalog.saveAppInfo, then
        // shown again with its new count.
        playlistData.setResult(playlists);
        settings.setAppInfo(playlistData);
        ChannelCatalog.saveAppInfo(playlistData);
        playlistAdapter.items = playlists;
        playlistAdapter.notifyDataSetChanged();
        binding.playlistCountValue.setText(String.valueOf(playlists.size()));
        Toast.makeText(this, MyApp.strings.getDeleted_selected_playlist(), Toast.LENGTH_SHORT).show();
    }
}
