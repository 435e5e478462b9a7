// The stand-in breath device behind the FastBle stand-in (not part of FastBle). A run or test hands it frames
// with send(...): text in the form BleViewModel's casJanus parses, delivered through the app's notify callback
// on the main thread. Reach it with BleManager.getInstance().getDevice().
package com.clj.fastble;

import java.util.Locale;
import java.util.UUID;

public final class BreathDevice {
    public static final String DEFAULT_NAME = "CASJANUS";
    public static final String DEFAULT_MAC = "A4:C1:38:4B:5A:01";
    public static final UUID SERVICE_UUID = UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb");
    public static final UUID NOTIFY_UUID = UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb");
    public static final UUID WRITE_UUID = UUID.fromString("0000ffe2-0000-1000-8000-00805f9b34fb");

    private final BleManager manager;
    private volatile String name = DEFAULT_NAME;
    private volatile boolean present = true;

    BreathDevice(BleManager manager) { this.manager = manager; }

    public String getName() { return name; }

    /** The name it advertises; a scan finds it when this is among the scan rule's names. */
    public BreathDevice setName(String name) { this.name = name; return this; }

    public String getMac() { return DEFAULT_MAC; }

    public boolean isPresent() { return present; }

    /** false: the device is switched off or out of range, so a scan finds nothing (after the scan timeout). */
    public BreathDevice setPresent(boolean present) { this.present = present; return this; }

    /** Back to the defaults: present, named CASJANUS. */
    public BreathDevice reset() { name = DEFAULT_NAME; present = true; return this; }

    /** Sends the frames, in order, through the notify callback (CRLF added if missing). False if nobody is subscribed now. */
    public boolean send(String... frames) { return manager.deliver(0, frames); }

    /** As send(frames), one frame every intervalMs on the main looper's clock. */
    public boolean send(long intervalMs, String... frames) { return manager.deliver(intervalMs, frames); }

    /** The device drops the link: the app hears onDisConnected(false, ...). */
    public void disconnect() { manager.dropLink(false, 8); }

    /** One frame: pressure (2 decimals), battery (3 chars), seconds (8), temperature (4), hole, battery state, CRLF. */
    public static String frame(float pressure, int battery, float seconds, float temperature, int hole, int batteryState) {
        return String.format(Locale.US, "%.2f%03d%08.2f%04.1f%d%d\r\n", pressure, battery, seconds, temperature, hole, batteryState);
    }
}
