package ar.com.valrorel.audiosubs.domain

import ar.com.valrorel.audiosubs.domain.entity.AudioSubtitleCategories
import ar.com.valrorel.audiosubs.domain.entity.ContentClassification
import ar.com.valrorel.audiosubs.domain.entity.ContentType
import ar.com.valrorel.core.common.utils.Either
import ar.com.valrorel.core.common.utils.ErrorNetwork
import kotlinx.coroutines.flow.Flow

/** The account that the choices belong to, as the app set it. */
interface IAudioSubtitleVideoAccountRepository {
    fun getAccountProfileId(): String
    fun setAccountParameters(accountId: String, customerId: String, deviceType: String, jwt: String)
    fun setUseSdk(useSdk: Boolean)
}

/** The categories that group contents for the defaults. */
interface IAudioSubtitleClassificationRepository {
    fun getAudioSubtitleCategories(): AudioSubtitleCategories
}

/**
 * The account's audio, subtitle and subtitle-format choices for the classification selected last,
 * and the service's defaults for each classification.
 */
interface IAudioSubtitleConfigRepository {
    fun selectClassification(type: ContentType, category: String): Flow<Either<Unit, ErrorNetwork>>
    fun getAccountAudio(): Flow<Either<String, ErrorNetwork>>
    fun getAccountSubtitle(): Flow<Either<String, ErrorNetwork>>
    fun setAccountAudio(language: String)
    fun setAccountSubtitle(language: String)
    /** The subtitle colour and size keys, e.g. ("yellowWithinBackground", "large"). */
    fun getSubtitleFormat(): Pair<String, String>
    fun setSubtitleFormat(color: String?, size: String?)
    fun fetchAudioSubtitleConfig(classification: ContentClassification): Flow<Either<Unit, ErrorNetwork>>
    var needToUpdateCache: Boolean
}
