package ar.com.valrorel.audiosubs.domain.usecase

import ar.com.valrorel.audiosubs.domain.IAudioSubtitleClassificationRepository
import ar.com.valrorel.audiosubs.domain.IAudioSubtitleConfigRepository
import ar.com.valrorel.audiosubs.domain.IAudioSubtitleVideoAccountRepository
import ar.com.valrorel.audiosubs.domain.entity.ContentType
import ar.com.valrorel.audiosubs.domain.entity.LanguageOption
import ar.com.valrorel.audiosubs.getLanguageLabel
import ar.com.valrorel.core.common.utils.Either
import ar.com.valrorel.core.common.utils.ErrorNetwork
import ar.com.valrorel.core.common.utils.FlowWrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import java.util.Locale

/** Where the flows of this library's use cases run. */
private val audioSubsScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

private fun <T> wrap(block: suspend kotlinx.coroutines.flow.FlowCollector<T>.() -> Unit): FlowWrapper<T> =
    FlowWrapper(audioSubsScope, flow(block))

/** Two language codes name the same language when their first two letters or their three-letter forms match ("es", "spa"). */
private fun sameLanguage(code: String, other: String) =
    code.isNotEmpty() && other.isNotEmpty() && (code.take(2).equals(other.take(2), ignoreCase = true) ||
        iso3Language(code)?.equals(iso3Language(other), ignoreCase = true) == true)

private fun iso3Language(code: String): String? =
    runCatching { Locale.forLanguageTag(code).isO3Language }.getOrNull()?.takeIf { it.isNotEmpty() }

/** Selects a classification, then answers what the repository holds for it. */
private suspend fun <T> IAudioSubtitleConfigRepository.withClassification(
    type: ContentType,
    category: String,
    read: suspend IAudioSubtitleConfigRepository.() -> T,
): Either<T, ErrorNetwork> = selectClassification(type, category).first().map { }.let {
    if (it is Either.Fail) it else Either.success(read())
}

/** Pulls the service's defaults for every classification (see PullConfigurationCollector). */
class AudioSubtitlePullConfigUseCase(
    val iAudioSubtitleClassificationRepository: IAudioSubtitleClassificationRepository,
    val iAudioSubtitleConfigRepository: IAudioSubtitleConfigRepository,
) {
    operator fun invoke(): FlowWrapper<Either<Unit, ErrorNetwork>> = wrap {
        PullConfigurationCollector(this, this@AudioSubtitlePullConfigUseCase).emit(Either.success(null))
        iAudioSubtitleConfigRepository.needToUpdateCache = false
    }
}

class GetNeedToUpdateCacheUseCase(private val repository: IAudioSubtitleConfigRepository) {
    operator fun invoke(): FlowWrapper<Either<Boolean, ErrorNetwork>> = wrap { emit(Either.success(repository.needToUpdateCache)) }
}

/** Asks for the defaults to be pulled again (the profile's languages changed). */
class SetNeedToUpdateCacheUseCase(private val repository: IAudioSubtitleConfigRepository) {
    operator fun invoke(): FlowWrapper<Either<Unit, ErrorNetwork>> = wrap {
        repository.needToUpdateCache = true
        emit(Either.success(Unit))
    }
}

/** The account's audio language for a classification (see GetAccountAudioCollector). */
class GetAccountAudioUseCase(val iAudioSubtitleConfigRepository: IAudioSubtitleConfigRepository) {
    operator fun invoke(type: ContentType, category: String): FlowWrapper<Either<String, ErrorNetwork>?> = wrap {
        iAudioSubtitleConfigRepository.selectClassification(type, category).collect(GetAccountAudioCollector(this, this@GetAccountAudioUseCase))
    }
}

/** The account's subtitle language ("off" for none) for a classification. */
class GetAccountSubtitleUseCase(val iAudioSubtitleConfigRepository: IAudioSubtitleConfigRepository) {
    operator fun invoke(type: ContentType, category: String): FlowWrapper<Either<String, ErrorNetwork>?> = wrap {
        iAudioSubtitleConfigRepository.selectClassification(type, category).collect(GetAccountSubtitleCollector(this, this@GetAccountSubtitleUseCase))
    }
}

/**
 * The audio choices for the player's audio tracks, given as (language, track); the account's
 * language is selected, or the first track. On a patched channel (its tracks are not labelled by
 * language) the first track is selected.
 */
class GetAudioOptionsUseCase(private val repository: IAudioSubtitleConfigRepository) {
    operator fun invoke(
        audioOptions: List<Pair<String, String>>,
        patched: Boolean,
        videoType: ContentType,
        category: String,
    ): FlowWrapper<Either<List<LanguageOption>, ErrorNetwork>> = wrap {
        emit(repository.withClassification(videoType, category) {
            val preferred = getAccountAudio().first().fold({ it }, { "" })
            val options = audioOptions.distinctBy { it.first }.map { (language, tag) ->
                LanguageOption(getLanguageLabel(language), tag, type = LanguageOption.Type.AUDIO, languageCode = language)
            }
            val index = if (patched) 0 else options.indexOfFirst { sameLanguage(it.languageCode, preferred) }.coerceAtLeast(0)
            options.getOrNull(index)?.selected = true
            options
        })
    }
}

/** The subtitle choices for the player's text tracks, given as (language, track); the account's language is selected. */
class GetSubtitleOptionsUseCase(private val repository: IAudioSubtitleConfigRepository) {
    operator fun invoke(
        tracks: List<Pair<String, String>>,
        videoType: ContentType,
        category: String,
    ): FlowWrapper<Either<List<LanguageOption>, ErrorNetwork>> = wrap {
        emit(repository.withClassification(videoType, category) {
            val preferred = getAccountSubtitle().first().fold({ it }, { "off" })
            val options = tracks.distinctBy { it.first }.map { (language, tag) ->
                LanguageOption(getLanguageLabel(language), tag, type = LanguageOption.Type.SUBTITLE, languageCode = language)
            }
            options.firstOrNull { sameLanguage(it.languageCode, preferred) }?.selected = true
            options
        })
    }
}

/** Of the player's audio and subtitle languages, the ones the account prefers: (audio, subtitle or "off"). */
class GetSelectedAudioSubtitleUseCase(private val repository: IAudioSubtitleConfigRepository) {
    operator fun invoke(
        audioTracks: List<String>,
        subTracks: List<String>,
        videoType: ContentType,
        category: String,
    ): FlowWrapper<Either<Pair<String, String>, ErrorNetwork>> = wrap {
        emit(repository.withClassification(videoType, category) {
            val audio = getAccountAudio().first().fold({ it }, { "" })
            val subtitle = getAccountSubtitle().first().fold({ it }, { "off" })
            Pair(
                audioTracks.firstOrNull { sameLanguage(it, audio) } ?: audioTracks.firstOrNull().orEmpty(),
                subTracks.firstOrNull { sameLanguage(it, subtitle) } ?: "off",
            )
        })
    }
}

/** Keeps the account's audio language for a classification; a null language changes nothing. */
class SetAudioTrackUseCase(private val repository: IAudioSubtitleConfigRepository) {
    operator fun invoke(language: String?, type: ContentType, category: String): FlowWrapper<Either<Unit, ErrorNetwork>> = wrap {
        emit(repository.withClassification(type, category) { if (language != null) setAccountAudio(language) })
    }
}

class SetSubtitleTrackUseCase(private val repository: IAudioSubtitleConfigRepository) {
    operator fun invoke(language: String?, type: ContentType, category: String): FlowWrapper<Either<Unit, ErrorNetwork>> = wrap {
        emit(repository.withClassification(type, category) { if (language != null) setAccountSubtitle(language) })
    }
}

/** The subtitle format keys: (colour, size). */
class GetSubtitleFormatUseCase(private val repository: IAudioSubtitleConfigRepository) {
    operator fun invoke(videoType: ContentType, category: String): FlowWrapper<Either<Pair<String, String>, ErrorNetwork>> = wrap {
        emit(repository.withClassification(videoType, category) { getSubtitleFormat() })
    }
}

class SetSubtitleFormatUseCase(private val repository: IAudioSubtitleConfigRepository) {
    operator fun invoke(color: String, size: String, type: ContentType, category: String): FlowWrapper<Either<Unit, ErrorNetwork>> =
        wrap { emit(repository.withClassification(type, category) { setSubtitleFormat(color, size) }) }
}

class SetSubtitleFormatColorUseCase(private val repository: IAudioSubtitleConfigRepository) {
    operator fun invoke(color: String, type: ContentType, category: String): FlowWrapper<Either<Unit, ErrorNetwork>> =
        wrap { emit(repository.withClassification(type, category) { setSubtitleFormat(color, null) }) }
}

class SetSubtitleFormatSizeUseCase(private val repository: IAudioSubtitleConfigRepository) {
    operator fun invoke(size: String, type: ContentType, category: String): FlowWrapper<Either<Unit, ErrorNetwork>> =
        wrap { emit(repository.withClassification(type, category) { setSubtitleFormat(null, size) }) }
}

/** The account the choices belong to, and the app's token for the service. */
class SetAccountParametersUseCase(private val repository: IAudioSubtitleVideoAccountRepository) {
    operator fun invoke(accountId: String, customerId: String, deviceType: String, jwt: String) =
        repository.setAccountParameters(accountId, customerId, deviceType, jwt)
}

class SetAudioSubsSdkUseCase(private val repository: IAudioSubtitleVideoAccountRepository) {
    operator fun invoke(useSdk: Boolean) = repository.setUseSdk(useSdk)
}
