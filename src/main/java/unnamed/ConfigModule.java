/*
 * Immutable holder; getConfig returns the same object that was handed to the constructor.
 */
package unnamed;

/**
 * Supplies the request config.
 */
public final class ConfigModule {
    public final Object config;

    public ConfigModule(Object config) {
        this.config = config;
    }

    public final Object getConfig() {
        return this.config;
    }
}
