/*
 * create and provide both return a new NetworkModule, so no two callers ever share one.
 */
package unnamed;

/**
 * Makes a new NetworkModule on each call.
 */
public final class NetworkModuleFactory implements InstanceProvider {

    public final NetworkModule create() {
        return new NetworkModule();
    }

    @Override
    public final Object provide() {
        return create();
    }
}
