/*
 * Scans for Bluetooth LE devices whose names match a fixed list, connects, and subscribes to every
 * characteristic that supports notifications. Each notification's bytes are parsed as a text frame
 * into pressure, battery, seconds, temperature, jack and battery-state values, and each parsed
 * value is posted on BusUtil under the string keys declared here. The top-level deviceMac and
 * isBleNotifySucceed hold the connection state; the connect, disconnect and notify callbacks write
 * them, and isConnectBreathDevice reads deviceMac. Start with scanAndConnectBle, since notifyBle
 * is called from its connect callback.
 */
package com.allevia.kidbreath.viewmodel

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleNotifyCallback
import com.clj.fastble.callback.BleScanAndConnectCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException
import com.clj.fastble.scan.BleScanRuleConfig
import com.allevia.kidbreath.base.BusUtil
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

private const val BleName = "HUBAN BR-A001"
private const val BleName2 = "CASJANUS"
private const val BleName3 = "D30SP"
private val BleNameList = arrayOf(BleName,BleName2,BleName3)

/**
 * Subscribers must observe these exact strings to receive the values posted below.
 */
const val bleSeconds = "bleSeconds"
const val bleFvc = "bleFvc"
const val bleConnect = "bleIsConnected"
const val bleConnectDialog = "bleConnectDialog"
const val blePress = "notifyBlePress"
const val bleBattery = "notifyBleBattery"
const val bleBatteryState = "notifyBleBatteryState"
const val bleHole = "notifyBleHole"
const val bleTemp = "bleTemp"

var deviceMac :String? = null
var isBleNotifySucceed = false

/**
 * The default timeout is 1000 * 10 = 10000 ms.
 */
fun scanAndConnectBle(
	scanTimeOut: Long = 1000 * 10
) {

	BleManager.getInstance().initScanRule(
		BleScanRuleConfig.Builder()
			.setScanTimeOut(scanTimeOut)
			.setDeviceName(true, *BleNameList)
			.build()
	)

	BleManager.getInstance().scanAndConnect(
		object :BleScanAndConnectCallback(){

			override fun onScanStarted(success: Boolean) {
			}

			override fun onScanning(result: BleDevice?) {

			}

			override fun onScanFinished(scanResult: BleDevice?) {
			}

			override fun onStartConnect() {
			}

			override fun onConnectFail(bleDevice: BleDevice?, exception: BleException?) {
				// On a failed connect, subscribers are told it is disconnected and the battery
				// reading is reset to 100.
				GlobalScope.launch {
					isBleNotifySucceed = false
					BusUtil.withStick<Boolean>(bleConnect).post(false)
					BusUtil.withStick<Float>(bleBattery).post(100f)
				}
			}

			override fun onConnectSuccess(
				bleDevice: BleDevice?,
				gatt: BluetoothGatt?,
				status: Int
			) {


				// Every characteristic with the notify bit gets its own notifyBle call, and all of
				// them feed the same parser.
				gatt?.services?.forEach {service->

					service.characteristics.forEach { characteristic ->

						if (characteristic.properties and BluetoothGattCharacteristic.PROPERTY_NOTIFY > 0) {
							notifyBle(bleDevice, service.uuid.toString(), characteristic.uuid.toString())

						}

					}

				}
			}

			override fun onDisConnected(
				isActiveDisConnected: Boolean,
				device: BleDevice?,
				gatt: BluetoothGatt?,
				status: Int
			) {

				GlobalScope.launch {
					isBleNotifySucceed = false
					// The MAC is stored even on disconnect, so isConnectBreathDevice then asks
					// about this device and gets false.
					deviceMac = device?.mac
					BusUtil.withStick<Boolean>(bleConnect).post(false)
					BusUtil.with<Boolean>(bleConnectDialog).post(false)
					BusUtil.withStick<Float>(bleBattery).post(100f)
				}

			}

		}
	)

}

fun notifyBle(
	bleDevice: BleDevice?,
	serviceUuid :String,
	characteristicUuid :String
) {

	BleManager.getInstance().notify(
		bleDevice,
		serviceUuid,
		characteristicUuid,
		object : BleNotifyCallback() {

			override fun onNotifySuccess() {
				// The flag is set at once, while the bus post runs later in the coroutine.
				isBleNotifySucceed = true

				GlobalScope.launch {
					deviceMac = bleDevice?.mac
					BusUtil.withStick<Boolean>(bleConnect).post(true)
				}

			}

			override fun onNotifyFailure(exception: BleException) {
				isBleNotifySucceed = false
			}

			override fun onCharacteristicChanged(data: ByteArray) {

				casJanus(data)

			}

		}

	)

}

/**
 * Example frame "12.3410000012.5036.512": the dot is at index 2, giving press "12.34", battery
 * "100", seconds "00012.50" = 12.5, temperature "36.5", jack 1 and battery state 2.
 */
fun casJanus(data: ByteArray){

	//数据依次为：压力(小数点后两位)、电量(3位)、秒(8位)、温度(4位)，倒数第二位是插孔，最后一位是电池状态

	val str = String(data).replace("\r\n","")

	//为了通用小数点位置，取第一个小数点的位置，前面都有事第一个小数点前面的数字，后面2个数字都是有效的
	val dotIndex = str.indexOfFirst { char ->
		char == '.'
	}

	// Press is everything up to two digits after the first dot; with no dot, dotIndex is -1 and
	// press is just the first two characters.
	val press = if (str.length >= dotIndex+2+1){
							str.substring(0,dotIndex+2+1).toFloatOrNull()
						}else null

	// Each field is read only if the frame reaches its end; shorter frames leave this and later
	// fields null.
	val battery = if (str.length >= dotIndex+2+1+2+1){
						str.substring(dotIndex+2+1,dotIndex+2+1+2+1).toFloatOrNull()
					}else null

	val second = if (str.length >= dotIndex+2+1+2+1+8)
						str.substring(dotIndex+2+1+2+1,dotIndex+2+1+2+1+8).toFloatOrNull()
						else null

	val temperature = if (str.length >= dotIndex+2+1+2+1+8+4)
						str.substring(dotIndex+2+1+2+1+8,dotIndex+2+1+2+1+8+4).toFloatOrNull()
						else null

	//倒数第二位是插孔
	val hole = if (str.length > 1){
						// The jack is the second-to-last character, counted from the end
						// regardless of the fixed fields.
						str.substring(str.length -2,str.length -1).toIntOrNull()
					}else null

	//最后一位是电池状态
	val batteryState = if (str.isNotEmpty()){
									  str.substring(str.length -1).toIntOrNull()
									}else null

	//有就发送
	GlobalScope.launch {

		// Only fields that parsed are posted; battery is posted with withStick, the rest with
		// with.
		if (battery !=null){
			BusUtil.withStick<Float>(bleBattery).post(battery)
		}

		if (press !=null){
			BusUtil.with<Float>(blePress).post(press)
		}

		if (hole !=null){
			BusUtil.with<Int>(bleHole).post(hole)
		}

		if (batteryState !=null){
			BusUtil.with<Int>(bleBatteryState).post(batteryState)
		}

		if (second !=null){
			BusUtil.with<Float>(bleSeconds).post(second)
			// bleFvc needs both press and seconds and carries them as Pair(press, second).
			if (press !=null){
				BusUtil.with<Pair<Float,Float>>(bleFvc).post(Pair(press,second))
			}
		}

		if (temperature !=null){
			BusUtil.with<Float>(bleTemp).post(temperature)
		}

	}

}

fun disConnectBle(){
	// deviceMac is not cleared here.
	BleManager.getInstance().disconnectAllDevice()
}

fun isConnectBreathDevice():Boolean{
	// deviceMac is null until a notify succeeds or a disconnect is reported.
	return BleManager.getInstance().isConnected(deviceMac)
}
