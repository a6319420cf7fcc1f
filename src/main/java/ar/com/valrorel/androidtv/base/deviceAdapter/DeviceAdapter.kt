/*
 * Per-manufacturer device identity: callers bind the intent from getBindDeviceServiceIntent, pass
 * the returned binder to setDeviceInfoInterface, then read MAC, serial and bearer token.
 */
package ar.com.valrorel.androidtv.base.deviceAdapter

import android.content.Intent
import android.os.IBinder

interface DeviceAdapter {

    fun setDeviceInfoInterface(service: IBinder)

    fun getMac(): String

    fun getSerialNumber(): String

    fun getBearerJWT(): String

    fun getBindDeviceServiceIntent(): Intent

    fun getInfoAIDLPackageName(): String

    fun getDeviceManufacturer(): String

    /**
     * Each object's string is exactly what the matching adapter's getDeviceManufacturer returns.
     */
    sealed class Manufacturer(val manufacturerString: String) {
        object Zte : Manufacturer("ZTE")
        object Obbetia : Manufacturer("ObbetiaDigital")
        object Sagemcom: Manufacturer("Sagemcom")
    }
}
