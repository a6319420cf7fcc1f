/*
 * Serializable single-flag config; enable reads false whenever the decoded input omits it.
 */
package ar.com.valrorel.core.remoteconfig.data.remote.models

import kotlinx.serialization.Serializable

@Serializable
data class DrmConfigEntity(
    var enable: Boolean = false
)
