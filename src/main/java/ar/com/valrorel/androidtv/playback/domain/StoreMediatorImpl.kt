/*
 * Adapts the core content library's StoreMediator contract to the app's
 * SharedPreferencesRepository by mapping fixed string keys and flag names onto specific repository
 * getters and setters. Lookups are exact string matches. Unrecognised keys return the caller's
 * default or false, and writes to them are silently dropped. A few flags are worked out from
 * device and build type rather than stored, and URL hosts can be swapped while keeping the rest of
 * the URL.
 */
package ar.com.valrorel.androidtv.playback.domain

import ar.com.valrorel.androidtv.base.utils.getBuildType
import ar.com.valrorel.androidtv.base.utils.getDeviceType
import ar.com.valrorel.androidtv.core.features.prm.models.BuildType
import ar.com.valrorel.androidtv.core.features.prm.models.DeviceType
import ar.com.valrorel.androidtv.core.utils.SharedPreferencesRepository
import ar.com.valrorel.core.content.data.StoreMediator
import ar.com.valrorel.core.content.domain.models.contentLegacy.ContentSourceSentData
import java.net.URI

class StoreMediatorImpl(
    private val sharedPreferencesRepository: SharedPreferencesRepository,
) : StoreMediator {
    override fun storeLastContentSourceData(entity: ContentSourceSentData) {}

    /**
     * "PRM_JWT" ignores defaultValue entirely. The two content-source keys pass it through to the
     * repository getter. "PRM_JWT_CAST" and any other key return defaultValue unchanged.
     */
    override fun getString(key: String, defaultValue: String): String {
        var result = defaultValue
        when (key) {
            "PRM_JWT" -> result = sharedPreferencesRepository.getPRMJwt()
            "PRM_JWT_CAST" -> {}
            "LAST_CONTENT_SOURCE_SOURCE" ->
                result = sharedPreferencesRepository.getPRMContentSourceType(result)

            "LAST_CONTENT_SOURCE_ID" ->
                result = sharedPreferencesRepository.getPRMContentSourceId(result)
        }
        return result
    }

    override fun putString(key: String, value: String) {
        when (key) {
            "LAST_CONTENT_SOURCE_ID" ->
                sharedPreferencesRepository.setPRMContentSourceId(value)

            "LAST_CONTENT_SOURCE_SOURCE" ->
                sharedPreferencesRepository.setPRMContentSourceType(value)
        }
    }

    /**
     * For "SEND_CONCURRENCY_IN_CONTENTSOURCE", a non-STB device always gives true. An STB gives
     * false if the DRM proxy is on or the build is PROD, and true only for a non-PROD build with
     * the proxy off.
     */
    override fun isFeatureFlagEnabled(name: String): Boolean {
        when (name) {
            "CONCURRENCY" -> return sharedPreferencesRepository.concurrencyState
            "LOG_DRM_FAIL_FULL" -> return sharedPreferencesRepository.drmLogFailFullState
            "DRM_PROXY" -> return sharedPreferencesRepository.drmProxyState
            "CONCURRENCY_VALUE" -> return getDeviceType() != DeviceType.STB
            "SEND_CONCURRENCY_IN_CONTENTSOURCE" -> return !(
                (sharedPreferencesRepository.drmProxyState && getDeviceType() == DeviceType.STB) ||
                    (getDeviceType() == DeviceType.STB && getBuildType() == BuildType.PROD)
                )
        }
        return false
    }

    override fun changeBookmarkDownloadModel(contentId: String, mark: Int) {
        // Unimplemented
    }

    override fun getCastHostUrl(): String {
        return sharedPreferencesRepository.castHostUrl
    }

    override fun replaceHost(original: String, new: String): String {
        var result: String
        val uri: URI
        try {
            uri = URI(original)
            result = URI(
                uri.scheme.lowercase().trim(),
                new.trim(),
                uri.path.trim(),
                uri.query,
                uri.fragment,
            ).toString()
        } catch (_: Exception) {
            result = original
        }

        return result
    }

    override fun getStoredMultiRightVuid(): String =
        sharedPreferencesRepository.multiRightVuid

    override fun getAccountJWT(): String? = sharedPreferencesRepository.jwt
}
