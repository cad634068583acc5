/*
 * Runs TelemetryClient on Robolectric with no Google Play services installed, so
 * checkAvailabilityAndConnect ends in one failure with SERVICE_INVALID at the failed-connection
 * listener while neither onConnected nor onConnectionSuspended is called. It then checks
 * createServiceInterface: null gives null, a remote binder is wrapped in a TelemetryClientAdapter,
 * and a binder already carrying a local interface under the client's descriptor returns that
 * interface.
 */
package app.telemetry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Binder;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TelemetryClientTest {

    /** Without Google Play services (and its store) the connection fails as on such a device: SERVICE_INVALID; binders are wrapped once, reused when local. */
    @Test
    public void connectFailsWithoutPlayServicesAndBindersAreWrapped() {
        Context context = RuntimeEnvironment.getApplication();
        List<ConnectionResult> failures = new ArrayList<>();
        List<String> connected = new ArrayList<>();
        TelemetryClient client = new TelemetryClient(context, Looper.getMainLooper(), ClientSettings.createDefault(context),
                TelemetryLoggingOptions.builder().build(), new ConnectionCallbacks() {
                    @Override
                    public void onConnected(Bundle hint) {
                        connected.add("connected");
                    }

                    @Override
                    public void onConnectionSuspended(int cause) {
                        connected.add("suspended");
                    }
                }, failures::add);

        client.checkAvailabilityAndConnect();
        // Idling the main looper runs anything the connect attempt posted before the results are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, failures.size());
        assertEquals(ConnectionResult.SERVICE_INVALID, failures.get(0).getErrorCode());
        assertEquals(List.of(), connected);
        // After the failure the client must not report itself connected.
        assertFalse(client.isConnected());

        assertNull(client.createServiceInterface(null));
        Binder remote = new Binder();
        // The adapter keeps the remote binder it wraps, which asBinder hands back.
        TelemetryClientAdapter adapter = (TelemetryClientAdapter) client.createServiceInterface(remote);
        assertSame(remote, adapter.asBinder());
        Binder local = new Binder();
        // attachInterface makes queryLocalInterface return the adapter for this descriptor, so
        // createServiceInterface hands back that same object instead of a new wrapper.
        local.attachInterface(adapter, client.getServiceDescriptor());
        assertSame(adapter, client.createServiceInterface(local));
    }
}
