package unnamed;

/**
 * Stand-in for the Google Mobile Ads SDK's AdSize under its short name, with the two sizes the
 * project uses: c (large banner, 320x100 dp) and e (medium rectangle, 300x250 dp).
 */
public class wf0 {
    public static final wf0 c = new wf0(320, 100);
    public static final wf0 e = new wf0(300, 250);

    private final int width;
    private final int height;

    public wf0(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
