/*
 * Runs a Callable once and writes its outcome into a Guava SettableFuture, using the object's own
 * atomic reference as run state. The state moves from null to the running thread and then to
 * DONE_SENTINEL. If another thread places a Blocker or INTERRUPTED_SENTINEL there, the runner
 * waits in waitForRunner before it completes the future. Only the thread that wins the first
 * compare-and-set runs the callable, so repeated or concurrent calls to run do nothing.
 */
package app.task2;

import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.LockSupport;

import com.google.common.util.concurrent.SettableFuture;

public final class ComputeFutureTask extends AtomicReference implements Runnable {

    /**
     * This and the next marker are distinct empty lambdas, used only for identity comparison as
     * state values.
     */
    public static final Runnable DONE_SENTINEL = () -> { };

    public static final Runnable INTERRUPTED_SENTINEL = () -> { };

    public final SettableFuture future;

    public final Callable callable;

    public ComputeFutureTask(SettableFuture future, Callable callable) {
        this.future = future;
        Objects.requireNonNull(callable);
        this.callable = callable;
    }

    // Spins, then parks, until the thread holding a blocker releases this task's runner state
    public final void waitForRunner(Thread thread) {
        // The wait ends once the state is neither a Blocker nor INTERRUPTED_SENTINEL, and the
        // thread's interrupt flag is restored if it was cleared while waiting. For the first 1000
        // rounds the loop only yields. After that it swaps a Blocker for INTERRUPTED_SENTINEL and
        // parks on the last blocker seen, rereading the state each time it wakes.
        Runnable runnable = (Runnable) get();
        Blocker blocker = null;
        boolean interrupted = false;
        int spins = 0;
        while (true) {
            if (runnable instanceof Blocker) {
                blocker = (Blocker) runnable;
            } else if (runnable != INTERRUPTED_SENTINEL) {
                if (interrupted) {
                    thread.interrupt();
                    return;
                }
                return;
            }
            spins++;
            if (spins > 1000) {
                // If the swap fails because the state changed, the new state is read and checked
                // again without parking.
                if (runnable != INTERRUPTED_SENTINEL && !compareAndSet(runnable, INTERRUPTED_SENTINEL)) {
                    runnable = (Runnable) get();
                } else {
                    // Clearing the flag here keeps a pending interrupt from cutting park short,
                    // and the interrupt is put back when the wait ends.
                    interrupted |= Thread.interrupted();
                    LockSupport.park(blocker);
                    runnable = (Runnable) get();
                }
            } else {
                Thread.yield();
                runnable = (Runnable) get();
            }
        }
    }

    @Override
    public final void run() {
        Thread thread = Thread.currentThread();
        // Claims the task by swapping null for the current thread. Any state already set means
        // another run got here first or has finished.
        if (!compareAndSet(null, thread)) {
            return;
        }
        Object result = null;
        // A future completed before running, for example one already cancelled, skips the callable
        // and is left untouched.
        boolean completed = future.isDone();
        if (!completed) {
            try {
                result = callable.call();
            } catch (Throwable e) {
                try {
                    // An InterruptedException from the callable sets the thread's interrupt flag
                    // again before the failure is stored.
                    if (e instanceof InterruptedException) {
                        Thread.currentThread().interrupt();
                    }
                } catch (Throwable e1) {
                    if (!compareAndSet(thread, DONE_SENTINEL)) {
                        waitForRunner(thread);
                    }
                    future.set(null);
                    throw e1;
                }
                // The state becomes DONE before the future is completed, after waiting if another
                // thread has put a blocker in place. This way the exception is recorded only once
                // any blocker has been released.
                if (!compareAndSet(thread, DONE_SENTINEL)) {
                    waitForRunner(thread);
                }
                future.setException(e);
                return;
            }
        }
        // The normal path takes the same step: mark DONE, or wait out a blocker, before storing
        // the result.
        if (!compareAndSet(thread, DONE_SENTINEL)) {
            waitForRunner(thread);
        }
        if (!completed) {
            // set() keeps a value set earlier, such as a cancellation, from being overwritten; a
            // null result is stored as the future's null marker.
            future.set(result);
        }
    }

    @Override
    public final String toString() {
        String statusString;
        Runnable state = (Runnable) get();
        // A Blocker state is shown as INTERRUPTED. Any other state that is not DONE or a thread,
        // including null, reads as not started.
        if (state == DONE_SENTINEL) {
            statusString = "running=[DONE]";
        } else if (state instanceof Blocker) {
            statusString = "running=[INTERRUPTED]";
        } else if (state instanceof Thread) {
            statusString = "running=[RUNNING ON " + ((Thread) state).getName() + "]";
        } else {
            statusString = "running=[NOT STARTED YET]";
        }
        StringBuilder builder = new StringBuilder(statusString).append(", ");
        return builder.append(callable.toString()).toString();
    }
}
