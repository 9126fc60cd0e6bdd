package unnamed;

/**
 * The callback the screens hand to the interstitials; the same contract as AdCloseListener.
 */
public interface AdCallback extends AdCloseListener {
}
