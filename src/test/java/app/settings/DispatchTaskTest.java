/*
 * Covers two kinds of DispatchTask. Kind 5, reached through TaskRunner.schedule, sends an event
 * through a backend looked up by name to the event store and then the work scheduler; kind 4
 * carries a source future's value, cancellation or failure into a target future through a
 * Function. The collaborators are dynamic proxies built by proxy(), each sending interface calls
 * to an Answer lambda that sees the method name and arguments.
 */
package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.runtime.EncodedPayload;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.backends.BackendRegistry;
import com.google.android.datatransport.runtime.backends.TransportBackend;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.common.base.Function;
import com.google.common.util.concurrent.SettableFuture;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import org.junit.Test;

import app.task.TaskRunner;

public class DispatchTaskTest {

    /** TaskRunner.schedule runs kind 5: the backend decorates the event, which is stored and its upload scheduled. */
    @Test
    public void scheduledEventIsDecoratedStoredAndUploadScheduled() {
        List<String> log = new ArrayList<>();
        // Any call on this backend returns the event in args[0] rebuilt with metadata sdk set to
        // 35; the store's log entry reads that key back to show the decorated event was the one
        // persisted.
        TransportBackend cct = proxy(TransportBackend.class, (name, args) ->
                ((EventInternal) args[0]).toBuilder().addMetadata("sdk", 35).build());
        // Only the name cct resolves to a backend; any other name gets null, which is why the
        // second schedule call adds nothing to the log.
        BackendRegistry registry = proxy(BackendRegistry.class, (name, args) -> "cct".equals(args[0]) ? cct : null);
        EventStore store = proxy(EventStore.class, (name, args) -> {
            log.add(name + " " + args[0] + " " + ((EventInternal) args[1]).get("sdk"));
            return null;
        });
        // The scheduler logs the method name with its two arguments, so the expected 1 is the
        // second argument it receives.
        WorkScheduler work = proxy(WorkScheduler.class, (name, args) -> log.add(name + " " + args[0] + " " + args[1]));
        // The guard runs the critical section inline, with no locking.
        SynchronizationGuard guard = new SynchronizationGuard() {
            @Override
            public <T> T runCriticalSection(CriticalSection<T> section) {
                return section.execute();
            }
        };
        // Runnable::run as the executor keeps every step on the test thread, so the log is
        // complete when schedule returns.
        TaskRunner runner = new TaskRunner(Runnable::run, registry, work, store, guard);
        EventInternal event = EventInternal.builder().setTransportName("crash").setEventMillis(1L).setUptimeMillis(2L)
                .setEncodedPayload(new EncodedPayload(Encoding.of("proto"), new byte[] {1})).build();
        TransportContext cctContext = TransportContext.builder().setBackendName("cct").build();

        runner.schedule(cctContext, event, error -> { });
        // With no backend named unknown, neither the store nor the scheduler is called.
        runner.schedule(TransportContext.builder().setBackendName("unknown").build(), event, error -> { });

        // Two entries in order: persist with the context and sdk value 35, then schedule with the
        // context and 1.
        assertEquals(2, log.size());
        assertEquals("persist " + cctContext + " 35", log.get(0));
        assertEquals("schedule " + cctContext + " 1", log.get(1));
    }

    /** Kind 4 maps the source's value into the target; cancellation and the failure's cause pass on. */
    @Test
    public void futureValueIsMappedAndFailuresPassOn() throws Exception {
        // The mapping turns a string into its length, so "series" becomes 6.
        Function<Object, Object> length = value -> ((String) value).length();
        SettableFuture<Object> source = SettableFuture.create();
        source.set("series");
        SettableFuture<Object> target = SettableFuture.create();
        new DispatchTask(source, target, length, 4).run();
        assertEquals(6, target.get());

        SettableFuture<Object> cancelled = SettableFuture.create();
        cancelled.cancel(true);
        SettableFuture<Object> cancelledTarget = SettableFuture.create();
        // A cancelled source must cancel the target instead of feeding it to the function.
        new DispatchTask(cancelled, cancelledTarget, length, 4).run();
        assertTrue(cancelledTarget.isCancelled());

        SettableFuture<Object> failed = SettableFuture.create();
        IOException error = new IOException("offline");
        failed.setException(error);
        SettableFuture<Object> failedTarget = SettableFuture.create();
        new DispatchTask(failed, failedTarget, length, 4).run();
        try {
            failedTarget.get();
            throw new AssertionError("no failure");
        } catch (ExecutionException e) {
            // The target fails with the source's own exception as the cause, not a wrapper around
            // it.
            assertSame(error, e.getCause());
        }
    }

    interface Answer {
        Object answer(String method, Object[] args);
    }

    @SuppressWarnings("unchecked")
    private static <T> T proxy(Class<T> type, Answer answer) {
        // Methods declared on Object, such as toString or equals, go to the Answer lambda object
        // itself, so the proxies behave like ordinary objects there instead of reaching the
        // Answer.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class[] {type},
                (p, method, args) -> method.getDeclaringClass() == Object.class ? method.invoke(answer, args) : answer.answer(method.getName(), args));
    }
}
