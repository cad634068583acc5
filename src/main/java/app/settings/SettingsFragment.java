/*
 * Builds a D-pad driven settings screen: a three-row, horizontally scrolling grid of fifteen
 * option items and a separate action button. Shared session data and an ActionController with its
 * callbacks are prepared in onCreate, before onCreateView inflates the binding, fills the grid and
 * wires the button. Key presses move focus between the grid and the button. While
 * activationPending is set, every key-down is consumed until onResult reports the activation
 * outcome and clears it. Clear-history and hide-category options are shown as tagged dialogs that
 * are never stacked twice.
 */
package app.settings;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import app.adapter.FragmentHelper;
import app.adapter.MultiTypeAdapter;
import app.ui.binding.FragmentSettingsBinding;
import util.ChannelCatalog;
import controller.ActionController;
import app.data.BillingHandler;
import app.data.Session;
import app.network.ResultCallback;
import app.sync.HostActivity;
import app.sync.KeyEventFragment;
import app.sync.OptionItem;
import app.ui.AddPlaylistDialog;
import app.ui.CategoryVisibilityDialog;
import app.ui.ClearHistoryDialog;

import iptv.smartplayer.onlinetv.R;
import iptv.smartplayer.onlinetv.app.MyApp;
import iptv.smartplayer.onlinetv.models.AppInfoModel;

import java.util.ArrayList;

import org.json.JSONObject;

public class SettingsFragment extends KeyEventFragment implements View.OnClickListener, ResultCallback {
    public MultiTypeAdapter adapter;
    public AppInfoModel appInfo;
    public FragmentSettingsBinding binding;
    public ActionController dialog;
    public Session session;
    public AddPlaylistDialog addPlaylistDialog;
    public ArrayList menuItems;
    /**
     * While true, handleKeyEvent swallows all key-down events; onResult sets it back to false.
     */
    public boolean activationPending = false;
    public HostActivity activityListener;
    /**
     * Used both as the grid's initial scroll position and as the threshold check that sends DOWN
     * presses to the action button.
     */
    public int selectedIndex = 0;

    @Override
    public final boolean restoreFocus() {
        // Returns false once onDestroyView has nulled the binding, so callers can tell no view was
        // available to focus.
        FragmentSettingsBinding baseListBinding = this.binding;
        if (baseListBinding != null) {
            baseListBinding.itemList.requestFocus();
            return true;
        }
        return false;
    }

    @Override
    public final boolean handleKeyEvent(final KeyEvent keyEvent) {
        // Only key-down events are handled; key-up and repeats fall through with false so the
        // default handling still runs.
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            if (!this.activationPending) {
                int keyCode = keyEvent.getKeyCode();
                if (keyCode != KeyEvent.KEYCODE_DPAD_UP) {
                    if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                        if (getActivity() != null && getActivity().getCurrentFocus() == null) {
                            this.binding.itemList.requestFocus();
                            return true;
                        } else if (this.selectedIndex > this.menuItems.size() - 4) {
                            this.binding.actionButton.requestFocus();
                            return true;
                        }
                    }
                } else if (getActivity() != null && getActivity().getCurrentFocus() == null) {
                    this.binding.itemList.requestFocus();
                    return true;
                }
            } else {
                // Consumes the key so focus cannot move while an activation request is
                // outstanding.
                return true;
            }
        }
        // Returning false lets the host apply its normal focus search for every case not handled
        // above.
        return false;
    }

    public final ArrayList buildMenuItems() {
        // Writes into the binding, so it may only be called after onCreateView has inflated it.
        this.binding.titleText.setText(MyApp.strings.getSettings());
        this.binding.subtitleText.setText(MyApp.strings.getMac_address() + ": " + this.session.getMacAddress() + "\n" + MyApp.strings.getDevice_key() + ": " + this.session.getDeviceKey());
        ArrayList items = new ArrayList();
        // The horizontal grid fills columns top to bottom, so these three items form the first
        // column and each later group of three forms the next column.
        items.add(new OptionItem(MyApp.strings.getChange_playlist(), R.drawable.ic2_settings_change_play_list));
        items.add(new OptionItem(MyApp.strings.getHide_live_category(), R.drawable.ic2_settings_hide_category));
        items.add(new OptionItem(MyApp.strings.getClear_history_channels(), R.drawable.ic2_settings_clear_history));
        items.add(new OptionItem(MyApp.strings.getAdd_playlist(), R.drawable.ic2_settings_add_play_list));
        items.add(new OptionItem(MyApp.strings.getHide_vod_category(), R.drawable.ic2_settings_hide_category));
        items.add(new OptionItem(MyApp.strings.getClear_history_movies(), R.drawable.ic2_settings_clear_history));
        items.add(new OptionItem(MyApp.strings.getParent_control(), R.drawable.ic2_settings_parent_control));
        items.add(new OptionItem(MyApp.strings.getHide_series_category(), R.drawable.ic2_settings_hide_category));
        items.add(new OptionItem(MyApp.strings.getClear_history_series(), R.drawable.ic2_settings_clear_history));
        items.add(new OptionItem(MyApp.strings.getChange_language(), R.drawable.ic2_settings_change_language));
        items.add(new OptionItem(MyApp.strings.getExternal_player(), R.drawable.ic2_settings_external_player));
        items.add(new OptionItem(MyApp.strings.getAutomatic(), R.drawable.ic2_settings_automatic));
        items.add(new OptionItem(MyApp.strings.getTime_format(), R.drawable.ic2_settings_time_form));
        items.add(new OptionItem(MyApp.strings.getSubtitle_settings(), R.drawable.ic2_settings_subtitle_settings));
        items.add(new OptionItem(MyApp.strings.getUpdate_now(), R.drawable.ic2_settings_update));
        return items;
    }

    public final void showClearHistoryDialog(int type) {
        FragmentManager fragmentManager = getParentFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment existing = fragmentManager.findFragmentByTag("fragment_clear_history");
        // If a dialog with this tag is already present, it is handed to
        // FragmentHelper.removeExisting and no new dialog is shown, which keeps two copies from
        // stacking.
        if (existing != null) {
            FragmentHelper.removeExisting(transaction, existing, null, false);
            return;
        }
        ClearHistoryDialog clearHistoryDialog = new ClearHistoryDialog();
        clearHistoryDialog.type = type;
        clearHistoryDialog.show(fragmentManager, "fragment_clear_history");
    }

    public final void showHideCategoryDialog(int type) {
        FragmentManager fragmentManager = getParentFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment existing = fragmentManager.findFragmentByTag("fragment_hide_category");
        if (existing != null) {
            FragmentHelper.removeExisting(transaction, existing, null, false);
            return;
        }
        CategoryVisibilityDialog categoryVisibilityDialog = new CategoryVisibilityDialog();
        categoryVisibilityDialog.type = type;
        // The dialog receives a fresh listener object each time it is opened.
        categoryVisibilityDialog.listener = new ConfigAdapter(0);
        categoryVisibilityDialog.show(fragmentManager, "fragment_hide_category");
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The host reference is only kept when the context implements HostActivity; otherwise it
        // stays null.
        if (context instanceof HostActivity) {
            this.activityListener = (HostActivity) context;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.session = Session.getInstance();
        this.appInfo = this.session.getAppInfo();
        ActionController controller = new ActionController(getActivity());
        this.dialog = controller;
        // Both callbacks are assigned before the billing connection starts, so the controller
        // already holds them when its BillingHandler is invoked.
        controller.controllerCallback = new ControllerCallback(this);
        controller.detailsCallback = new SelectionCallback(this, 0);
        controller.billingClient.startConnection(new BillingHandler(controller));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedState) {
        this.binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_settings, viewGroup, false);
        // Three spans in horizontal orientation means three rows, so the fifteen items take five
        // columns.
        this.binding.itemList.setLayoutManager(new GridLayoutManager(getContext(), 3, GridLayoutManager.HORIZONTAL, false));
        // buildMenuItems also fills the title and subtitle texts, which is why it runs after the
        // binding has been inflated.
        ArrayList items = buildMenuItems();
        this.menuItems = items;
        ChannelCatalog.update(this.appInfo);
        CategorySelectListener categorySelectListener = new CategorySelectListener(0, this);
        MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter(5);
        multiTypeAdapter.categories = items;
        multiTypeAdapter.items = categorySelectListener;
        this.adapter = multiTypeAdapter;
        this.binding.itemList.setAdapter(multiTypeAdapter);
        // Restores the last selected position when the view is recreated, because selectedIndex is
        // a field that outlives the view.
        this.binding.itemList.scrollToPosition(this.selectedIndex);
        this.binding.itemList.requestFocus();
        this.binding.actionButton.setOnClickListener(this);
        return this.binding.getRoot();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        MultiTypeAdapter multiTypeAdapter = this.adapter;
        if (multiTypeAdapter != null) {
            // Clears the adapter's reference to the listener, which points back to this fragment,
            // and drops the view binding, since both belong to the destroyed view.
            multiTypeAdapter.items = null;
            this.adapter = null;
        }
        this.binding = null;
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // Dropped so the fragment holds no activity reference after detaching.
        this.activityListener = null;
    }

    @Override
    public final void onResult(JSONObject response, int id) {
        // Clearing the flag re-enables key handling, and the content layout is hidden whatever the
        // outcome.
        this.activationPending = false;
        this.binding.contentLayout.setVisibility(View.GONE);
        // A null response counts as failure, and any non-null response counts as success.
        if (response != null) {
            Toast.makeText(getContext(), "Success active device", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getContext(), "Failed active device", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onClick(View view) {
        // Only the action button is handled here, even though this listener could be attached to
        // other views.
        if (view.getId() == R.id.action_button) {
            this.dialog.show();
        }
    }
}
