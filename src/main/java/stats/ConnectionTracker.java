/*
 * Binds and unbinds service connections. bindService refuses a target component whose package is
 * flagged FLAG_STOPPED, logging a warning and returning false. On API 29 and later with a non-null
 * executor, it binds through the executor overload; otherwise it uses Context.bindService, passing
 * the flag value 4225 in both cases. unbind ignores the exceptions unbindService can throw, such
 * as IllegalArgumentException for a connection that is not registered.
 */
package stats;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import java.util.NoSuchElementException;
import java.util.concurrent.Executor;

import app.binding.BindingConnection;

import transition.CompatUtils;

import com.google.android.gms.common.wrappers.Wrappers;

public final class ConnectionTracker {
    public static volatile ConnectionTracker instance;
    public static final Object LOCK = new Object();

    public final void unbind(Context context, BindingConnection connection) {
        try {
            context.unbindService(connection);
        } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException e) {
        }
    }

    public final boolean bindService(Context context, String callerName, Intent intent, BindingConnection connection, Executor executor) {
        ComponentName component = intent.getComponent();
        // An intent without an explicit component skips the stopped-package check.
        if (component != null) {
            String packageName = component.getPackageName();
            boolean stopped = false;

            try {
                if ((Wrappers.packageManager(context).getApplicationInfo(packageName, 0).flags & ApplicationInfo.FLAG_STOPPED) != 0) {
                    stopped = true;
                }
            } catch (PackageManager.NameNotFoundException e) {
                // A package that cannot be found counts as not stopped, and binding goes ahead.
                stopped = false;
            }

            if (stopped) {
                Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
                return false;
            }
        }

        if (Build.VERSION.SDK_INT >= 29 && executor != null) {
            return CompatUtils.bindServiceCompat(context, intent, executor, connection);
        } else {
            return context.bindService(intent, connection, 4225);
        }
    }
}
