// Stand-in for FastBle's BleScanAndConnectCallback (com.clj.fastble): scan, connect and disconnect reports.
package com.clj.fastble.callback;

import android.bluetooth.BluetoothGatt;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;

/**
 * Unlike FastBle, where this class extends BleGattCallback, this stub declares every callback
 * itself.
 */
public abstract class BleScanAndConnectCallback {
    public abstract void onScanStarted(boolean success);

    public abstract void onScanning(BleDevice bleDevice);

    public abstract void onScanFinished(BleDevice scanResult);

    public abstract void onStartConnect();

    public abstract void onConnectFail(BleDevice bleDevice, BleException exception);

    public abstract void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status);

    public abstract void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status);
}
