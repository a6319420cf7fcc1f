/*
 * Wraps a bound platform service binder and derives device identifiers and a signed bearer token
 * from it. setDeviceInfoInterface must run first, because getMac, getSerialNumber and getBearerJWT
 * read the lateinit proxy and throw UninitializedPropertyAccessException otherwise. The token
 * carries only the normalized MAC, HS256-signed with a key joined from MAC, serial and chip id.
 */
package ar.com.valrorel.androidtv.base.deviceAdapter

import android.content.ComponentName
import android.content.Intent
import android.os.IBinder

import io.jsonwebtoken.Jwts
import io.jsonwebtoken.SignatureAlgorithm

import tv.obbetia.platform.device.DeviceInfoInterface

class ObbetiaDeviceAdapterImpl : DeviceAdapter {

    private lateinit var deviceInfoInterface: DeviceInfoInterface

    override fun setDeviceInfoInterface(service: IBinder) {
        deviceInfoInterface = DeviceInfoInterface.Stub.asInterface(service)
    }

    /**
     * Colons are removed and letters uppercased, so "aa:bb:cc:dd:ee:ff" becomes "AABBCCDDEEFF";
     * the claim and the key both use this form.
     */
    override fun getMac(): String = deviceInfoInterface.mac.toString().replace(":", "").uppercase()

    override fun getSerialNumber(): String = deviceInfoInterface.serialNumber.toString().uppercase()

    private fun getSocId(): String = deviceInfoInterface.chipId.toString().uppercase()

    // HMAC key built from the device's MAC, serial number and SoC id
    private fun getSecret(): String {
        return "${getMac()}:${getSerialNumber()}:${getSocId()}"
    }

    override fun getBearerJWT(): String = "Bearer ${getJWT()}"

    private fun getJWT(): String {
        // Each call queries the binder again and re-signs, so no token is cached between calls.
        return Jwts.builder().claim("data", MacAddress(getMac()))
            .setHeaderParam("typ", "JWT")
            .signWith(SignatureAlgorithm.HS256, getSecret().toByteArray())
            .compact()
    }

    override fun getBindDeviceServiceIntent() = Intent().also {
        // Explicit component: the service class DeviceInfoService lives inside the same package
        // named by getInfoAIDLPackageName.
        it.component = ComponentName(getInfoAIDLPackageName(), "${getInfoAIDLPackageName()}.DeviceInfoService")
    }

    override fun getInfoAIDLPackageName() = "com.obbetia.platform.skyplatformservice"

    override fun getDeviceManufacturer() = DeviceAdapter.Manufacturer.Obbetia.manufacturerString

    private data class MacAddress(val macAddress: String)
}
