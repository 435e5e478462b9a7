// Stand-in for AndroidAutoSize (me.jessyan.autosize): scales the density so that the design size
// in dp spans the screen's width (or height).
package me.jessyan.autosize;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class AutoSizeCompat {
    private AutoSizeCompat() {}

    public static void autoConvertDensity(Resources resources, float sizeInDp, boolean isBaseOnWidth) {
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        int screenSize = isBaseOnWidth ? config.getScreenWidth() : config.getScreenHeight();
        float density = screenSize / sizeInDp;
        float scaledDensity = density * (config.getInitScaledDensity() / config.getInitDensity());
        if (isBaseOnWidth) {
            config.setDesignSize((int) sizeInDp, config.getDesignHeightInDp());
        } else {
            config.setDesignSize(config.getDesignWidthInDp(), (int) sizeInDp);
        }
        // Only these resources' metrics change; the library's call also sets the application's
        // display metrics.
        DisplayMetrics metrics = resources.getDisplayMetrics();
        metrics.density = density;
        metrics.densityDpi = (int) (density * 160);
        metrics.scaledDensity = scaledDensity;
    }
}
