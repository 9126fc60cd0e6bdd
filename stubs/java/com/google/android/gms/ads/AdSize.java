package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads SDK's AdSize, with the two sizes the project uses: the large
 * banner (320x100 dp) and the medium rectangle (300x250 dp).
 */
public class AdSize {
    public static final AdSize LARGE_BANNER = new AdSize(320, 100);
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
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
