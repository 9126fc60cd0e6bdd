package unnamed;

/**
 * The settings part of a request. It holds no state.
 */
public final class SettingsModule {
}
