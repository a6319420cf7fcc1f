/*
 * Defines the data-access contract for dynamic stripes: building bulk URIs, fetching stripes,
 * stripe items, the layout and pages as Flows, and gathering bulk data for content stripes.
 */
package ar.com.valrorel.androidtv.core.features.dynamicStripes.repository

import ar.com.valrorel.androidtv.core.features.dynamicStripes.models.BulkData
import ar.com.valrorel.androidtv.core.features.dynamicStripes.models.ContentContentPage
import ar.com.valrorel.androidtv.core.features.dynamicStripes.models.ContentStripe
import ar.com.valrorel.androidtv.core.features.dynamicStripes.models.DynamicStripeModel
import ar.com.valrorel.androidtv.core.features.dynamicStripes.models.StripeBulkAPI
import ar.com.valrorel.androidtv.core.features.dynamicStripes.models.StripeItemBulkApi

import kotlinx.coroutines.flow.Flow

interface DynamicRepository {
    /**
     * Synchronous builder that returns a String from the base URI, adult flag, size and bookmark
     * flag, with no Flow or suspend.
     */
    fun getBulkUri(
        uriString: String,
        isAdult: Boolean,
        size: Int,
        addGBSBookmark: Boolean
    ): String

    fun bulkDynamicStripeItem(uri: String): Flow<List<StripeItemBulkApi>>

    fun bulkDynamicStripe(uris: List<String>): Flow<List<StripeBulkAPI>>

    fun retryDynamicStripe(uri: String): Flow<List<StripeBulkAPI>>

    fun getDynamicStripes(deviceType: String, token: String, packs: List<String>): Flow<DynamicStripeModel>

    /**
     * pageId is an Int here, while DynamicAPI.page takes a String id, so an implementation must
     * convert it.
     */
    fun getDynamicPage(deviceType: String, pageId: Int, token: String): Flow<ContentContentPage>

    /**
     * The only suspend member; a null result is part of the contract, and callers must handle it.
     */
    suspend fun getBulkData(
        stripes: List<ContentStripe>,
    ): BulkData?
}
