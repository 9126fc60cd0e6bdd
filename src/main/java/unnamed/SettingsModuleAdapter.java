/*
 * Holds the settings and the extras as given; either may be null, and nothing here checks them.
 */
package unnamed;

/**
 * Passes a SettingsModule, with optional extras, to a request.
 */
public final class SettingsModuleAdapter {
    public final SettingsModule settings;
    public final Object extras;

    public SettingsModuleAdapter(SettingsModule settings, Object extras) {
        this.settings = settings;
        this.extras = extras;
    }
}
