/*
 * Fetches dynamic stripes, pages and bulk stripe contents from a Retrofit-built API, and prepares
 * the bulk request list for a set of stripes. Each network call is wrapped in a cold flow on the
 * IO dispatcher and sends the JWT from shared preferences as its first argument. getBulkData uses
 * the stored remote config to drop ignored stripes, set a page size, an adult flag and a super
 * title on each stripe, and then build its bulk URI with getBulkUri. Mixed stripes keep only their
 * implemented items and are requested by their own stripeUri.
 */
package ar.com.valrorel.androidtv.core.features.dynamicStripes.repository

import ar.com.valrorel.androidtv.adult.GetAdultStripesUseCase
import ar.com.valrorel.androidtv.base.utils.getDeviceType
import ar.com.valrorel.androidtv.core.db.repository.RemoteConfigRepositoryDb
import ar.com.valrorel.androidtv.core.features.dynamicStripes.models.AuthTokenData
import ar.com.valrorel.androidtv.core.features.dynamicStripes.models.BulkData
import ar.com.valrorel.androidtv.core.features.dynamicStripes.models.ContentContentPage
import ar.com.valrorel.androidtv.core.features.dynamicStripes.models.ContentStripe
import ar.com.valrorel.androidtv.core.features.dynamicStripes.models.DynamicStripeModel
import ar.com.valrorel.androidtv.core.features.dynamicStripes.models.StripeBulk
import ar.com.valrorel.androidtv.core.features.dynamicStripes.models.StripeBulkAPI
import ar.com.valrorel.androidtv.core.features.dynamicStripes.models.StripeItem
import ar.com.valrorel.androidtv.core.features.dynamicStripes.models.StripeItemBulkApi
import ar.com.valrorel.androidtv.core.features.prm.models.DeviceType
import ar.com.valrorel.androidtv.core.features.remoteConfig.models.RemoteConfig
import ar.com.valrorel.androidtv.core.utils.SharedPreferencesRepository
import ar.com.valrorel.androidtv.home.domain.usecase.GetSuperTitleStripesAttributesUseCase
import com.auth0.android.jwt.JWT
import com.google.gson.Gson
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.Retrofit

class DynamicRepositoryImp(
    retrofit: Retrofit,
    private val remoteConfigRepositoryDb: RemoteConfigRepositoryDb,
    private val sharedPreferencesRepository: SharedPreferencesRepository,
    private val getSuperTitleStripesAttributesUseCase: GetSuperTitleStripesAttributesUseCase,
    private val getAdultStripesUseCase: GetAdultStripesUseCase,
) : DynamicRepository {


    private val service = retrofit.create(DynamicAPI::class.java)

    override fun getDynamicStripes(
        deviceType: String,
        token: String,
        packs: List<String>
    ): Flow<DynamicStripeModel> {
        // The JWT and the CRM value are read when this method is called, not when the flow is
        // collected. A collector that starts later still uses these values.
        val jwt = sharedPreferencesRepository.getJwt()
        val clientCRM =
            when (getDeviceType()) {
                // On STB devices the CRM is taken from the auth token. On any other device type it
                // comes from shared preferences.
                DeviceType.STB -> getHardcodedCRMFromAuthToken(jwt)
                else -> sharedPreferencesRepository.getClientCRM()
            }
        return flow {
            emit(service.all(jwt, deviceType, token, packs, clientCRM))
        }.flowOn(Dispatchers.IO)

    }

    private fun getHardcodedCRMFromAuthToken(token: String): String {
        // Expects the stored value to have at least two space-separated parts, for example "Bearer
        // abc", and uses the second part as the raw JWT.
        val jwt = token.split(" ")[1]
        val externalId = getExternalIdFromToken(jwt)
        // Any external id starting with "FAN" maps to "FAN". Anything else maps to "OPEN",
        // including the empty string returned when decoding fails.
        return if (externalId.startsWith("FAN")) "FAN" else "OPEN"
    }

    private fun getExternalIdFromToken(token: String): String {
        // Any failure, such as a malformed token, a missing "data" claim or a missing follow
        // field, falls back to an empty external id.
        return try {
            val jwt = JWT(token)
            val data = jwt.getClaim("data").asObject(JsonObject::class.java)
            // Convertir el JsonObject a su equivalente en clase plana
            val gson = Gson()
            val authTokenData = gson.fromJson(data.toString(), AuthTokenData::class.java)
            authTokenData.follow.externalId
        } catch (e: Exception) {
            ""
        }
    }

    override fun bulkDynamicStripe(uris: List<String>): Flow<List<StripeBulkAPI>> = flow {
        val token = sharedPreferencesRepository.getJwt()
        emit(service.bulk(token, uris = uris))
    }.flowOn(Dispatchers.IO)

    override fun retryDynamicStripe(uri: String): Flow<List<StripeBulkAPI>> =
        flow {
            val token = sharedPreferencesRepository.getJwt()
            emit(service.retry(token, uri))
        }.flowOn(Dispatchers.IO)

    override fun getDynamicPage(
        deviceType: String,
        pageId: Int,
        token: String
    ): Flow<ContentContentPage> = flow {
        val jwt = sharedPreferencesRepository.getJwt()
        emit(service.page(jwt, deviceType, pageId.toString(), token))
    }.flowOn(Dispatchers.IO)

    override suspend fun getBulkData(
        stripes: List<ContentStripe>
    ): BulkData {
        val data = BulkData()

        // Without a stored remote config, an empty BulkData is returned and no stripe is prepared.
        val remoteConfig = remoteConfigRepositoryDb.getRemoteConfig() ?: return data
        val filteredStripes = stripes.filter { !remoteConfig.dynamicStripes.ignoredStripe.contains(it.stripe.id) }

        val superTitleStripes = getSuperTitleStripesAttributesUseCase()
        filteredStripes.forEach { stripe ->
            var size = 0
            // return@again only ends the current lambda call, not the loop. When several
            // reloadStripe entries match, the size of the last match is kept.
            remoteConfig.dynamicStripes.reloadStripe.forEach again@{
                if (stripe.stripe.id == it.stripeId) {
                    size = it.size
                    return@again
                }
            }
            // The adult stripe id list is fetched again for every stripe.
            val adultStripes = getAdultStripesUseCase()
            val adultStripe = isAdultStripe(stripe, adultStripes)
            stripe.stripe.isAdultStripe = adultStripe
            setupStripeSuperTitle(stripe, superTitleStripes)

            val uri = stripe.stripe.sourceInfo.uri
            // A size of 0 means no reloadStripe entry matched, so the default page size of 18 is
            // used.
            val limit = if (size == 0) 18 else size
            val remote = remoteConfigRepositoryDb.getRemoteConfig()!!
            // The groupBySeries flag decides only whether bookmark URIs get "groupBy=series".
            // Non-bookmark URIs always get it.
            val bulkURI = getBulkUri(uri, adultStripe, limit, remote.groupBySeries.isEnable)

            // Mixed stripes are added even when their source uri is empty. A non-mixed stripe with
            // an empty source uri gets an empty bulkURI and is left out of both lists.
            if (stripe.stripe.contentType.equals("mixed", ignoreCase = true)) {
                val implementedStripe = removeNotImplementedStripeItems(stripe, remoteConfig.stripeItemApps)
                data.uris.add(implementedStripe.stripe.stripeUri)
                val stripeBulk =
                    StripeBulk.Builder()
                        .id(implementedStripe.stripe.stripeUri)
                        .stripe(implementedStripe.stripe)
                        .build()
                data.bulkList.add(stripeBulk)
            } else if (bulkURI.isNotEmpty()) {
                data.uris.add(bulkURI)
                val stripeBulk =
                    StripeBulk.Builder()
                        .id(bulkURI)
                        .stripe(stripe.stripe)
                        .build()
                // data.uris and data.bulkList receive one entry each per stripe, in the same
                // order.
                stripeBulk.stripe = stripe.stripe
                data.bulkList.add(stripeBulk)
            }
        }
        return data
    }

    private fun isAdultStripe(
        stripe: ContentStripe,
        adultStripes: List<Int>
    ): Boolean {
        // A stripe is flagged adult only on STB devices, and only when its id appears in the adult
        // list.
        return getDeviceType() == DeviceType.STB && adultStripes.contains(stripe.stripe.id)
    }

    private fun setupStripeSuperTitle(
        stripe: ContentStripe,
        superTitleStripes: List<RemoteConfig.StripeAttributes?>
    ) {
        // The first entry whose stripeId matches is used. Null entries never match, and the
        // superTitle stays unchanged when nothing matches.
        superTitleStripes.find { it?.stripeId == stripe.stripe.id }?.let {
            stripe.stripe.superTitle = it.sectionTitle
        }
    }

    override fun getBulkUri(
        uriString: String,
        isAdult: Boolean,
        size: Int,
        addGBSBookmark: Boolean
    ): String {
        val GBSBookmark =
            if (addGBSBookmark) "groupBy=series&" else ""

        val commonParams = "restricted=false&size=$size&showAdultContent=$isAdult&"

        val bulkApiParams =
            "?groupBy=series&" + commonParams

        val bulkApiParamsBookmark =
            "?" + GBSBookmark + commonParams

        // Example: "/bookmark" with addGBSBookmark true becomes
        // "/bookmark?groupBy=series&restricted=false&size=18&showAdultContent=false&". The
        // bookmark check comes first, so bookmark URIs never take the replace branch below.
        return if (uriString.contains("bookmark"))
            uriString + bulkApiParamsBookmark
        else if (uriString.isNotEmpty())
            if (uriString.contains("?"))
                // Every "?" is replaced with the parameter block. For example, "/c?x=1" with size
                // 18 and isAdult false becomes
                // "/c?groupBy=series&restricted=false&size=18&showAdultContent=false&x=1".
                uriString.replace("?", bulkApiParams)
            else
                uriString + bulkApiParams
        else ""
    }


    override fun bulkDynamicStripeItem(uri: String): Flow<List<StripeItemBulkApi>> = flow {
        val token = sharedPreferencesRepository.getJwt()
        emit(service.bulkStripeItem(token, uri = uri))
    }.flowOn(Dispatchers.IO)

    /**
     * Mutates the given stripe's item list in place and returns that same instance.
     */
    private fun removeNotImplementedStripeItems(
        stripe: ContentStripe,
        stripeItemApps: List<RemoteConfig.StripeItemApp>
    ): ContentStripe {
        val stripeItemsImplemented = mutableListOf<StripeItem>()
        for (stripeItem in stripe.stripe.sourceInfo.stripeItems) {
            // Items that report not implemented are dropped whatever their target.
            if (stripeItem.isImplemented()) {
                // Application items are kept only when the remote config has a matching app entry.
                if (stripeItem.stripeItemTarget == "application") {

                    // Matches on app id and takes the first matching entry. Its deeplink and
                    // packageName then overwrite the item's own values.
                    val linkStripeApp = stripeItemApps.find { it.id == stripeItem.app.id }

                    linkStripeApp?.let { // stripeItem had a matching app entry.
                        stripeItem.app.deeplink = it.deeplink
                        stripeItem.app.packageName = it.packageName
                        stripeItemsImplemented.add(stripeItem)
                    }
                } else {
                    stripeItemsImplemented.add(stripeItem)
                }
            }
        }
        // Replaces the stripe's item list with the kept items, in their original order.
        stripe.stripe.sourceInfo.stripeItems = stripeItemsImplemented
        return stripe
    }
}
