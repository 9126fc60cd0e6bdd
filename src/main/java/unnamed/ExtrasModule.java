/*
 * Holds one request's extras exactly as given, so readers must handle a null value.
 */
package unnamed;

/**
 * Extra values for a request, or null for none.
 */
public final class ExtrasModule {
    public final Object extras;

    public ExtrasModule(Object extras) {
        this.extras = extras;
    }
}
