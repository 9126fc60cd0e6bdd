/*
 * Every create passes the one stored config, so all ConfigModules from a factory share that
 * object; provide only forwards to create.
 */
package unnamed;

/**
 * Makes a new ConfigModule over the same config on each call.
 */
public final class ConfigModuleFactory implements InstanceProvider {
    public final Object config;

    public ConfigModuleFactory(Object config) {
        this.config = config;
    }

    public final ConfigModule create() {
        return new ConfigModule(this.config);
    }

    @Override
    public final Object provide() {
        return create();
    }
}
