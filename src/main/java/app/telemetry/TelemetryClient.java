package app.telemetry;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import api.ApiFeature;

import client.ClientCallbacks;

import connection.ConnectionListener;

import features.TelemetryFeatures;

import app.binding.TelemetryOptions;

/**
 * Client for the client telemetry service.
 */
public final class TelemetryClient extends com.google.android.gms.common.internal.a_2 {

  public final TelemetryOptions options;

  /**
   * Connects to the client telemetry service; 270 is the fixed service id passed to the base
   * client.
   */
  public TelemetryClient(
      final Context context,
      final Looper looper,
      final ClientCallbacks clientCallbacks,
      final TelemetryOptions options,
      final ConnectionListener connectionListener,
      final ConnectionListener onConnectionFailedListener
  ) {
    super(context, looper, 270, clientCallbacks, connectionListener, onConnectionFailedListener);

    this.options = options;
  }

  @Override
  public final int e() {
    // Minimum service version required by this client.
    return 203400000;
  }

  @Override
  public final IInterface o(final IBinder service) {
    TelemetryClientAdapter adapter;
    // A null binder yields a null interface rather than an adapter around nothing.
    if (service == null) {
      adapter = null;
    } else {
      // Same-process binders return the local object directly, so it is reused instead of being
      // wrapped in a new adapter.
      IInterface local = service.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
      adapter = local instanceof TelemetryClientAdapter
          ? (TelemetryClientAdapter) local
          : new TelemetryClientAdapter(service, "com.google.android.gms.common.internal.service.IClientTelemetryService");
    }
    return adapter;
  }

  @Override
  public final String s() {
    // The start action and the descriptor returned by r() must match what the service publishes,
    // or binding fails.
    return "com.google.android.gms.common.telemetry.service.START";
  }

  @Override
  public final String r() {
    return "com.google.android.gms.common.internal.service.IClientTelemetryService";
  }

  @Override
  public final ApiFeature[] p() {
    return TelemetryFeatures.ALL;
  }

  @Override
  public final boolean t() {
    // Always true, for every connection this client makes.
    return true;
  }

  @Override
  public final Bundle q() {
    // No extra parameters are sent; an empty bundle is returned rather than null.
    return new Bundle();
  }
}
