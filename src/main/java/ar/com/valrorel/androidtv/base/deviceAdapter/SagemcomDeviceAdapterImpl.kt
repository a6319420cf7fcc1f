/*
 * Adapts this manufacturer's hardware-info service, reached through an action-based intent, to the
 * shared identity contract. The proxy is lateinit, so setDeviceInfoInterface must be called with
 * the bound binder before getMac, getSerialNumber or getBearerJWT. The bearer token holds the
 * normalized MAC as its data claim and is HS256-signed with a MAC:serial:chip id key.
 */
package ar.com.valrorel.androidtv.base.deviceAdapter

import android.content.Intent
import android.os.IBinder

import com.sagemcom.teco_aidl_flow.IHardwareInfoAidl

import io.jsonwebtoken.Jwts
import io.jsonwebtoken.SignatureAlgorithm

class SagemcomDeviceAdapterImpl : DeviceAdapter {

    private lateinit var deviceInfoInterface: IHardwareInfoAidl

    override fun setDeviceInfoInterface(service: IBinder) {
        deviceInfoInterface = IHardwareInfoAidl.Stub.asInterface(service)
    }

    /**
     * Stripping colons and uppercasing keeps the MAC identical in the claim and in the signing
     * key.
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
        // The binder is read on every call, so a fresh token is built each time.
        return Jwts.builder().claim("data", MacAddress(getMac()))
            .setHeaderParam("typ", "JWT")
            .signWith(SignatureAlgorithm.HS256, getSecret().toByteArray())
            .compact()
    }

    /**
     * An implicit action intent is scoped with setPackage, since Android rejects binding a service
     * through an unscoped implicit intent from API 21.
     */
    override fun getBindDeviceServiceIntent() = Intent("${getInfoAIDLPackageName()}.GET_DATA")
        .also { it.setPackage(getInfoAIDLPackageName()) }

    override fun getInfoAIDLPackageName() = "com.sagemcom.teco_aidl_flow"

    override fun getDeviceManufacturer() = DeviceAdapter.Manufacturer.Sagemcom.manufacturerString

    private data class MacAddress(val macAddress: String)
}
