/*
 * Converts the network version model to the domain entity, turning a null minimum or mandatory
 * into 0.
 */
package ar.com.valrorel.androidtv.core.features.config.domain

import ar.com.valrorel.androidtv.core.features.config.data.VersionCheckModel

fun VersionCheckModel.mapToVersionCheckEntity(): VersionCheckEntity {
    return VersionCheckEntity(
        minimum = version.minimum ?: 0,
        mandatory = version.mandatory ?: 0
    )
}
