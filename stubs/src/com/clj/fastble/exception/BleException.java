// Stand-in for FastBle's BleException (com.clj.fastble): the error that the stand-in BleManager reports.
package com.clj.fastble.exception;

public class BleException {
    private final int code;
    private final String description;

    public BleException(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public int getCode() { return code; }

    public String getDescription() { return description; }

    @Override
    public String toString() { return "BleException " + code + ": " + description; }
}
