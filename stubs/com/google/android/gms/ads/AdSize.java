// Stand-in for Google Mobile Ads' AdSize: a width and height in dp. FULL_WIDTH and AUTO_HEIGHT
// take the space that the layout offers.
package com.google.android.gms.ads;

public class AdSize {

    static final int FULL_WIDTH = -1;
    static final int AUTO_HEIGHT = -2;

    public static final AdSize BANNER = new AdSize(320, 50);
    public static final AdSize FLUID = new AdSize(FULL_WIDTH, AUTO_HEIGHT);
    public static final AdSize FULL_BANNER = new AdSize(468, 60);
    public static final AdSize LARGE_BANNER = new AdSize(320, 100);
    public static final AdSize LEADERBOARD = new AdSize(728, 90);
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);
    public static final AdSize SEARCH = new AdSize(FULL_WIDTH, 50);
    public static final AdSize SMART_BANNER = new AdSize(FULL_WIDTH, 50);
    public static final AdSize WIDE_SKYSCRAPER = new AdSize(160, 600);

    final int width;
    final int height;

    /**
     * Accepts any width and height, whereas the real AdSize throws IllegalArgumentException for
     * negative values other than its special constants.
     */
    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
