/*
 * Each task is wrapped so that its end, normal or by exception, submits the next queued task.
 * active stays non-null while tasks are waiting or running. Both methods synchronize on this
 * executor, so the queue and active always change together.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * Runs tasks one at a time, in the order they were given, on the parallel executor's threads.
 */
public final class SerialExecutor implements Executor {

    public final ArrayDeque<Runnable> tasks = new ArrayDeque<>();

    public Runnable active;

    @Override // java.util.concurrent.Executor
    public final synchronized void execute(Runnable runnable) {
        this.tasks.offer(() -> {
            try {
                runnable.run();
            } finally {
                scheduleNext();
            }
        });
        if (this.active == null) {
            scheduleNext();
        }
    }

    public final synchronized void scheduleNext() {
        this.active = this.tasks.poll();
        if (this.active != null) {
            ExecutorHolder.parallelExecutor.execute(this.active);
        }
    }
}
