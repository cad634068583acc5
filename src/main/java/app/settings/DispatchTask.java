/*
 * Defers one of many unrelated actions to run later on whatever thread or executor receives this
 * Runnable. Each instance stores a kind code and three untyped values, and run casts those values
 * to the types its branch expects. A caller must therefore pass values that match the kind, or run
 * throws ClassCastException. The typed constructor always sets up the transport-event branch,
 * while the general constructor takes any kind as its last argument. Branches cover UI text, media
 * listener dispatch, EmojiCompat setup, future mapping, transport event scheduling, surface
 * syncing, connection eviction and entity consumption.
 */
package app.settings;

import android.content.Context;
import android.view.AttachedSurfaceControl;
import android.view.SurfaceControl;
import android.view.SurfaceView;
import android.window.SurfaceSyncGroup;

import androidx.emoji2.text.DefaultEmojiCompatConfig;
import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.FontRequestEmojiCompatConfig;
import androidx.media3.common.Format;
import androidx.media3.common.VideoFrameProcessingException;
import androidx.media3.common.util.Assertions;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.video.VideoRendererEventListener;
import androidx.media3.exoplayer.video.VideoSink;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.backends.TransportBackend;
import com.google.common.base.Function;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Logger;

import org.apache.hc.core5.concurrent.FutureCallback;
import org.apache.hc.core5.http.EntityDetails;
import org.apache.hc.core5.http.nio.support.classic.AbstractClassicEntityConsumer;
import org.apache.hc.core5.pool.ConnPoolControl;
import org.apache.hc.core5.util.TimeValue;

import app.task.TaskRunner;

public final class DispatchTask implements Runnable {

    /**
     * Selects the branch in run; unlisted kinds fall to the DRM error dispatch in the default
     * branch.
     */
    public final int kind;
    /**
     * The meaning of first, second and third depends entirely on kind.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Builds the event-scheduling task, kind 5, with the runner as first, the transport context as
     * second and the event as third, in the order that case 5 reads them.
     */
    public DispatchTask(TaskRunner taskRunner, TransportContext transportContext, ConfigAdapter adapter, EventInternal event) {
        this.kind = 5;
        this.first = taskRunner;
        this.second = transportContext;
        this.third = event;
    }

    @Override
    public void run() {
        // Each kind runs a different deferred action on the three stored values.
        switch (this.kind) {
            // Touches a view, so this must run on the main thread; with second "4.99" and third
            // "USD" the button reads "Get Premium Service - 4.99 USD".
            case 0:
                ((SettingsFragment) this.first).binding.actionButton.setText("Get Premium Service - " + ((String) this.second) + " " + ((String) this.third));
                return;
            case 1:
                // The input format must already be set when this runs; checkNotNull fails fast
                // rather than passing a null format into the sink error.
                // first pairs the video sink with its input format.
                android.util.Pair<VideoSink, Format> sinkState = (android.util.Pair<VideoSink, Format>) this.first;
                Format format = sinkState.second;
                Assertions.checkNotNull(format);
                // The processing exception is wrapped together with the format, so the listener
                // receives both the sink and the frame format that failed.
                VideoFrameProcessingException videoFrameProcessingException = (VideoFrameProcessingException) this.third;
                ((VideoSink.Listener) this.second).onError(sinkState.first, new VideoSink.VideoSinkException(videoFrameProcessingException, format));
                return;
            case 2:
                // Forwards a video decoder input format change to the listener; the third value is
                // the decoder reuse evaluation.
                VideoRendererEventListener videoListener = (VideoRendererEventListener) this.first;
                videoListener.onVideoInputFormatChanged((Format) this.second, (DecoderReuseEvaluation) this.third);
                return;
            case 3:
                Context fontContext = (Context) this.first;
                EmojiCompat.InitCallback initCallback = (EmojiCompat.InitCallback) this.second;
                ThreadPoolExecutor executor = (ThreadPoolExecutor) this.third;
                try {
                    FontRequestEmojiCompatConfig fontConfig = DefaultEmojiCompatConfig.create(fontContext);
                    // A null config means no font provider was found; throwing here routes that
                    // case into the catch below.
                    if (fontConfig == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    // The font metadata loads on the given executor, which is shut down once the
                    // load has finished either way.
                    fontConfig.setLoadingExecutor(executor);
                    fontConfig.registerInitCallback(initCallback);
                    // This second callback shuts the executor down once loading ends, whether it
                    // succeeds or fails.
                    fontConfig.registerInitCallback(new EmojiCompat.InitCallback() {
                        @Override
                        public void onInitialized() {
                            executor.shutdown();
                        }

                        @Override
                        public void onFailed(Throwable throwable) {
                            executor.shutdown();
                        }
                    });
                    EmojiCompat.init(fontConfig);
                    return;
                } catch (Throwable throwable) {
                    initCallback.onFailed(throwable);
                    executor.shutdown();
                    return;
                }
            case 4:
                // Copies a finished source future's outcome into the target through the mapping,
                // so the source must already be done. getDone then throws IllegalStateException,
                // which lands in the last catch. Example: a source holding 5 with a doubling
                // mapping sets the target to 10.
                ListenableFuture sourceFuture = (ListenableFuture) this.first;
                SettableFuture targetFuture = (SettableFuture) this.second;
                Function mapping = (Function) this.third;
                try {
                    Object value = Futures.getDone(sourceFuture);
                    try {
                        targetFuture.set(mapping.apply(value));
                        return;
                    } catch (Throwable setFailure) {
                        targetFuture.setException(setFailure);
                        return;
                    }
                } catch (CancellationException cancelled) {
                    // Cancellation of the source cancels the target without interrupting.
                    targetFuture.cancel(false);
                    return;
                } catch (ExecutionException executionException) {
                    // Unwraps the real failure; when no cause is present, the wrapper itself is
                    // reported instead.
                    Throwable cause = executionException.getCause();
                    if (cause == null) {
                        cause = executionException;
                    }
                    targetFuture.setException(cause);
                    return;
                } catch (RuntimeException | Error failure) {
                    targetFuture.setException(failure);
                    return;
                }
            case 5:
                TransportContext transportContext = (TransportContext) this.second;
                String backendName = transportContext.getBackendName();
                EventInternal event = (EventInternal) this.third;
                TaskRunner taskRunner = (TaskRunner) this.first;
                Logger logger = TaskRunner.logger;
                try {
                    // Events whose backend name is not registered are logged and dropped.
                    TransportBackend backend = taskRunner.backendRegistry.get(backendName);
                    if (backend == null) {
                        String message = "Transport backend '" + backendName + "' is not registered";
                        logger.warning(message);
                        // The exception is built but never thrown.
                        new IllegalArgumentException(message);
                        return;
                    }
                    EventInternal decoratedEvent = backend.decorate(event);
                    // The decorated event is persisted and then scheduled inside the guard's
                    // critical section, so both steps run under that section.
                    taskRunner.guard.runCriticalSection(() -> {
                        taskRunner.eventStore.persist(transportContext, decoratedEvent);
                        taskRunner.workScheduler.schedule(transportContext, 1);
                        return null;
                    });
                    return;
                } catch (Exception exception) {
                    // Any failure is only logged; the event is not retried here.
                    logger.warning("Error scheduling event " + exception.getMessage());
                    return;
                }
            case 6:
                // The audio counterpart of case 2, forwarding an audio decoder input format
                // change.
                AudioRendererEventListener audioListener = (AudioRendererEventListener) this.first;
                audioListener.onAudioInputFormatChanged((Format) this.second, (DecoderReuseEvaluation) this.third);
                return;
            case 7:
                // first receives the sync group (PlayerView's SurfaceSyncGroupCompatV34 field).
                AtomicReference<SurfaceSyncGroup> syncGroupHolder = (AtomicReference<SurfaceSyncGroup>) this.first;
                AttachedSurfaceControl rootSurfaceControl = ((SurfaceView) this.second).getRootSurfaceControl();
                // Without a root surface control nothing is synced, and the third value's Runnable
                // is not run.
                if (rootSurfaceControl != null) {
                    SurfaceSyncGroup syncGroup = new SurfaceSyncGroup("exo-sync-b-334901521");
                    syncGroupHolder.set(syncGroup);
                    // checkState fails fast if the root cannot join the sync group.
                    Assertions.checkState(syncGroup.add(rootSurfaceControl, () -> { }));
                    ((Runnable) this.third).run();
                    rootSurfaceControl.applyTransactionOnDraw(new SurfaceControl.Transaction());
                    return;
                }
                return;
            case 8:
                // IdleConnectionEvictor's loop: sleep, close expired connections, then idle ones.
                TimeValue sleepTime = (TimeValue) this.first;
                ConnPoolControl connectionManager = (ConnPoolControl) this.second;
                TimeValue maxIdleTime = (TimeValue) this.third;
                try {
                    // Repeats until the thread is interrupted; with a sleep time of 5 seconds,
                    // expired connections are closed about every 5 seconds. A null max idle time
                    // skips idle eviction.
                    while (!Thread.currentThread().isInterrupted()) {
                        sleepTime.sleep();
                        connectionManager.closeExpired();
                        if (maxIdleTime != null) {
                            connectionManager.closeIdle(maxIdleTime);
                        }
                    }
                } catch (InterruptedException interrupted) {
                    // Restores the interrupt flag, because catching InterruptedException clears
                    // it.
                    Thread.currentThread().interrupt();
                } catch (Exception ignored) {
                }
                return;
            case 9:
                // Starts the blocking consumer on its executor; the result or failure goes to the
                // callback.
                FutureCallback resultCallback = (FutureCallback) this.third;
                try {
                    ((AbstractClassicEntityConsumer) this.first).streamStart((EntityDetails) this.second, resultCallback);
                } catch (Exception failure) {
                    // With a null callback, a start failure is dropped silently.
                    if (resultCallback != null) {
                        resultCallback.failed(failure);
                    }
                }
                return;
            default:
                // Reports a DRM session manager error using the dispatcher's window index and
                // media period id.
                DrmSessionEventListener.EventDispatcher drmDispatcher = (DrmSessionEventListener.EventDispatcher) this.first;
                int windowIndex = drmDispatcher.windowIndex;
                Object drmListener = this.second;
                Exception drmError = (Exception) this.third;
                ((DrmSessionEventListener) drmListener).onDrmSessionManagerError(windowIndex, drmDispatcher.mediaPeriodId, drmError);
                return;
        }
    }

    /**
     * General constructor, where kind comes last and the three values are stored as given.
     */
    public DispatchTask(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
