// Stand-in for FastBle's BleScanRuleConfig (com.clj.fastble): the scan timeout and the device names a scan looks for.
package com.clj.fastble.scan;

public class BleScanRuleConfig {
    private long scanTimeOut = 10000;
    private boolean fuzzy;
    private String[] deviceNames = new String[0];

    public long getScanTimeOut() { return scanTimeOut; }

    /** True when the rule names no device, or the name is one of them (fuzzy: contains one of them). */
    public boolean matches(String name) {
        if (deviceNames.length == 0) return true;
        if (name == null) return false;
        for (String n : deviceNames) {
            if (n != null && (fuzzy ? name.contains(n) : name.equals(n))) return true;
        }
        return false;
    }

    public static class Builder {
        private final BleScanRuleConfig config = new BleScanRuleConfig();

        public Builder setScanTimeOut(long timeOut) {
            config.scanTimeOut = timeOut;
            return this;
        }

        public Builder setDeviceName(boolean fuzzy, String... names) {
            config.fuzzy = fuzzy;
            config.deviceNames = names == null ? new String[0] : names.clone();
            return this;
        }

        public BleScanRuleConfig build() { return config; }
    }
}
