package app.binding;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import stats.ConnectionTracker;

/**
 * What the service bindings of one process share: the application context, the tracker that does
 * the binding, the handler that carries the bind timeout (message 1, object = the target), the
 * timeout itself and the lock held while connection callbacks run.
 */
public final class BindingHost {
    /**
     * Connection callbacks must hold this lock; a single object is shared by every binding of the
     * process.
     */
    public final Object lock = new Object();
    public final Context context;
    public final Handler handler;
    public final ConnectionTracker connectionTracker;
    public final long bindTimeout;

    public BindingHost(Context context, Looper looper) {
        // The application context keeps a binding from holding on to an Activity that started it.
        this.context = context.getApplicationContext();
        // Timeout messages run on the looper passed in, not on the caller's thread.
        this.handler = new Handler(looper);
        this.connectionTracker = new ConnectionTracker();
        // Five seconds for the service to connect.
        this.bindTimeout = 5000L;
    }
}
