/*
 * provide() only forwards to create(), so every call yields a fresh, stateless AdModule.
 */
package unnamed;

/**
 * Makes a new AdModule on each call.
 */
public final class AdModuleFactory implements InstanceProvider {

    public final AdModule create() {
        return new AdModule();
    }

    @Override
    public final Object provide() {
        return create();
    }
}
