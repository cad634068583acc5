package billing;

import iptv.smartplayer.onlinetv.pages.SplashActivity;

import purchases.PurchaseManager;

/**
 * The splash screen's billing: the activation dialog's purchase button goes here.
 */
public class SplashPresenter extends PurchaseManager {
    /**
     * The same activity that was handed to PurchaseManager.
     */
    public final SplashActivity splash;

    public SplashPresenter(SplashActivity splash) {
        super(splash);
        this.splash = splash;
    }

    /** The activation dialog's fourth button: buy the product. */
    public void onRetry() {
        // show comes from PurchaseManager.
        show();
    }
}
