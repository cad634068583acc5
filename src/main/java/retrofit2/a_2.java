package retrofit2;

import java.io.IOException;

// Delivers either a response (mode 0) or a failure to the callback
public final class a_2 implements Runnable {
    /**
     * Mode 0 treats the value as a Response; any other mode casts it to Throwable, so callers must
     * pass the matching type or the cast fails.
     */
    public final int b;
    public final DefaultCallAdapterFactory.ExecutorCallbackCall p;
    public final Object r;
    public final Callback q;


    public a_2(DefaultCallAdapterFactory.ExecutorCallbackCall call,
               Callback callback, Object value, int mode) {
        this.b = mode;
        this.p = call;
        this.q = callback;
        this.r = value;
    }

    @Override
    public final void run() {
        switch (this.b) {
            case 0:
                // A call cancelled while the response was on its way is reported as a failure.
                if (this.p.delegate.isCanceled()) {
                    this.q.onFailure(this.p, new IOException("Canceled"));
                } else {
                    this.q.onResponse(this.p, (Response) this.r);
                }
                break;
            default:
                this.q.onFailure(this.p, (Throwable) this.r);
        }
    }
}
