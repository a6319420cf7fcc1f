/*
 * Decodes the recordings toggle, which stays off when the isEnable key is absent.
 */
package ar.com.valrorel.core.remoteconfig.data.remote.models

import kotlinx.serialization.Serializable

@Serializable
data class RecordingsConfigEntity(
    val isEnable: Boolean = false,
)
