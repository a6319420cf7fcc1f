/*
 * Publishes the set-top box's SDK device description as a StateFlow of DeviceStb, which starts
 * with a null device and state NO_UPDATED. bindAidlAndSetSdkDevice builds the device at once from
 * a MAC address cached in SharedPreferencesRepository. When no MAC is cached, it binds to the
 * device service given by the DeviceAdapter, and the connection callback caches the MAC, serial
 * and JWT before it builds the device. updateDeviceName rebuilds the device from the cached values
 * and marks it UPDATED. Without an adapter, the flow reports ERROR_STB_DEVICE_NOT_SUPPORTED.
 */
package ar.com.valrorel.androidtv.base.view

import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.os.IBinder

import ar.com.valrorel.androidtv.base.deviceAdapter.DeviceAdapter
import ar.com.valrorel.androidtv.base.utils.Utils
import ar.com.valrorel.androidtv.core.utils.SharedPreferencesRepository

import com.russhwolf.settings.Settings

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

class AidlServiceInitializer(
    private val context: Context,
    private val deviceAdapter: DeviceAdapter? = null,
    private val sharedPreferencesRepository: SharedPreferencesRepository
) {

    /**
     * Private mutable backing for deviceStb; every change goes through update with copy, so only
     * sdkDevice and state are replaced each time.
     */
    private val _deviceStb = MutableStateFlow(DeviceStb(null, DeviceStb.State.NO_UPDATED))
    val deviceStb: StateFlow<DeviceStb> = _deviceStb

    /**
     * Used for a single read: once connected it copies the device data into preferences, publishes
     * the device and unbinds itself.
     */
    private val deviceInfoConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            deviceAdapter?.let {
                // The adapter has to receive the binder first, because getMac, getSerialNumber and
                // getBearerJWT below all read from that interface.
                it.setDeviceInfoInterface(service)
                    // Caching the MAC here means later calls to bindAidlAndSetSdkDevice take the
                    // non-empty branch and skip binding.
                    sharedPreferencesRepository.macAddress = it.getMac()
                    sharedPreferencesRepository.flowBoxSerial = it.getSerialNumber()
                    sharedPreferencesRepository.jwtBaerer = it.getBearerJWT()
                    Settings().putString("macAddress", it.getMac())

                    _deviceStb.update { currentDeviceStb ->
                        currentDeviceStb.copy(
                            sdkDevice = Utils.getSdkDevice(
                                macAddress = it.getMac(),
                                decoType = sharedPreferencesRepository.decoType,
                                context = context
                            ),
                            state = DeviceStb.State.NO_UPDATED
                        )
                    }
                    // Unbinding inside the callback ends the connection after one read, so this
                    // callback runs once per bindService call.
                    context.unbindService(this)
            }
        }

        override fun onServiceDisconnected(name: ComponentName) {}
    }

    /**
     * Prefers the cached MAC; it falls back to binding the service, or to the unsupported error
     * when no adapter was supplied.
     */
    fun bindAidlAndSetSdkDevice() {
        val macAddressPref = sharedPreferencesRepository.macAddress

        if (macAddressPref.isNotEmpty()) {
            _deviceStb.update { currentDeviceStb ->
                currentDeviceStb.copy(
                    sdkDevice = Utils.getSdkDevice(
                        macAddress = macAddressPref,
                        decoType = sharedPreferencesRepository.decoType,
                        context = context
                    ),
                    state = DeviceStb.State.NO_UPDATED
                )
            }
        }else{
            deviceAdapter?.let {
                // The device is published later, asynchronously, from
                // deviceInfoConnection.onServiceConnected, not by this call.
                context.bindService(it.getBindDeviceServiceIntent(), deviceInfoConnection, Context.BIND_AUTO_CREATE)
            } ?: run {
                // With no adapter there is nothing to bind, so the device is still built from the
                // cached values but flagged as not supported.
                _deviceStb.update { currentDeviceStb ->
                    currentDeviceStb.copy(
                        sdkDevice = Utils.getSdkDevice(
                            macAddress = macAddressPref,
                            decoType = sharedPreferencesRepository.decoType,
                            context = context
                        ),
                        state = DeviceStb.State.ERROR_STB_DEVICE_NOT_SUPPORTED
                    )
                }
            }
        }
    }

    /**
     * Same construction as the cached-MAC path, except the state is UPDATED, so collectors can
     * tell a refresh apart from the first load.
     */
    fun updateDeviceName() {
        _deviceStb.update { currentDeviceStb ->
            currentDeviceStb.copy(
                sdkDevice = Utils.getSdkDevice(
                    macAddress = sharedPreferencesRepository.macAddress,
                    decoType = sharedPreferencesRepository.decoType,
                    context = context
                ),
                state = DeviceStb.State.UPDATED
            )
        }
    }

    fun getDeviceId(): String {
        return Utils.getDeviceId(
            context = context
        )
    }
}
