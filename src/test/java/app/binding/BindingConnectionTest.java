/*
 * Drives BindingConnection against Robolectric's service binding. A bound target hands its binder
 * to every registered ServiceConnection, message 1 keyed by the target is queued while the bind is
 * pending and removed once connected, and a binding death reaches the listeners. A second target
 * in a package flagged stopped must not be bound at all.
 */
package app.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BindingConnectionTest {

    /** A bind arms the timeout and fans the connection out to every listener; a stopped package is refused unbound. */
    @Test
    public void bindConnectsListenersAndStoppedPackageIsRefused() {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName service = new ComponentName("com.example.epg", "com.example.epg.SyncService");
        IBinder binder = new Binder();
        // Robolectric returns this binder for any bindService on the component, so
        // onServiceConnected fires with it once the main looper runs.
        shadowOf(app).setComponentNameAndServiceForBindService(service, binder);
        BindingHost host = new BindingHost(app, Looper.getMainLooper());
        BindingConnection connection = new BindingConnection(host, new ServiceTarget(service));
        List<IBinder> listener = new ArrayList<>();
        connection.connections.put("epg", new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                listener.add(service);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                listener.add(null);
            }
        });

        // Work handed to this executor is posted on the host's handler, not run inline, so the
        // results show only after the looper idles.
        connection.bind("EpgSync", host.handler::post);
        assertTrue(connection.connected);
        // State 3 holds between a successful bind call and the connection callback; after idling,
        // state 1, the stored binder and the listener's entry are in place and message 1 is gone.
        assertEquals(3, connection.state);
        assertTrue(host.handler.hasMessages(1, connection.target));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, connection.state);
        assertSame(binder, connection.binder);
        assertEquals(List.of(binder), listener);
        assertFalse(host.handler.hasMessages(1, connection.target));
        // The death reaches the listener as onServiceDisconnected, which appends null for a second
        // entry, and leaves state 2.
        connection.onBindingDied(service);
        assertEquals(2, connection.state);
        assertEquals(2, listener.size());

        PackageInfo stopped = new PackageInfo();
        stopped.packageName = "com.example.stopped";
        stopped.applicationInfo = new ApplicationInfo();
        stopped.applicationInfo.packageName = stopped.packageName;
        // FLAG_STOPPED marks the installed package as stopped, the case the connection refuses.
        stopped.applicationInfo.flags = ApplicationInfo.FLAG_STOPPED;
        shadowOf(app.getPackageManager()).installPackage(stopped);
        BindingConnection refused = new BindingConnection(host, new ServiceTarget(new ComponentName(stopped.packageName, "x.Service")));
        // Runnable::run executes inline, so the refusal is visible without idling the looper.
        refused.bind("EpgSync", Runnable::run);
        assertFalse(refused.connected);
        assertEquals(2, refused.state);
        // One bound connection in total shows the refused target never reached bindService.
        assertEquals(1, shadowOf(app).getBoundServiceConnections().size());
    }
}
