/*
 * Binds to the Google Play services client telemetry service through the GmsClient base class,
 * which calls the overridden methods to find, check and connect to the service. The start action
 * and descriptor name the service, and createServiceInterface turns the returned binder into the
 * interface the base client calls.
 */
package app.telemetry;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;

/**
 * Client for the client telemetry service.
 */
public final class TelemetryClient extends GmsClient {

  public final TelemetryLoggingOptions options;

  public TelemetryClient(
      final Context context,
      final Looper looper,
      final ClientSettings clientSettings,
      final TelemetryLoggingOptions options,
      final ConnectionCallbacks connectionListener,
      final OnConnectionFailedListener onConnectionFailedListener
  ) {
    // Passes the fixed service id 270 and both listeners to GmsClient, which reports connection
    // results through them.
    super(context, looper, 270, clientSettings, connectionListener, onConnectionFailedListener);

    this.options = options;
  }

  @Override
  public final int getMinApkVersion() {
    // The base client requires an installed Google Play services version of at least this number.
    return 203400000;
  }

  @Override
  public final IInterface createServiceInterface(final IBinder service) {
    TelemetryClientAdapter adapter;
    // A null binder gives a null interface; in the same process queryLocalInterface returns the
    // existing adapter, otherwise the binder is wrapped in a new TelemetryClientAdapter under the
    // same descriptor.
    if (service == null) {
      adapter = null;
    } else {
      IInterface local = service.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
      adapter = local instanceof TelemetryClientAdapter
          ? (TelemetryClientAdapter) local
          : new TelemetryClientAdapter(service, "com.google.android.gms.common.internal.service.IClientTelemetryService");
    }
    return adapter;
  }

  @Override
  public final String getStartServiceAction() {
    // The start action and the descriptor returned by getServiceDescriptor() must match what the service publishes,
    // or binding fails.
    return "com.google.android.gms.common.telemetry.service.START";
  }

  @Override
  public final String getServiceDescriptor() {
    return "com.google.android.gms.common.internal.service.IClientTelemetryService";
  }

  @Override
  public final Feature[] getApiFeatures() {
    // The library's own feature list of the client telemetry API.
    return com.google.android.gms.internal.base.zaf.zab;
  }

  @Override
  public final boolean getUseDynamicLookup() {
    // Tells the base client to look the service up dynamically.
    return true;
  }

  @Override
  public final Bundle getGetServiceRequestExtraArgs() {
    // No extra arguments are sent with the service request; a new empty Bundle is made on each
    // call.
    return new Bundle();
  }
}
