package retrofit2;

import java.io.IOException;

// Delivers either a response (mode 0) or a failure to the callback
public final class ExecutorCallbackDelivery implements Runnable {
    /**
     * Mode 0 treats the value as a Response; any other mode casts it to Throwable, so callers must
     * pass the matching type or the cast fails.
     */
    public final int mode;
    public final DefaultCallAdapterFactory.ExecutorCallbackCall call;
    public final Object value;
    public final Callback callback;


    public ExecutorCallbackDelivery(DefaultCallAdapterFactory.ExecutorCallbackCall call,
               Callback callback, Object value, int mode) {
        this.mode = mode;
        this.call = call;
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final void run() {
        // Posted to the call's callback executor, so both callbacks run on that executor's thread.
        switch (this.mode) {
            case 0:
                // A call cancelled while the response was on its way is reported as a failure.
                if (this.call.delegate.isCanceled()) {
                    // Each delivery calls exactly one of onResponse or onFailure.
                    this.callback.onFailure(this.call, new IOException("Canceled"));
                } else {
                    this.callback.onResponse(this.call, (Response) this.value);
                }
                break;
            default:
                // A null value reaches onFailure as a null Throwable; casting null does not throw.
                this.callback.onFailure(this.call, (Throwable) this.value);
        }
    }
}
