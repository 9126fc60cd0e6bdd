/*
 * Hands back the same reference it was given, failing fast only when a provider produced null.
 */
package unnamed;

public final class NullChecks {

    /**
     * Returns the value, or throws when a provider gave null.
     */
    public static <T> T requireProvided(T value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a provider");
        }
        return value;
    }
}
