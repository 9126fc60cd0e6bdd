/*
 * Declares one accessor, getSignals, through which an implementer hands out a DataSource.
 */
package unnamed;

public interface SignalSource {
    DataSource getSignals();
}
