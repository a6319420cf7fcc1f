/*
 * Exposes QR login code retrieval as a `Flow`, so callers collect it asynchronously.
 */
package ar.com.valrorel.androidtv.core.features.auth.repository

import ar.com.valrorel.androidtv.core.features.auth.models.CodeQRModel

import kotlinx.coroutines.flow.Flow

interface AuthEasyLoginRepository {

    fun getCodeQR() : Flow<CodeQRModel>

}
