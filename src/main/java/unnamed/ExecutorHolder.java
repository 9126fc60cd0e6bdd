package unnamed;

import java.util.concurrent.Executor;

/**
 * Holds the different types of executors.
 */
public final class ExecutorHolder {

    /**
     * Single shared instances, so every caller gets the same executor objects.
     */
    public static final Executor serialExecutor = new SerialExecutor();

    public static final Executor parallelExecutor = new ParallelExecutor();
}
