package ar.com.valrorel.core.content.data

import ar.com.valrorel.core.content.domain.models.contentLegacy.ContentSourceSentData

/**
 * What the core libraries read from and keep in the app: its stored values, its feature flags and
 * the account's token. The app implements it (StoreMediatorImpl).
 */
interface StoreMediator {
    fun storeLastContentSourceData(entity: ContentSourceSentData)
    fun getString(key: String, defaultValue: String): String
    fun putString(key: String, value: String)
    fun isFeatureFlagEnabled(name: String): Boolean
    fun changeBookmarkDownloadModel(contentId: String, mark: Int)
    fun getCastHostUrl(): String
    fun replaceHost(original: String, new: String): String
    fun getStoredMultiRightVuid(): String
    fun getAccountJWT(): String?
}
