package controller;

import android.app.Activity;

import app.data.ActionCallback;

import purchases.PurchaseManager;

/**
 * The settings screen's billing ("Get Premium Service"); controllerCallback is kept for the
 * settings screen.
 */
public class ActionController extends PurchaseManager {
    public ActionCallback controllerCallback;

    /**
     * Billing lives in PurchaseManager; this class only adds the callback field for the settings
     * screen.
     */
    public ActionController(Activity activity) {
        super(activity);
    }
}
