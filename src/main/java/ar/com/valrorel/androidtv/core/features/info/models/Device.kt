package ar.com.valrorel.androidtv.core.features.info.models

import ar.com.valrorel.androidtv.core.features.prm.models.DeviceType

/** The kind of device, as the info repository reports it: the device types of the app. */
typealias Device = DeviceType
