/*
 * Declares three Koin modules that each bind the DeviceAdapter interface to a different
 * implementation, so code asking Koin for a DeviceAdapter receives whichever one the loaded module
 * supplies.
 */
package ar.com.valrorel.androidtv.base.koin.modules

import ar.com.valrorel.androidtv.base.deviceAdapter.DeviceAdapter
import ar.com.valrorel.androidtv.base.deviceAdapter.SagemcomDeviceAdapterImpl
import ar.com.valrorel.androidtv.base.deviceAdapter.ObbetiaDeviceAdapterImpl
import ar.com.valrorel.androidtv.base.deviceAdapter.ZteDeviceAdapterImpl
import org.koin.dsl.module

/**
 * single makes Koin build one shared instance, on first request, and reuse it.
 */
val obbetiaModule = module {
    single<DeviceAdapter> { ObbetiaDeviceAdapterImpl() }
}
val sagemcomModule = module {
    single<DeviceAdapter> { SagemcomDeviceAdapterImpl() }
}
val zteModule = module {
    single<DeviceAdapter> { ZteDeviceAdapterImpl() }
}
