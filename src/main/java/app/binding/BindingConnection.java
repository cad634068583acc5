/*
 * Wraps one service binding for a host: bind starts it, and the ServiceConnection callbacks record
 * the binder and component name and pass each event on to every ServiceConnection stored in
 * connections. The state field is 2 at construction and moves to 3 when a bind starts. It becomes
 * 1 on connect and goes back to 2 on a failed bind, a disconnect or a dead binding. The callbacks
 * run under host.lock and cancel the timeout message that bind posts on host.handler, keyed by
 * what 1 and the target.
 */
package app.binding;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.os.Message;
import android.os.StrictMode;

import stats.ConnectionTracker;

import java.util.Collection;
import java.util.HashMap;
import java.util.concurrent.Executor;

public final class BindingConnection implements ServiceConnection {
    /**
     * Raw map whose values are cast to ServiceConnection when events are passed on; its keys are
     * never read here.
     */
    public final HashMap connections;
    public boolean connected;
    public IBinder binder;
    public ComponentName componentName;
    public int state;
    public final BindingHost host;
    public final ServiceTarget target;

    public BindingConnection(BindingHost host, ServiceTarget target) {
        this.host = host;
        this.target = target;
        this.connections = new HashMap<>();
        this.state = 2;
    }

    public final void bind(String action, Executor executor) {
        this.state = 3;
        // The current VM policy is saved so the finally block can restore it even if binding
        // throws. On API 31 and later, unsafe intent launches are permitted only while this bind
        // call runs.
        StrictMode.VmPolicy oldPolicy = StrictMode.getVmPolicy();
        if (Build.VERSION.SDK_INT >= 31) {
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder(oldPolicy).permitUnsafeIntentLaunch().build());
        }
        try {
            ConnectionTracker connectionTracker = this.host.connectionTracker;
            Context context = this.host.context;
            // connected holds whatever the tracker's bindService returns, and only true schedules
            // the timeout.
            this.connected = connectionTracker.bindService(context, action, this.target.toIntent(context), this, executor);
            
            if (this.connected) {
                // Schedules the bind timeout; cancelled once the service connects or disconnects
                Message msg = this.host.handler.obtainMessage(1, this.target);
                this.host.handler.sendMessageDelayed(msg, this.host.bindTimeout);
            } else {
                this.state = 2;
                // A failed bind is still unbound through the tracker, and an
                // IllegalArgumentException from that unbind is ignored.
                try {
                    this.host.connectionTracker.unbind(this.host.context, this);
                } catch (IllegalArgumentException e) {}
            }
        } finally {
            StrictMode.setVmPolicy(oldPolicy);
        }
    }

    @Override
    public final void onBindingDied(ComponentName name) {
        // A dead binding is treated exactly like a disconnect: the binder is cleared, listeners
        // hear onServiceDisconnected and state returns to 2.
        onServiceDisconnected(name);
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        synchronized (host.lock) {
            host.handler.removeMessages(1, target);
            binder = service;
            componentName = name;
            for (ServiceConnection conn : (Collection<ServiceConnection>) connections.values()) {
                conn.onServiceConnected(name, service);
            }
            // state becomes 1 only after every listener has been told, while the lock is still
            // held.
            state = 1;
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        synchronized (host.lock) {
            host.handler.removeMessages(1, target);
            binder = null;
            componentName = name;
            for (ServiceConnection conn : (Collection<ServiceConnection>) connections.values()) {
                conn.onServiceDisconnected(name);
            }
            state = 2;
        }
    }
}
