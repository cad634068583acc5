/*
 * Runs ExecutorCallbackDelivery against an ExecutorCallbackCall whose delegate is a dynamic proxy,
 * and records in order what reaches the callback. A success and a failure are delivered as given.
 * A success delivered after the delegate reports cancellation must arrive as a failure instead.
 */
package retrofit2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class ExecutorCallbackDeliveryTest {

    /** Mode 0 hands the response on, unless the call was cancelled meanwhile; mode 1 hands the failure on. */
    @Test
    @SuppressWarnings("unchecked")
    public void deliversResponseOrFailureAndCancelledCallAsFailure() {
        // A one-element array, so the proxy lambda reads a flag the test can still change later.
        boolean[] canceled = {false};
        // The proxy answers isCanceled from the flag and returns null for every other method, so
        // the delivery can only learn about cancellation through isCanceled.
        Call<String> delegate = (Call<String>) Proxy.newProxyInstance(Call.class.getClassLoader(), new Class[] {Call.class},
                (proxy, method, args) -> method.getName().equals("isCanceled") ? canceled[0] : null);
        // Runnable::run executes on the calling thread, so each run() below reaches the callback
        // before the next line.
        DefaultCallAdapterFactory.ExecutorCallbackCall<String> call = new DefaultCallAdapterFactory.ExecutorCallbackCall<>(Runnable::run, delegate);
        List<Object> seen = new ArrayList<>();
        Callback<String> callback = new Callback<String>() {
            @Override
            public void onResponse(Call<String> c, Response<String> response) {
                // The callback must get the wrapping call, not the proxied delegate.
                assertSame(call, c);
                seen.add(response.body());
            }

            @Override
            public void onFailure(Call<String> c, Throwable t) {
                assertSame(call, c);
                seen.add(t.getMessage());
            }
        };

        new ExecutorCallbackDelivery(call, callback, Response.success("playlist"), 0).run();
        new ExecutorCallbackDelivery(call, callback, new IOException("timeout"), 1).run();
        // With the flag set, the next success delivery must turn into onFailure with the message
        // "Canceled" rather than handing on the body "late".
        canceled[0] = true;
        new ExecutorCallbackDelivery(call, callback, Response.success("late"), 0).run();

        assertEquals(Arrays.asList("playlist", "timeout", "Canceled"), seen);
    }
}
