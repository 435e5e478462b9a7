// Stand-in for FastBle's BleManager (com.clj.fastble), with the calls the app makes. No radio: it scans for,
// connects to and subscribes to the stand-in breath device (BreathDevice, see getDevice()). Every callback
// runs on the main thread.
package com.clj.fastble;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.os.Handler;
import android.os.Looper;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanAndConnectCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BleManager {
    private static final BleManager INSTANCE = new BleManager();

    private final BreathDevice device = new BreathDevice(this);
    private final Map<String, BleNotifyCallback> subscriptions = new ConcurrentHashMap<>();
    private BleScanRuleConfig rule = new BleScanRuleConfig.Builder().build();
    /**
     * Stands in for the adapter state: FastBle's isBlueEnable asks BluetoothAdapter.isEnabled()
     * instead.
     */
    private volatile boolean blueEnable = true;
    private volatile boolean connected;
    private boolean scanning;
    private int scanGeneration;
    private BleScanAndConnectCallback scanCallback;
    private BleScanAndConnectCallback linkCallback;
    private BleDevice linkDevice;
    private BluetoothGatt linkGatt;

    public static BleManager getInstance() { return INSTANCE; }

    /** The stand-in breath device: hand it frames, make it disconnect or be absent. */
    public BreathDevice getDevice() { return device; }

    public void init(Application app) {
        connected = false;
        scanning = false;
        scanGeneration++;
        subscriptions.clear();
        linkCallback = null;
    }

    /**
     * The flag is ignored in this stub; FastBle's enableLog turns its own logging on or off.
     */
    public BleManager enableLog(boolean enable) { return this; }

    /**
     * The value is ignored here; FastBle uses it as the time limit for its read, write and notify
     * operations.
     */
    public BleManager setOperateTimeout(int timeout) { return this; }

    public void initScanRule(BleScanRuleConfig config) {
        if (config != null) rule = config;
    }

    /** Phone's Bluetooth switch (on unless a run turns it off with setBlueEnable(false)). */
    public boolean isBlueEnable() { return blueEnable; }

    public void setBlueEnable(boolean enable) { blueEnable = enable; }

    public boolean isConnected(String mac) {
        return connected && mac != null && mac.equalsIgnoreCase(device.getMac());
    }

    public void scanAndConnect(BleScanAndConnectCallback callback) {
        post(0, () -> {
            if (!blueEnable || scanning) {
                callback.onScanStarted(false);
                return;
            }
            scanning = true;
            scanCallback = callback;
            int generation = ++scanGeneration;
            callback.onScanStarted(true);
            BleDevice found = device.isPresent() && !connected && rule.matches(device.getName())
                    ? new BleDevice(device.getName(), device.getMac()) : null;
            if (found != null) {
                callback.onScanning(found);
                finishScan(callback, found);
            } else {
                post(rule.getScanTimeOut(), () -> {
                    if (scanning && generation == scanGeneration) finishScan(callback, null);
                });
            }
        });
    }

    private void finishScan(BleScanAndConnectCallback callback, BleDevice found) {
        scanning = false;
        callback.onScanFinished(found);
        if (found == null) return;
        callback.onStartConnect();
        if (!device.isPresent()) {
            callback.onConnectFail(found, new BleException(100, "connect failed: device gone"));
            return;
        }
        BluetoothGatt gatt = makeGatt(found.getMac());
        synchronized (this) {
            linkCallback = callback;
            linkDevice = found;
            linkGatt = gatt;
            connected = true;
        }
        callback.onConnectSuccess(found, gatt, BluetoothGatt.GATT_SUCCESS);
    }

    public void cancelScan() {
        post(0, () -> {
            if (!scanning) return;
            scanning = false;
            scanGeneration++;
            scanCallback.onScanFinished(null);
        });
    }

    public void notify(BleDevice bleDevice, String serviceUuid, String characteristicUuid, BleNotifyCallback callback) {
        post(0, () -> {
            if (connected && BreathDevice.SERVICE_UUID.toString().equalsIgnoreCase(serviceUuid)
                    && BreathDevice.NOTIFY_UUID.toString().equalsIgnoreCase(characteristicUuid)) {
                subscriptions.put(characteristicUuid.toLowerCase(), callback);
                callback.onNotifySuccess();
            } else {
                callback.onNotifyFailure(new BleException(101, "notify failed: no such characteristic or not connected"));
            }
        });
    }

    /** Disconnects now (isConnected turns false at once); onDisConnected(true, ...) follows on the main thread. */
    public void disconnectAllDevice() { dropLink(true, 0); }

    // ---- used by BreathDevice ----

    void dropLink(boolean active, int status) {
        BleScanAndConnectCallback callback;
        BleDevice dev;
        BluetoothGatt gatt;
        synchronized (this) {
            if (!connected) return;
            connected = false;
            subscriptions.clear();
            callback = linkCallback;
            dev = linkDevice;
            gatt = linkGatt;
            linkCallback = null;
        }
        if (callback != null) post(0, () -> callback.onDisConnected(active, dev, gatt, status));
    }

    boolean deliver(long intervalMs, String... frames) {
        boolean listening = connected && !subscriptions.isEmpty();
        for (int i = 0; i < frames.length; i++) {
            String text = frames[i].endsWith("\r\n") ? frames[i] : frames[i] + "\r\n";
            byte[] bytes = text.getBytes(StandardCharsets.US_ASCII);
            post(i * Math.max(0, intervalMs), () -> {
                if (!connected) return;
                for (BleNotifyCallback cb : new ArrayList<>(subscriptions.values())) cb.onCharacteristicChanged(bytes.clone());
            });
        }
        return listening;
    }

    static void post(long delayMs, Runnable r) {
        new Handler(Looper.getMainLooper()).postDelayed(r, delayMs);
    }

    /** A BluetoothGatt whose one service has a notify and a write characteristic. */
    private static BluetoothGatt makeGatt(String mac) {
        BluetoothGattService service = new BluetoothGattService(BreathDevice.SERVICE_UUID, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(new BluetoothGattCharacteristic(BreathDevice.NOTIFY_UUID,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY | BluetoothGattCharacteristic.PROPERTY_READ,
                BluetoothGattCharacteristic.PERMISSION_READ));
        service.addCharacteristic(new BluetoothGattCharacteristic(BreathDevice.WRITE_UUID,
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        try { // Robolectric's ShadowBluetoothGatt answers getServices() with the services it discovered
            Class<?> shadowClass = Class.forName("org.robolectric.shadows.ShadowBluetoothGatt");
            BluetoothDevice remote = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac);
            BluetoothGatt gatt = (BluetoothGatt) shadowClass.getMethod("newInstance", BluetoothDevice.class).invoke(null, remote);
            Object shadow = Class.forName("org.robolectric.shadow.api.Shadow").getMethod("extract", Object.class).invoke(null, gatt);
            shadowClass.getMethod("addDiscoverableService", BluetoothGattService.class).invoke(shadow, service);
            gatt.discoverServices();
            return gatt;
        } catch (ReflectiveOperationException | RuntimeException | LinkageError notRobolectric) {
            return null; // only Robolectric's gatt can be made here (the app's host in this project)
        }
    }
}
