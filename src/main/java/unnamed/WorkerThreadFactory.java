/*
 * Names each thread it creates with a fixed prefix and a number from an atomic counter that starts
 * at 1. Threads are numbered #1, #2 and so on, with no number repeated even when threads are
 * created concurrently.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class WorkerThreadFactory implements ThreadFactory {
    public final AtomicInteger threadCount = new AtomicInteger(1);

    public WorkerThreadFactory(AdWorkerExecutor executor) {
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        return new Thread(runnable,
                "AdWorker(SCION_TASK_EXECUTOR) #" + threadCount.getAndIncrement());
    }
}
