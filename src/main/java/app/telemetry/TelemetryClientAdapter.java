package app.telemetry;

import android.os.IBinder;

/**
 * Proxy for a remote IClientTelemetryService binder; the library's base proxy keeps the binder and
 * the interface descriptor.
 */
public final class TelemetryClientAdapter extends com.google.android.gms.internal.base.zaa {
    public TelemetryClientAdapter(IBinder binder, String descriptor) {
        // Binder and descriptor go to the base proxy unchanged; this class adds nothing.
        super(binder, descriptor);
    }
}
