// Stand-in for AndroidAutoSize (me.jessyan.autosize), which no registry serves: the screen's
// original metrics, read lazily from the system resources, and the app's settings. The screen's
// size is read when asked, so it follows the screen as it turns.
package me.jessyan.autosize;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import me.jessyan.autosize.unit.UnitsManager;

public final class AutoSizeConfig {
    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();

    private final UnitsManager unitsManager = new UnitsManager();
    private onAdaptListener onAdaptListener;
    private int initDensityDpi;
    private float initDensity, initScaledDensity, initXdpi;
    /**
     * These are fixed defaults here, whereas the library reads the design size from the app
     * manifest's meta-data.
     */
    private int designWidthInDp = 360, designHeightInDp = 640;

    private AutoSizeConfig() {
        DisplayMetrics m = Resources.getSystem().getDisplayMetrics();
        initDensity = m.density;
        initDensityDpi = m.densityDpi;
        initScaledDensity = m.scaledDensity;
        initXdpi = m.xdpi;
    }

    public static AutoSizeConfig getInstance() { return INSTANCE; }

    public UnitsManager getUnitsManager() { return unitsManager; }

    public onAdaptListener getOnAdaptListener() { return onAdaptListener; }

    public void setOnAdaptListener(onAdaptListener listener) { onAdaptListener = listener; }

    public int getInitDensityDpi() { return initDensityDpi; }

    public float getInitDensity() { return initDensity; }

    public float getInitScaledDensity() { return initScaledDensity; }

    public float getInitXdpi() { return initXdpi; }

    public int getScreenWidth() { return Resources.getSystem().getDisplayMetrics().widthPixels; }

    public int getScreenHeight() { return Resources.getSystem().getDisplayMetrics().heightPixels; }

    public int getInitScreenWidthDp() { return (int) (getScreenWidth() / initDensity); }

    public int getInitScreenHeightDp() { return (int) (getScreenHeight() / initDensity); }

    public int getDesignWidthInDp() { return designWidthInDp; }

    public int getDesignHeightInDp() { return designHeightInDp; }

    void setDesignSize(int widthInDp, int heightInDp) {
        designWidthInDp = widthInDp;
        designHeightInDp = heightInDp;
    }
}
