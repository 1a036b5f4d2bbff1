// Stand-in for the ads SDK's AdSize (the real SDK can't be had here): the banner sizes in dp,
// converted to pixels with the display's density.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.DisplayMetrics;

public final class AdSize
{
    private static final int FULL_WIDTH = -1;
    private static final int AUTO_HEIGHT = -2;

    public static final AdSize BANNER = new AdSize(320, 50);
    public static final AdSize FULL_BANNER = new AdSize(468, 60);
    public static final AdSize LEADERBOARD = new AdSize(728, 90);
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);
    public static final AdSize WIDE_SKYSCRAPER = new AdSize(160, 600);
    /** The screen's full width by 32, 50 or 90 dp, as the screen is up to 400 dp high, up to 720 dp, or taller. */
    public static final AdSize SMART_BANNER = new AdSize(FULL_WIDTH, AUTO_HEIGHT);

    private final int mWidth;
    private final int mHeight;

    /**
     * Private here, so only the listed sizes exist, unlike the real AdSize, whose public
     * constructor and public FULL_WIDTH and AUTO_HEIGHT constants allow custom sizes.
     */
    private AdSize(int width, int height)
    {
        mWidth = width;
        mHeight = height;
    }

    public int getWidthInPixels(Context context)
    {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        if (mWidth == FULL_WIDTH)
            return metrics.widthPixels;
        return Math.round(mWidth * metrics.density);
    }

    public int getHeightInPixels(Context context)
    {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int height = mHeight;
        if (height == AUTO_HEIGHT)
        {
            float screenHeight = metrics.heightPixels / metrics.density;
            height = screenHeight <= 400 ? 32 : screenHeight <= 720 ? 50 : 90;
        }
        return Math.round(height * metrics.density);
    }
}
