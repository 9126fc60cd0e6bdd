package unnamed;

/**
 * Stand-in for the Google Mobile Ads SDK's AdRequest and its Builder. The short name vf0 extends
 * it. The project sets no targeting, so a request carries nothing.
 */
public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
