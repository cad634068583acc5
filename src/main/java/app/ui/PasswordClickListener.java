/*
 * Handles the buttons of the parental-control PIN dialog. In mode 0 it checks the current, new and
 * confirm PIN fields, and when they pass it stores the new PIN on the owning fragment and sends it
 * as an encrypted JSON payload with MAC-derived hash values. Other modes just close the dialog.
 * The owning fragment supplies the input views, current PIN, key and settings, and it is set as
 * the request's callback.
 */
package app.ui;

import android.view.View;

import iptv.smartplayer.onlinetv.app.MyApp;

import org.json.JSONObject;

import util.ChannelCatalog;
import app.network.JsonRequestSender;
import crypto.CryptoUtils;
import app.sync.AdultIds;

public final class PasswordClickListener implements View.OnClickListener {
    public final int mode;
    public final ParentControlFragment owner;

    public PasswordClickListener(ParentControlFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    // mode 0 validates the entered PINs and submits the new one; any other mode closes the dialog
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // Checks run in a fixed order and only the first failing one sets an error, so an
                // empty current PIN is reported before any problem with the new one.
                if (owner.binding.currentPasswordInput.getText().toString().isEmpty()) {
                    this.owner.binding.currentPasswordInput.setError(MyApp.strings.getParent_pass_cant_empty());
                } else if (owner.binding.newPasswordInput.getText().toString().isEmpty()) {
                    this.owner.binding.newPasswordInput.setError(MyApp.strings.getNew_pass_cant_empty());
                } else if (this.owner.binding.newPasswordInput.getText().toString().length() != 4) {
                    this.owner.binding.newPasswordInput.setError(MyApp.strings.getNew_pass_length());
                } else if (this.owner.binding.confirmPasswordInput.getText().toString().isEmpty()) {
                    this.owner.binding.confirmPasswordInput.setError(MyApp.strings.getConfirm_pass_cant_empty());
                } else if (!this.owner.pin.equalsIgnoreCase(this.owner.binding.currentPasswordInput.getText().toString())) {
                    this.owner.binding.currentPasswordInput.setError(MyApp.strings.getPass_incorrect());
                } else if (!this.owner.binding.newPasswordInput.getText().toString().equalsIgnoreCase(this.owner.binding.confirmPasswordInput.getText().toString())) {
                    this.owner.binding.confirmPasswordInput.setError(MyApp.strings.getConfirm_pass_not_matched());
                } else {
                    // The same value feeds several headers, so they all share one timestamp.
                    long currentTimeMillis = System.currentTimeMillis();
                    String mac = ChannelCatalog.getMacAddress(this.owner.getContext());
                    // Operator precedence computes 2 * currentTimeMillis as a number before it is
                    // appended, so mac "AA" at time 5 hashes "AA510". replaceAll strips line
                    // breaks from each hash so it can serve as a header value.
                    String dataHeader = CryptoUtils.hash(mac + currentTimeMillis + 2 * currentTimeMillis).replaceAll("[\\n\\r]", "");
                    String macKeyHash = CryptoUtils.hash(mac + "___" + this.owner.key).replaceAll("[\\n\\r]", "");
                    String macKeyTimeHash = CryptoUtils.hash(mac + "___" + this.owner.key + "__" + currentTimeMillis).replaceAll("[\\n\\r]", "");
                    String macTimeHash = CryptoUtils.hash(mac + currentTimeMillis).replaceAll("[\\n\\r]", "");
                    String macHash = CryptoUtils.hash(mac).replaceAll("[\\n\\r]", "");
                    String macToken = CryptoUtils.hashRaw(mac).replaceAll("[\\n\\r]", "");
                    // The owner's PIN is replaced before the payload is built, so the JSON carries
                    // the new value.
                    owner.pin = owner.binding.newPasswordInput.getText().toString();
                    String macAddress = this.owner.settings.getMacAddress();
                    String pin = this.owner.pin;
                    String appType = this.owner.settings.getAppType();
                    String version = MyApp.version;
                    JSONObject object = new JSONObject();
                    try {
                        object.put("mac_address", macAddress);
                        object.put("parent_control", pin);
                        object.put("app_type", appType);
                        object.put("version", version);
                    } catch (Exception e) {}
                    String payloadData = CryptoUtils.toJsonString(object);
                    JsonRequestSender request = new JsonRequestSender(this.owner.getContext(), 3000);
                    request.sendRequest(CryptoUtils.encrypt(payloadData),
                            AdultIds.endpoint, dataHeader, macKeyHash, macKeyTimeHash,
                            macTimeHash, macHash, macToken);
                    request.callback = this.owner;
                }
                break;
            default:
                this.owner.dismiss();
                break;
        }

    }
}
