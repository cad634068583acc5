package retrofit2;

// Delivers either a response (mode 0) or a failure to the callback
public final class a_2 implements Runnable {
    /**
     * Mode 0 treats the value as a Response; any other mode casts it to Throwable, so callers must
     * pass the matching type or the cast fails.
     */
    public final int b;
    public final DefaultCallAdapterFactory$ExecutorCallbackCall$1 p;
    public final Object r;
    public final Callback q;


    public a_2(DefaultCallAdapterFactory$ExecutorCallbackCall$1 call,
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
                DefaultCallAdapterFactory$ExecutorCallbackCall$1.b(this.p, this.q, (Response) this.r);
                break;
            default:
                DefaultCallAdapterFactory$ExecutorCallbackCall$1.a(this.p, this.q, (Throwable) this.r);
        }
    }
}
