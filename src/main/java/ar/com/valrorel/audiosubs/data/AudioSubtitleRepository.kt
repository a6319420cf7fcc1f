/*
 * Keeps each account's audio, subtitle and subtitle-format choices in Settings, and the service's
 * defaults beside them. Every key depends on two in-memory values, accountId and selected.
 * selectClassification sets selected, and every later read or write applies to that
 * classification, so a caller must select before it reads or writes. choice looks up the account's
 * key first, then the default stored by fetchAudioSubtitleConfig, then a fixed fallback.
 */
package ar.com.valrorel.audiosubs.data

import ar.com.valrorel.audiosubs.domain.IAudioSubtitleClassificationRepository
import ar.com.valrorel.audiosubs.domain.IAudioSubtitleConfigRepository
import ar.com.valrorel.audiosubs.domain.IAudioSubtitleVideoAccountRepository
import ar.com.valrorel.audiosubs.domain.entity.AudioSubtitleCategories
import ar.com.valrorel.audiosubs.domain.entity.ContentCategory
import ar.com.valrorel.audiosubs.domain.entity.ContentClassification
import ar.com.valrorel.audiosubs.domain.entity.ContentType
import ar.com.valrorel.core.common.utils.Either
import ar.com.valrorel.core.common.utils.ErrorNetwork
import ar.com.valrorel.core.common.utils.json
import ar.com.valrorel.core.content.data.remote.CoreApi
import com.russhwolf.settings.Settings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject

/**
 * Keeps each account's choices in the settings, one set for each content type and group (a
 * content whose category is in no group keeps its own, e.g. a live channel), and the defaults that
 * the service gives for each classification (api/v1/audiosubs/config).
 */
class AudioSubtitleRepository(private val settings: Settings, private val api: CoreApi) :
    IAudioSubtitleConfigRepository, IAudioSubtitleClassificationRepository, IAudioSubtitleVideoAccountRepository {

    /**
     * This is restored from Settings at construction, so keys built before setAccountParameters
     * use the last saved id, or an empty one on first run.
     */
    private var accountId = settings.getString(KEY_ACCOUNT, "")
    /**
     * Until selectClassification runs, reads and writes use "Vod.nonkids".
     */
    private var selected = ContentType.Vod.name + "." + ContentCategory.NonKids().name

    override fun getAccountProfileId() = accountId

    override fun setAccountParameters(accountId: String, customerId: String, deviceType: String, jwt: String) {
        this.accountId = accountId
        settings.putString(KEY_ACCOUNT, accountId)
    }

    override fun setUseSdk(useSdk: Boolean) = settings.putBoolean(KEY_SDK, useSdk)

    override fun getAudioSubtitleCategories() = AudioSubtitleCategories(
        ContentCategory.Sports("Deportes"),
        ContentCategory.Documentaries("Documentales"),
        ContentCategory.Cinema("Cine"),
        ContentCategory.Kids("Infantil"),
    )

    override fun selectClassification(type: ContentType, category: String): Flow<Either<Unit, ErrorNetwork>> {
        val groups = getAudioSubtitleCategories().run { listOf(sports, documentaries, cinema, kids) }
        // Groups are tried in the order sports, documentaries, cinema, kids, matching by substring
        // without case. For example, "Cine de autor" contains "Cine" and gives "Vod.cinema". An
        // empty category gives "Vod.nonkids". A live channel id such as "123" matches no group and
        // gives "Live.123".
        val group = groups.firstOrNull { category.isNotEmpty() && category.contains(it.category, ignoreCase = true) }
        selected = type.name + "." + (group?.name ?: category.ifEmpty { ContentCategory.NonKids().name })
        return flowOf(Either.success(Unit))
    }

    override fun getAccountAudio() = flowOf(Either.success(choice("audio", "es")))

    override fun getAccountSubtitle() = flowOf(Either.success(choice("subtitle", "off")))

    /**
     * The write uses the classification selected last, so the same language set under another
     * selection lands under a different key.
     */
    override fun setAccountAudio(language: String) = settings.putString(accountKey("audio"), language)

    override fun setAccountSubtitle(language: String) = settings.putString(accountKey("subtitle"), language)

    override fun getSubtitleFormat() =
        Pair(choice("subtitleColor", "whiteWithoutBackground"), choice("subtitleSize", "medium"))

    /**
     * A null argument leaves that stored value as it was, which is how the colour-only and
     * size-only use cases change a single key.
     */
    override fun setSubtitleFormat(color: String?, size: String?) {
        color?.let { settings.putString(accountKey("subtitleColor"), it) }
        size?.let { settings.putString(accountKey("subtitleSize"), it) }
    }

    override fun fetchAudioSubtitleConfig(classification: ContentClassification): Flow<Either<Unit, ErrorNetwork>> = flow {
        val type = classification.type.name
        val group = classification.category.name
        // The type is lowercased only in the query. The stored key keeps the enum name, so it
        // matches the "Vod" or "Live" prefix that selected uses.
        val answer = api.get(
            "audiosubs/config",
            mapOf("type" to type.lowercase(), "group" to group, "category" to classification.category.category),
        )
        // On success, each primitive field of the answer's JSON object is stored. For example,
        // "audio":"en" for Vod cinema becomes "audiosubs.default.Vod.cinema.audio". Nested objects
        // and arrays are skipped, and a failed call is emitted unchanged.
        emit(answer.map { text ->
            json.parseToJsonElement(text).jsonObject.forEach { (name, value) ->
                (value as? JsonPrimitive)?.content?.let { settings.putString("$KEY_DEFAULT.$type.$group.$name", it) }
            }
        })
    }

    /**
     * This defaults to true when never written, so the defaults are pulled on the first run.
     */
    override var needToUpdateCache: Boolean
        get() = settings.getBoolean(KEY_UPDATE, true)
        set(value) = settings.putBoolean(KEY_UPDATE, value)

    /** The account's choice for the selected classification, else the service's default, else fallback. */
    private fun choice(name: String, fallback: String): String =
        settings.getStringOrNull(accountKey(name)) ?: settings.getString("$KEY_DEFAULT.$selected.$name", fallback)

    /**
     * For example, with account "A" and Vod cinema selected, this gives
     * "audiosubs.A.Vod.cinema.audio".
     */
    private fun accountKey(name: String) = "audiosubs.$accountId.$selected.$name"

    private companion object {
        const val KEY_ACCOUNT = "audiosubs.account"
        const val KEY_SDK = "audiosubs.sdk"
        const val KEY_UPDATE = "audiosubs.needToUpdateCache"
        const val KEY_DEFAULT = "audiosubs.default"
    }
}
