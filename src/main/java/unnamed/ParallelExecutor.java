/*
 * Has four core and four maximum threads and an unbounded queue, so a fifth task waits instead of
 * being rejected. Core threads may also time out, so an idle pool shrinks to none.
 */
package unnamed;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Runs up to four tasks at once. Idle threads end after 30 seconds.
 */
public final class ParallelExecutor extends ThreadPoolExecutor {

    public ParallelExecutor() {
        super(4, 4, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        allowCoreThreadTimeOut(true);
    }
}
