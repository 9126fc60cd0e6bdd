package unnamed;

/**
 * Stand-in for the Google Mobile Ads SDK's AdRequest under its short name; its builder a builds
 * one with c().
 */
public class vf0 extends AdRequest {
    public static class a {
        public vf0 c() {
            return new vf0();
        }
    }
}
