/*
 * Pairs an optional SDK device with its update state, both of them mutable.
 */
package ar.com.valrorel.androidtv.base.view

import ar.com.valrorel.core.sdk.data.models.SdkDevice

data class DeviceStb(var sdkDevice: SdkDevice?, var state: State) {
    enum class State { NO_UPDATED, UPDATED, ERROR_STB_DEVICE_NOT_SUPPORTED }
}
