/*
 * Exposes binge data for an id as a Flow of BingeModel.
 */
package ar.com.valrorel.androidtv.core.features.binge.repository

import ar.com.valrorel.androidtv.core.features.binge.models.BingeModel
import kotlinx.coroutines.flow.Flow

interface BingeRepository {
    fun getBinge(id: String): Flow<BingeModel>
}
