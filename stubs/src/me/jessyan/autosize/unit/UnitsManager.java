// Stand-in for AndroidAutoSize (me.jessyan.autosize): which units are adapted.
package me.jessyan.autosize.unit;

public final class UnitsManager {
    private boolean supportDP = true;

    public UnitsManager setSupportDP(boolean support) {
        supportDP = support;
        return this;
    }

    public boolean isSupportDP() { return supportDP; }
}
