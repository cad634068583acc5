package app.task;

import backend.Fetcher;

import callback.TaskCallback;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

import runtime.TaskRuntime;

import settings.TaskSettings;

import store.TaskStore;

/**
 * Holds the collaborators a scheduler needs; the logger is named after TaskRuntime, so its output
 * appears under that class's logger name.
 */
public final class TaskRunner implements TaskScheduler {
    public static final Logger logger = Logger.getLogger(TaskRuntime.class.getName());
    public final Executor executor;
    public final Fetcher fetcher;
    public final TaskStore store;
    public final TaskSettings settings;
    public final TaskCallback callback;

    public TaskRunner(Executor executor, Fetcher fetcher, TaskStore store, TaskSettings settings, TaskCallback callback) {
        this.executor = executor;
        this.fetcher = fetcher;
        this.store = store;
        this.settings = settings;
        this.callback = callback;
    }
}
