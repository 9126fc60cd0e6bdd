/*
 * Functional interface, so a lambda can serve as the listener.
 */
package unnamed;

/**
 * Told once a full-screen ad is over: dismissed by the user, failed, or skipped.
 */
@FunctionalInterface
public interface AdCloseListener {
    void onAdClosed();
}
