package app.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.lifecycle.C_2;
import androidx.lifecycle.E;

import client.BaseServiceClient;

import keys.KeyEventComponent;

/**
 * Routes key events through BaseServiceClient before normal Activity handling.
 */
public abstract class BaseActivity extends Activity implements androidx.lifecycle.r_2, KeyEventComponent {
    public final androidx.lifecycle.t_2 lifecycleRegistry = new androidx.lifecycle.t_2(this);

    @Override // keys.KeyEventComponent
    public final boolean superDispatchKeyEvent(KeyEvent keyEvent) {
        // Calls the Activity default directly; going through dispatchKeyEvent would re-enter the
        // override below.
        return super.dispatchKeyEvent(keyEvent);
    }

    @Override // android.app.Activity
    public boolean dispatchKeyEvent(KeyEvent keyEvent) {
        View decorView = getWindow().getDecorView();
        // A true result from preDispatch consumes the event.
        if (BaseServiceClient.preDispatch(decorView, keyEvent)) {
            return true;
        }
        return BaseServiceClient.dispatch(this, decorView, this, keyEvent);
    }

    @Override // android.app.Activity, android.view.Window.Callback
    public final boolean dispatchKeyShortcutEvent(KeyEvent keyEvent) {
        View decorView = getWindow().getDecorView();
        if (BaseServiceClient.preDispatch(decorView, keyEvent)) {
            return true;
        }
        // Shortcut events skip the custom dispatch and fall straight to the Activity default.
        return super.dispatchKeyShortcutEvent(keyEvent);
    }

    @Override // android.app.Activity
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // reads a static field; the value itself is not used
        int initState = E.p;
        C_2.b(this);
    }

    @Override // android.app.Activity
    public void onSaveInstanceState(Bundle bundle) {
        this.lifecycleRegistry.g();
        super.onSaveInstanceState(bundle);
    }
}
