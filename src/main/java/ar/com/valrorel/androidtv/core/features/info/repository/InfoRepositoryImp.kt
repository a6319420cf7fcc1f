/*
 * Returns Device.STATIONARY on every call, without any lookup or stored state.
 */
package ar.com.valrorel.androidtv.core.features.info.repository

import ar.com.valrorel.androidtv.core.features.info.models.Device

class InfoRepositoryImp: InfoRepository {
    override fun getDevice(): Device {
        return Device.STATIONARY
    }
}
