/*
 * Enumerates three device type constants: STB, STATIONARY and PHONE.
 */
package ar.com.valrorel.androidtv.core.features.prm.models

enum class DeviceType { STB, STATIONARY, PHONE }
