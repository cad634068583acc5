package app.settings;

import android.view.AttachedSurfaceControl;
import android.view.SurfaceView;
import android.window.SurfaceSyncGroup;

import androidx.emoji2.text.k_2;
import androidx.emoji2.text.p_2;
import androidx.media3.common.Format;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.VideoFrameProcessingException;
import androidx.media3.common.m_2;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.source.K_2;

import transport.TransportContext;
import transport.TransportEvent;

import util.Checks;
import util.MediaUtil;

import fonts.FontConfigFactory;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.logging.Logger;

import graphics.TransactionFactory;

import store.GuardedStore;

import surface.SurfaceControls;

import app.task2.ResultFuture;
import app.task2.SettableResultFuture;

import controller.FavoritesController;

import org.apache.hc.client5.http.impl.IdleConnectionEvictor;
import org.apache.hc.core5.concurrent.FutureCallback;
import org.apache.hc.core5.http.ContentType;
import org.apache.hc.core5.http.nio.support.classic.AbstractClassicEntityConsumer;
import org.apache.hc.core5.pool.ConnPoolControl;
import org.apache.hc.core5.util.TimeValue;

import drm.DrmEventDispatcher;
import drm.DrmEventListener;

import service.BaseServiceClient;

import app.task.TaskRunner;

import audio.AudioEventListener;
import backend.EventBackend;
import emoji.EmojiFontLoader;
import events.VideoEventDispatcher;
import runtime.TransportBackend;
import tasks.SyncCallback;

import video.DelayedTask;
import video.VideoErrorListener;
import video.VideoEventListener;
import video.VideoInputState;
import video.VideoSinkError;

/**
 * Runnable that carries one deferred action chosen by kind, with up to three untyped arguments;
 * each branch casts them to the types that kind expects, so a wrong pairing fails with a
 * ClassCastException only when run.
 */
public final class DispatchTask implements Runnable {

    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Always builds a kind 5 task; the adapter argument is never stored, and third holds the
     * event.
     */
    public DispatchTask(TaskRunner taskRunner, TransportContext transportContext, ConfigAdapter adapter, TransportEvent event) {
        this.kind = 5;
        this.first = taskRunner;
        this.second = transportContext;
        this.third = event;
    }

    @Override
    public void run() {
        // Each kind runs a different deferred action on the three stored values.
        switch (this.kind) {
            case 0:
                ((SettingsFragment) this.first).binding.premiumLabel.setText("Get Premium Service - " + ((String) this.second) + " " + ((String) this.third));
                return;
            case 1:
                // The input format must already be set when this runs; checkNotNull fails fast
                // rather than passing a null format into the sink error.
                Format format = ((VideoInputState) this.first).inputFormat;
                Checks.checkNotNull(format);
                VideoFrameProcessingException videoFrameProcessingException = (VideoFrameProcessingException) this.third;
                ((VideoErrorListener) this.second).onError(new VideoSinkError(videoFrameProcessingException, format));
                return;
            case 2:
                VideoEventDispatcher videoDispatcher = (VideoEventDispatcher) this.first;
                // The SDK level is read but not used by this branch.
                int videoSdkInt = MediaUtil.sdkInt;
                ((VideoEventListener) videoDispatcher.listener).onVideoInputFormatChanged((Format) this.second, (DecoderReuseEvaluation) this.third);
                return;
            case 3:
                EmojiFontLoader fontLoader = (EmojiFontLoader) this.first;
                BaseServiceClient baseServiceClient = (BaseServiceClient) this.second;
                ThreadPoolExecutor executor = (ThreadPoolExecutor) this.third;
                try {
                    // A null config means no emoji font provider exists; throwing sends it to the
                    // same failure path as any other error.
                    androidx.emoji2.text.g fontConfig = FontConfigFactory.create(fontLoader.context);
                    if (fontConfig == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    p_2 metadataLoader = (p_2) ((androidx.emoji2.text.i_2) fontConfig.b);
                    // The executor is set while holding the loader's lock, so a load running on
                    // another thread sees it.
                    synchronized (metadataLoader.r) {
                        metadataLoader.t = executor;
                    }
                    ((androidx.emoji2.text.i_2) fontConfig.b).a(new k_2(baseServiceClient, executor));
                    return;
                } catch (Throwable throwable) {
                    baseServiceClient.onFailure(throwable);
                    executor.shutdown();
                    return;
                }
            case 4:
                ResultFuture sourceFuture = (ResultFuture) this.first;
                SettableResultFuture targetFuture = (SettableResultFuture) this.second;
                m_2 mapping = (m_2) this.third;
                try {
                    // Reads the source future's value; cancellation and failure are passed on to
                    // the target below.
                    Object value = com.bumptech.glide.d_2.k(sourceFuture);
                    try {
                        targetFuture.set(SimpleBasePlayer.r((ResultFuture) mapping.b, value));
                        return;
                    } catch (Throwable setFailure) {
                        targetFuture.setException(setFailure);
                        return;
                    }
                } catch (CancellationException cancelled) {
                    // A cancelled source cancels the target without interrupting it.
                    targetFuture.cancel(false);
                    return;
                } catch (ExecutionException executionException) {
                    // The target receives the real cause; the wrapper is used only when no cause
                    // is present.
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
                String backendName = transportContext.backendName;
                TransportEvent event = (TransportEvent) this.third;
                TaskRunner taskRunner = (TaskRunner) this.first;
                Logger logger = TaskRunner.logger;
                try {
                    // An unregistered backend name ends the task after a warning; the event is
                    // dropped.
                    TransportBackend backend = taskRunner.fetcher.get(backendName);
                    if (backend == null) {
                        String message = "Transport backend '" + backendName + "' is not registered";
                        logger.warning(message);
                        // The exception is built but never thrown.
                        new IllegalArgumentException(message);
                        return;
                    }
                    TransportEvent decoratedEvent = ((EventBackend) backend).decorate(event);
                    GuardedStore guardedStore = (GuardedStore) taskRunner.callback;
                    // The decorated event is scheduled through the guarded store, not sent
                    // directly.
                    guardedStore.runGuarded(new K_2(taskRunner, transportContext, decoratedEvent, 1));
                    return;
                } catch (Exception exception) {
                    logger.warning("Error scheduling event " + exception.getMessage());
                    return;
                }
            case 6:
                androidx.fragment.app.e_2 audioDispatcher = (androidx.fragment.app.e_2) this.first;
                // The SDK level is read but not used by this branch.
                int audioSdkInt = MediaUtil.sdkInt;
                ((AudioEventListener) audioDispatcher.q).onAudioInputFormatChanged((Format) this.second, (DecoderReuseEvaluation) this.third);
                return;
            case 7:
                FavoritesController favoritesController = (FavoritesController) this.first;
                AttachedSurfaceControl rootSurfaceControl = ((SurfaceView) this.second).getRootSurfaceControl();
                // With no root surface control (view not attached) nothing runs, including the
                // delayed task.
                if (rootSurfaceControl != null) {
                    SurfaceSyncGroup syncGroup = androidx.media3.datasource.a_2.l();
                    favoritesController.syncGroup = syncGroup;
                    // checkState fails if the root surface could not be added to the sync group.
                    Checks.checkState(syncGroup.add(rootSurfaceControl, new SyncCallback(1)));
                    ((DelayedTask) this.third).run();
                    SurfaceControls.apply(rootSurfaceControl, TransactionFactory.create());
                    return;
                }
                return;
            case 8:
                IdleConnectionEvictor.a((TimeValue) this.first, (ConnPoolControl) this.second, (TimeValue) this.third);
                return;
            case 9:
                AbstractClassicEntityConsumer.a((AbstractClassicEntityConsumer) this.first, (ContentType) this.second, (FutureCallback) this.third);
                return;
            // Any kind not listed above is handled as a DRM session error dispatch.
            default:
                DrmEventDispatcher drmDispatcher = (DrmEventDispatcher) this.first;
                int windowIndex = drmDispatcher.windowIndex;
                Object drmListener = this.second;
                Exception drmError = (Exception) this.third;
                ((DrmEventListener) drmListener).onDrmSessionManagerError(windowIndex, drmDispatcher.mediaPeriodId, drmError);
                return;
        }
    }

    public DispatchTask(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
