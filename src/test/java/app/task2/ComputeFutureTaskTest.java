/*
 * Checks ComputeFutureTask, which runs a callable at most once to complete a given future, and the
 * progress its toString reports: NOT STARTED YET before run, RUNNING ON with the current thread's
 * name during the call, then DONE.
 */
package app.task2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.common.util.concurrent.SettableFuture;

import java.io.IOException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

public class ComputeFutureTaskTest {

    /** The callable runs once and its value completes the future; the state shows in toString. */
    @Test
    public void runsOnceAndCompletesTheFuture() throws Exception {
        SettableFuture<String> future = SettableFuture.create();
        AtomicInteger calls = new AtomicInteger();
        // One-element arrays let the callable lambda reach the task being built and record its
        // toString while running.
        ComputeFutureTask[] task = new ComputeFutureTask[1];
        String[] stateWhileRunning = new String[1];
        task[0] = new ComputeFutureTask(future, () -> {
            calls.incrementAndGet();
            stateWhileRunning[0] = task[0].toString();
            return "epg";
        });
        assertTrue(task[0].toString().startsWith("running=[NOT STARTED YET], "));

        task[0].run();
        // A second run must not call the callable again; calls stays at 1 and the future keeps its
        // value.
        task[0].run();

        assertEquals("epg", future.get());
        assertEquals(1, calls.get());
        assertTrue(stateWhileRunning[0].startsWith("running=[RUNNING ON " + Thread.currentThread().getName() + "]"));
        assertTrue(task[0].toString().startsWith("running=[DONE], "));
    }

    /** A throwing callable fails the future with its exception; a cancelled future skips the call. */
    @Test
    public void failureAndCancellation() throws Exception {
        SettableFuture<String> failed = SettableFuture.create();
        IOException error = new IOException("no route");
        // The checked IOException thrown from the callable must reach the future unwrapped, as the
        // ExecutionException's cause.
        new ComputeFutureTask(failed, () -> { throw error; }).run();
        try {
            failed.get();
            throw new AssertionError("no failure");
        } catch (ExecutionException e) {
            assertSame(error, e.getCause());
        }

        SettableFuture<String> cancelled = SettableFuture.create();
        // Cancelling first means run finds the future already done, skips the callable and still
        // reports DONE.
        cancelled.cancel(false);
        AtomicInteger calls = new AtomicInteger();
        ComputeFutureTask task = new ComputeFutureTask(cancelled, calls::incrementAndGet);
        task.run();
        assertEquals(0, calls.get());
        assertTrue(task.toString().startsWith("running=[DONE], "));
    }
}
