package ar.com.valrorel.androidtv.analytics.redshift.domain

/** The kind of device that sends the RedShift events (the deviceType of their headers). */
enum class FlowDeviceTypeEntity { ANDROID_TV }
