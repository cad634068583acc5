package app.network;

import android.os.Handler;
import android.os.Looper;

import app.sync.PlaylistResultConsumer;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * A job that runs doInBackground on a worker thread and hands its value to onResult on the main
 * thread, or calls onFailure's runAction when it throws. done turns true once it has finished;
 * a cancelled job delivers nothing.
 */
public abstract class BackgroundTask {
    /**
     * A shared cached pool reuses idle threads and puts no upper bound on concurrent jobs.
     */
    private static final ExecutorService WORKER = Executors.newCachedThreadPool();

    public ValueCallback onResult;
    public PlaylistResultConsumer onFailure;
    public volatile boolean done;
    private volatile boolean cancelled;
    private Future<?> future;

    public void onPreExecute() {
    }

    public abstract Object doInBackground();

    /** Starts the job; both arguments are unused (callers pass null). */
    public final void execute(Object unusedExecutor, Object unusedParams) {
        // This runs on the calling thread, before the job is submitted.
        onPreExecute();
        Handler main = new Handler(Looper.getMainLooper());
        future = WORKER.submit(() -> {
            Object value = null;
            boolean failed = false;
            try {
                value = doInBackground();
            } catch (RuntimeException e) {
                e.printStackTrace();
                failed = true;
            }
            Object result = value;
            boolean error = failed;
            main.post(() -> {
                // done is set even for cancelled jobs, so it means finished, not succeeded.
                done = true;
                // The flag is checked on the main thread at delivery, so cancelling before the
                // post runs suppresses both callbacks.
                if (cancelled) {
                    return;
                }
                if (error) {
                    if (onFailure != null) {
                        onFailure.runAction();
                    }
                } else if (onResult != null) {
                    onResult.onValue(result);
                }
            });
        });
    }

    public void cancel() {
        cancelled = true;
        if (future != null) {
            // A job cancelled before it starts never runs, so done stays false. A running job is
            // interrupted.
            future.cancel(true);
        }
    }
}
