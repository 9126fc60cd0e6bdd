package unnamed;

/**
 * The network part of a request. It holds no state.
 */
public final class NetworkModule {
}
