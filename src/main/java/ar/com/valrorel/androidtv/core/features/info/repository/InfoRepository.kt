/*
 * Contract for getting the Device value synchronously, with no Flow involved.
 */
package ar.com.valrorel.androidtv.core.features.info.repository

import ar.com.valrorel.androidtv.core.features.info.models.Device

interface InfoRepository {
    fun getDevice(): Device
}
