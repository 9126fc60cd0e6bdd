/*
 * Wraps the listener object unchanged; a null listener is kept as null.
 */
package unnamed;

/**
 * The listener a request reports to, or null for none.
 */
public final class ListenerModule {
    public final Object listener;

    public ListenerModule(Object listener) {
        this.listener = listener;
    }
}
