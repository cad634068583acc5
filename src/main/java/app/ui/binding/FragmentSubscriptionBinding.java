/*
 * Abstract holder for thirteen views, stored once as final fields by the constructor. Subclasses
 * find the views and pass them in, and no observable fields are tracked.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the licence activation screen (layout fragment_subscription): device MAC and key,
 * the QR code panel, the website and the continue / reload / cancel / retry buttons.
 */
public abstract class FragmentSubscriptionBinding extends ViewDataBinding {
    public final AppCompatButton cancelButton;
    public final AppCompatButton continueButton;
    public final AppCompatButton retryButton;
    public final AppCompatButton reloadButton;
    public final ImageView qrImage;
    public final LinearLayout activationPanel;
    public final TextView deviceKeyLabel;
    public final TextView websiteText;
    public final TextView macLabel;
    public final TextView messageText;
    public final TextView deviceKeyValue;
    public final TextView macValue;
    public final TextView titleText;

    /**
     * Four AppCompatButtons and seven TextViews arrive as runs of same-typed parameters. A swapped
     * argument compiles and stores the wrong view, so subclasses must follow this order exactly.
     */
    public FragmentSubscriptionBinding(DataBindingComponent bindingComponent, View root, AppCompatButton cancelButton, AppCompatButton continueButton, AppCompatButton retryButton, AppCompatButton reloadButton, ImageView qrImage, LinearLayout activationPanel, TextView deviceKeyLabel, TextView websiteText, TextView macLabel, TextView messageText, TextView deviceKeyValue, TextView macValue, TextView titleText) {
        // The 0 tells ViewDataBinding there are no observable fields, so no field listeners are
        // registered.
        super(bindingComponent, root, 0);
        this.cancelButton = cancelButton;
        this.continueButton = continueButton;
        this.retryButton = retryButton;
        this.reloadButton = reloadButton;
        this.qrImage = qrImage;
        this.activationPanel = activationPanel;
        this.deviceKeyLabel = deviceKeyLabel;
        this.websiteText = websiteText;
        this.macLabel = macLabel;
        this.messageText = messageText;
        this.deviceKeyValue = deviceKeyValue;
        this.macValue = macValue;
        this.titleText = titleText;
    }
}
