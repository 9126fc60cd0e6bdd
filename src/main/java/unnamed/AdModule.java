package unnamed;

/**
 * The ad part of a request. It holds no state.
 */
public final class AdModule {
}
