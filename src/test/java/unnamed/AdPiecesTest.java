/*
 * Checks small ad-side helpers on the plain JVM, without Robolectric. It covers a factory that
 * assembles an AdRequestService from module providers, and the naming of worker threads made by an
 * executor and by a factory built from it. It also checks the order and concurrency of the shared
 * serial and parallel executors, and the JSON writer for the ad id.
 */
package unnamed;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.json.JSONObject;
import org.junit.Test;

public class AdPiecesTest {

    @Test
    public void serviceFactoryAssemblesAServiceFromItsProviders() {
        Object config = new Object();
        // The first argument builds the component and the rest supply config, network, ad and
        // settings modules; each one must end up on the service.
        ServiceFactory factory = new ServiceFactory(AppComponent::new, new ConfigModuleFactory(config),
                new NetworkModuleFactory(), new AdModuleFactory(), new SettingsModuleFactory());
        AdRequestService service = (AdRequestService) factory.provide();
        assertSame(config, service.config);
        assertNotNull(service.networkModule);
        assertNotNull(service.adModule);
        assertNotNull(service.settingsModule.settings);
        // A second provide() returns a different service, so results are not cached.
        assertNotSame(service, factory.provide());
        // A wrong provider in the config position compiles but fails only when provide() runs,
        // with ClassCastException.
        assertThrows(ClassCastException.class, () -> new ServiceFactory(AppComponent::new, AppComponent::new,
                new NetworkModuleFactory(), new AdModuleFactory(), new SettingsModuleFactory()).provide());
    }

    @Test
    public void workerThreadsAreNamedForTheirExecutor() throws Exception {
        AdWorkerExecutor executor = new AdWorkerExecutor();
        // The executor's first thread carries the executor's name with the suffix #1.
        assertEquals("AdWorker(SCION_TASK_EXECUTOR) #1", executor.submit(() -> Thread.currentThread().getName()).get());
        executor.shutdown();
        WorkerThreadFactory factory = new WorkerThreadFactory(executor);
        // This first thread is discarded only to advance the numbering, so the next one is the
        // second and ends in #2.
        factory.newThread(() -> { });
        assertEquals("AdWorker(SCION_TASK_EXECUTOR) #2", factory.newThread(() -> { }).getName());
    }

    @Test
    public void serialExecutorRunsTasksInOrderAndParallelOnesTogether() throws Exception {
        List<Integer> order = Collections.synchronizedList(new ArrayList<>());
        // Twenty tasks; the latch lets the test wait until all have run before it reads the order.
        CountDownLatch finished = new CountDownLatch(20);
        for (int i = 0; i < 20; i++) {
            int task = i;
            ExecutorHolder.serialExecutor.execute(() -> {
                order.add(task);
                finished.countDown();
            });
        }
        assertTrue(finished.await(10, SECONDS));
        for (int i = 0; i < 20; i++) {
            // Each index must sit at its submission position, which holds only if the tasks ran
            // one at a time in order.
            assertEquals(i, (int) order.get(i));
        }

        // Each task waits for the other, so both finish only when they run at once.
        CountDownLatch started = new CountDownLatch(2);
        // Counted down only by a task whose wait on started succeeded within ten seconds.
        CountDownLatch done = new CountDownLatch(2);
        Runnable task = () -> {
            started.countDown();
            try {
                if (started.await(10, SECONDS)) {
                    done.countDown();
                }
            } catch (InterruptedException ignored) {
            }
        };
        ExecutorHolder.parallelExecutor.execute(task);
        ExecutorHolder.parallelExecutor.execute(task);
        // Run one after another, the first task would time out alone and done would stop at one,
        // so reaching zero proves the two tasks overlapped.
        assertTrue(done.await(10, SECONDS));
    }

    @Test
    public void adIdJsonWriterPutsMs() throws Exception {
        JSONObject request = new JSONObject();
        // write puts the given id into the request under the key "ms".
        new AdIdJsonWriter("ad-id").write(request);
        assertEquals("ad-id", request.getString("ms"));
    }
}
