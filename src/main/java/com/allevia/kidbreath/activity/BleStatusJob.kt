/*
 * Drives a blinking Bluetooth status view while the app scans for and connects to the breath
 * device. The running coroutine is kept in the top-level bleStatusJob, so calling
 * startBleStatusJob a second time stops the blinking instead of starting another scan. With
 * permissions granted, the function sends the user to system settings if Bluetooth or location is
 * off, and otherwise starts or stops the job. Without permissions, it opens the app settings page
 * or requests the permissions. The two JvmName wrappers give Java callers fixed entry points.
 */
package com.allevia.kidbreath.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.PermissionUtils
import com.clj.fastble.BleManager
import com.allevia.kidbreath.R
import com.allevia.kidbreath.base.textByKey
import com.allevia.kidbreath.utils.log
import com.allevia.kidbreath.utils.toast
import com.allevia.kidbreath.viewmodel.deviceMac
import com.allevia.kidbreath.viewmodel.isConnectBreathDevice
import com.allevia.kidbreath.viewmodel.scanAndConnectBle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Shared across calls and null until the first scan starts. Its isActive state decides whether a
 * call starts or stops the blinking.
 */
var bleStatusJob: Job? = null

@JvmName("bleStatusJobOf")
fun getBleStatusJob(): Job? = bleStatusJob

@JvmName("startBleStatusJobOf")
fun startBleStatusJob(owner: LifecycleOwner, view: View) = owner.startBleStatusJob(view)

/**
 *蓝牙状态循环查询闪烁
 */
fun LifecycleOwner.startBleStatusJob(view: View) {
    // From Android 12 (API 31), scan and connect are runtime permissions. Older versions need fine
    // location for BLE scanning instead.
    val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        listOf(
            Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.BLUETOOTH_ADMIN
        )
    } else {
        listOf(
            Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
    }
    if (PermissionUtils.isGranted(*permissions.toTypedArray())) {
        val locationManager = view.context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Location counts as on if either the GPS provider or the network provider is enabled.
        val isLocationEnabled =
            locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || locationManager.isProviderEnabled(
                LocationManager.NETWORK_PROVIDER
            )
        // Each missing prerequisite opens its settings screen and returns without scanning, so the
        // caller must invoke this again after the user enables it.
        if (BleManager.getInstance().isBlueEnable.not()) {
            view.context.startActivity(Intent(Settings.ACTION_BLUETOOTH_SETTINGS))
            return
        }
        if (isLocationEnabled.not()) {
            view.context.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            return
        }
        //断开其他ble所有连接
        if (BleManager.getInstance().isConnected(deviceMac).not()) {
            // This runs only when deviceMac is not connected, so an existing link to that device
            // survives.
            BleManager.getInstance().disconnectAllDevice()
        }
        // A live job makes this call a toggle: it cancels the job, leaves the view shown and stops
        // scanning.
        if (bleStatusJob?.isActive == true) {
            bleStatusJob?.cancel()
            view.visibility = View.VISIBLE
            BleManager.getInstance().cancelScan()
            return
        }


        // When the device is already connected, no job is started and the indicator stays hidden.
        if (isConnectBreathDevice()) {
            view.visibility = View.GONE
        } else {
            bleStatusJob = lifecycleScope.launch(Dispatchers.IO) {
                scanAndConnectBle(10000L)//扫描直接连接这里也得有超时操作
                // i counts 400 ms ticks. The timeout branch first runs on the 26th tick, about
                // 10.4 s, which roughly matches the 10000 ms scan timeout.
                var i = 0
                while (isActive) {
                    if (isConnectBreathDevice()) {
                        // Cancelling ends the loop, because the following delay throws and
                        // isActive becomes false.
                        bleStatusJob?.cancel()
                    } else {
                        // Visibility changes must run on the main thread. Flipping GONE and
                        // VISIBLE every 400 ms produces the blink.
                        withContext(Dispatchers.Main) {
                            view.visibility =
                                if (view.visibility == View.GONE) View.VISIBLE else View.GONE
                        }
                    }
                    delay(400)
                    i++
                    if (i > 25) {
                        // On timeout without a connection, the view is left visible and a
                        // disconnect toast explains why.
                        if (!isConnectBreathDevice()) {
                            withContext(Dispatchers.Main) {
                                view.visibility = View.VISIBLE
                                view.context.toast(textByKey("toast_BleDisConnect"))
                            }
                        }
                        bleStatusJob?.cancel()
                    }
                }
            }
        }
    } else {//无权限
        //华为渠道直接提示打开权限
        if (view.context.getString(R.string.channel) == "HuaWei") {
            view.context.toast("定位与蓝牙搜索权限未授权，请前往设置手动开启权限")
            // Opens this package's app details settings page so the user can grant the permissions
            // by hand.
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            intent.data = Uri.fromParts("package", view.context.packageName, null)
            view.context.startActivity(intent)
            return
        }
        // Once all permissions are granted, this path scans with the default timeout, and only if
        // Bluetooth is on. It does not start the blinking job.
        PermissionUtils.permission(*permissions.toTypedArray())
            .callback { isAllGranted, _, deniedForever, denied ->
                if (isAllGranted) {
                    if (BleManager.getInstance().isBlueEnable) {
                        scanAndConnectBle()
                    }
                } else {
                    //一旦选择权限被拒绝则一直弹出系统权限申请弹窗
                    if (deniedForever.isNotEmpty()) {
                        log("权限被永久拒绝")
                        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        intent.data = Uri.fromParts("package", view.context.packageName, null)
                        view.context.startActivity(intent)
                        view.context.toast("权限被永久拒绝,请手动开启")
                    }
                    if (denied.isNotEmpty()) {
                        log("被拒绝权限$denied")
                        // Asks again only for the permissions that were denied, which the library
                        // reports separately from the forever-denied ones.
                        PermissionUtils.permission(*denied.toTypedArray()).request()
                    }
                }
            }.request()
    }
}
