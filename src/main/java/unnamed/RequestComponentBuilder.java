/*
 * Fields are filled through the setters, or directly since they are public. build passes all six,
 * in this order, to a new AdRequestService.
 */
package unnamed;

/**
 * Collects the modules of one request. build() makes the component that holds its service.
 */
public final class RequestComponentBuilder {
    public Object config;
    public NetworkModule networkModule;
    public AdModule adModule;
    public ListenerModule listenerModule;
    public SettingsModuleAdapter settingsModule;
    public ExtrasModule extrasModule;

    public final void setConfig(Object config) {
        this.config = config;
    }

    public final void setNetworkModule(NetworkModule networkModule) {
        this.networkModule = networkModule;
    }

    public final void setAdModule(AdModule adModule) {
        this.adModule = adModule;
    }

    public final void setListenerModule(ListenerModule listenerModule) {
        this.listenerModule = listenerModule;
    }

    public final void setSettingsModule(SettingsModuleAdapter settingsModule) {
        this.settingsModule = settingsModule;
    }

    public final void setExtrasModule(ExtrasModule extrasModule) {
        this.extrasModule = extrasModule;
    }

    /**
     * Any module never set reaches the service as null. Each call makes a new service and
     * component from the current field values, so the builder can be changed and built again.
     */
    public final RequestComponent build() {
        return new RequestComponent(new AdRequestService(this.config, this.networkModule, this.adModule,
                this.listenerModule, this.settingsModule, this.extrasModule));
    }
}
