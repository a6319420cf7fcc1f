/*
 * Supplies the device type for analytics events, and the shown code always returns
 * FlowDeviceTypeEntity.ANDROID_TV.
 */
package ar.com.valrorel.androidtv.analytics.redshift.domain.usecase

import android.content.Context

import ar.com.valrorel.androidtv.analytics.redshift.domain.FlowDeviceTypeEntity

class GetDeviceTypeUseCase (private val context: Context){

    operator fun invoke(): FlowDeviceTypeEntity {
        return FlowDeviceTypeEntity.ANDROID_TV
    }
}
