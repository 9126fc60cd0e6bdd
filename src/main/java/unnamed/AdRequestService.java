/*
 * Plain holder of one request's config and its five modules, all public final fields set once in
 * the constructor; it performs no work itself.
 */
package unnamed;

/**
 * The ad request service, made from the config and the modules of one request.
 */
public final class AdRequestService {
    /**
     * Typed Object, so readers must know and cast its real type.
     */
    public final Object config;
    public final NetworkModule networkModule;
    public final AdModule adModule;
    public final ListenerModule listenerModule;
    public final SettingsModuleAdapter settingsModule;
    public final ExtrasModule extrasModule;

    public AdRequestService(Object config, NetworkModule networkModule, AdModule adModule, ListenerModule listenerModule,
                            SettingsModuleAdapter settingsModule, ExtrasModule extrasModule) {
        this.config = config;
        this.networkModule = networkModule;
        this.adModule = adModule;
        this.listenerModule = listenerModule;
        this.settingsModule = settingsModule;
        this.extrasModule = extrasModule;
    }
}
