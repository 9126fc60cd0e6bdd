/*
 * Extends Robolectric's JUnit runner only to turn on content-provider installation in each test's
 * Android environment before the usual per-test setup runs. As a result, Application.onCreate
 * finds the providers already created.
 */
package com.cyterix.seventen.videocallingtalks;

import java.lang.reflect.Method;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.bytecode.Sandbox;

/**
 * RobolectricTestRunner that makes Robolectric create the manifest's content providers before
 * Application.onCreate(), as a device does. Robolectric 4.18.1 has the switch
 * (AndroidTestEnvironment.setInstallContentProviders) but leaves it off by default.
 */
public class ProvidersTestRunner extends RobolectricTestRunner {
    public ProvidersTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod)
            throws Throwable {
        // The environment is held only as Object, so reflection finds setInstallContentProviders
        // on its runtime class.
        Object env = ((AndroidSandbox) sandbox).getTestEnvironment();
        env.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(env, true);
        // The order matters: the switch is set before super.beforeTest, which sets up the
        // application for the test.
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }
}
