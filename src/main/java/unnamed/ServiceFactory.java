/*
 * Builds an AdRequestService on each provide call by taking modules from five providers and
 * feeding them into a request component builder obtained from the app component. The app provider
 * is used through provide. The config, network, ad and settings providers are cast to their
 * concrete factory classes, so each must be an instance of that class or provide throws
 * ClassCastException.
 */
package unnamed;

public final class ServiceFactory implements InstanceFactory {
    public final InstanceProvider appProvider;
    public final InstanceProvider configProvider;
    public final InstanceProvider networkProvider;
    public final InstanceProvider adProvider;
    public final InstanceProvider settingsProvider;

    public ServiceFactory(InstanceProvider appProvider, InstanceProvider configProvider, InstanceProvider networkProvider, 
                        InstanceProvider adProvider, InstanceProvider settingsProvider) {
        this.appProvider = appProvider;
        this.configProvider = configProvider;
        this.networkProvider = networkProvider;
        this.adProvider = adProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public final Object provide() {
        AppComponent app = (AppComponent) this.appProvider.provide();
        ConfigModule config = ((ConfigModuleFactory) this.configProvider).create();
        NetworkModule network = ((NetworkModuleFactory) this.networkProvider).create();
        AdModule ad = ((AdModuleFactory) this.adProvider).create();
        SettingsModule settings = ((SettingsModuleFactory) this.settingsProvider).provide();
        // Each call takes a new builder from the app component and builds a fresh component from
        // it.
        RequestComponentBuilder builder = app.newRequestBuilder();
        builder.setConfig(config.getConfig());
        builder.setNetworkModule(network);
        builder.setAdModule(ad);
        // The listener, settings adapter and extras modules are created here with null arguments
        // rather than taken from a provider.
        builder.setListenerModule(new ListenerModule(null));
        builder.setSettingsModule(new SettingsModuleAdapter(settings, null));
        builder.setExtrasModule(new ExtrasModule(null));
        AdRequestService service = builder.build().getService();
        NullChecks.requireProvided(service);
        return service;
    }
}
