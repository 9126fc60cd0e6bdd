/*
 * provide narrows its return type and returns a new SettingsModule on every call.
 */
package unnamed;

/**
 * Makes a new SettingsModule on each call.
 */
public final class SettingsModuleFactory implements InstanceProvider {

    @Override
    public final SettingsModule provide() {
        return new SettingsModule();
    }
}
