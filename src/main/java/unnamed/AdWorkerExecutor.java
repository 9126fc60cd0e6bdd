/*
 * Single-thread executor: core and maximum size are both 1 over an unbounded queue, so tasks never
 * run in parallel and extra tasks wait instead of being rejected.
 */
package unnamed;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Runs ad tasks one at a time on threads named by WorkerThreadFactory. The idle thread ends after
 * 30 seconds.
 */
public final class AdWorkerExecutor extends ThreadPoolExecutor {

    public AdWorkerExecutor() {
        super(1, 1, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        allowCoreThreadTimeOut(true);
        setThreadFactory(new WorkerThreadFactory(this));
    }
}
