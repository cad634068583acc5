package app.task2;

import java.util.concurrent.locks.AbstractOwnableSynchronizer;

/**
 * Runner state set while an interrupting thread holds the task; a waiting runner parks on it.
 */
public final class Blocker extends AbstractOwnableSynchronizer implements Runnable {
    public final ComputeFutureTask task;

    public Blocker(ComputeFutureTask task) {
        this.task = task;
    }

    /**
     * Does no work; it only satisfies Runnable.
     */
    @Override
    public void run() {
    }

    @Override
    public String toString() {
        // Delegates to the task, so the blocker prints as the task it belongs to.
        return this.task.toString();
    }
}
